/*
 * Mutable pair of list indices, a selected one and a pending one, set without range checks. Only
 * the selected index can be read back through a getter.
 */
package ssh;

public class SelectionIndices {
    // both indices are -1 by default
    private int pendingIndex;
    private int selectedIndex;

    public SelectionIndices() {
        pendingIndex = -1;
        selectedIndex = -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setPendingIndex(int pendingIndex) {
        this.pendingIndex = pendingIndex;
    }
}
