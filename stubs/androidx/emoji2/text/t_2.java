// Stand-in (bare declaration) for a library task holder, reached only by androidx.activity.PostedTask's library code.
package androidx.emoji2.text;

public class t_2 {
    public Object e;
}
