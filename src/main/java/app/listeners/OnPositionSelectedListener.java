/*
 * Callback contract for reporting a selected item by its integer position in a list.
 */
package app.listeners;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
