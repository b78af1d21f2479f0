// Stand-in (bare declaration) for a library task chosen by kind, reached only by androidx.activity.PostedTask's library code.
package k5;

public final class d_2 {
    public d_2(int kind, Object target) {
    }
}
