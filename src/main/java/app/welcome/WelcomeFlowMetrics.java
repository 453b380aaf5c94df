/*
 * Immutable pair of device traits, tablet and hardware keyboard, with value-based equality, hash
 * and text form.
 */
package app.welcome;

public final class WelcomeFlowMetrics {
    private final boolean hasHardwareKeyboard;
    private final boolean isTablet;

    public WelcomeFlowMetrics(boolean isTablet, boolean hasHardwareKeyboard) {
        this.isTablet = isTablet;
        this.hasHardwareKeyboard = hasHardwareKeyboard;
    }

    public final boolean getHasHardwareKeyboard() {
        return this.hasHardwareKeyboard;
    }

    public final boolean isTablet() {
        return this.isTablet;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WelcomeFlowMetrics)) {
            return false;
        }
        WelcomeFlowMetrics welcomeFlowMetrics = (WelcomeFlowMetrics) other;
        // Equal only when both flags match; other types and null give false.
        return this.isTablet == welcomeFlowMetrics.isTablet && this.hasHardwareKeyboard == welcomeFlowMetrics.hasHardwareKeyboard;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a tablet without a keyboard
        // hashes to 1231*31+1237 = 39398.
        return (Boolean.hashCode(this.isTablet) * 31) + Boolean.hashCode(this.hasHardwareKeyboard);
    }

    @Override
    public String toString() {
        // Prints, for example, WelcomeFlowMetrics(isTablet=true, hasHardwareKeyboard=false).
        return "WelcomeFlowMetrics(isTablet=" + this.isTablet + ", hasHardwareKeyboard=" + this.hasHardwareKeyboard + ")";
    }
}
