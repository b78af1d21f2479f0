// Stand-in (bare declaration) for a refreshable target, reached only by androidx.activity.f_2's library code.
package ui;

public interface Refreshable {
    void refresh();
}
