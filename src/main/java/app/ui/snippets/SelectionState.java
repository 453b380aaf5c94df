/*
 * Immutable flag, posted as an event when history selection ends.
 */
package app.ui.snippets;

public class SelectionState
{
    private boolean selected;

    public SelectionState(boolean isSelected) {
        selected = isSelected;
    }

    public boolean isSelected() {
        return selected;
    }
}
