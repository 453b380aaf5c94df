package app.vaults.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One row of the vault list (VaultAdapter); its view type picks the row's holder: 0 upgrade row,
 * 1 vault row, 2 spacer.
 */
public abstract class ListItem {
    private final int viewType;

    private ListItem(int viewType) {
        this.viewType = viewType;
    }

    /** The marker argument is ignored; it only delegates to the private constructor. */
    public ListItem(int viewType, DefaultConstructorMarker marker) {
        this(viewType);
    }

    public final int getViewType() {
        return viewType;
    }
}
