// Stand-in (bare declaration) for a refreshable target, reached only by androidx.activity.PostedTask's library code.
package ui;

public interface Refreshable {
    void refresh();
}
