/*
 * Immutable value holder for a tablet flag and two tab widths, compared and hashed over all three
 * fields.
 */
package com.server.auditor.ssh.client.navigation.ui.compose;

public final class TermiusScreenMetrics {
    /**
     * Has no getter, so outside this class it affects only equals, hashCode and toString.
     */
    private final boolean isTablet;
    private final int selectedTabWidth;
    private final int unselectedTabWidth;

    public TermiusScreenMetrics(boolean isTablet, int selectedTabWidth, int unselectedTabWidth) {
        this.isTablet = isTablet;
        this.selectedTabWidth = selectedTabWidth;
        this.unselectedTabWidth = unselectedTabWidth;
    }

    public final int getSelectedTabWidth() {
        return this.selectedTabWidth;
    }

    public final int getUnselectedTabWidth() {
        return this.unselectedTabWidth;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermiusScreenMetrics)) {
            return false;
        }
        // Two metrics are equal only when the flag and both widths match exactly.
        TermiusScreenMetrics termiusScreenMetrics = (TermiusScreenMetrics) obj;
        return this.isTablet == termiusScreenMetrics.isTablet && this.selectedTabWidth == termiusScreenMetrics.selectedTabWidth && this.unselectedTabWidth == termiusScreenMetrics.unselectedTabWidth;
    }

    public int hashCode() {
        // Folds the fields with a factor of 31: tablet true (1231) with widths 10 and 20 gives
        // (1231*31 + 10)*31 + 20 = 1183321.
        return (((Boolean.hashCode(this.isTablet) * 31) + Integer.hashCode(this.selectedTabWidth)) * 31) + Integer.hashCode(this.unselectedTabWidth);
    }

    public String toString() {
        return "TermiusScreenMetrics(isTablet=" + this.isTablet + ", selectedTabWidth=" + this.selectedTabWidth + ", unselectedTabWidth=" + this.unselectedTabWidth + ")";
    }
}
