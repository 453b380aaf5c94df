/*
 * List item carrying one flag, which tells the upgrade row whether to show the upgrade icon or the
 * external-link icon.
 */
package app.vaults.ui;

public final class UpgradeRowItem extends ListItem {
    private final boolean upgradeAvailable;

    public UpgradeRowItem(boolean upgradeAvailable) {
        super(0, null);
        this.upgradeAvailable = upgradeAvailable;
    }

    public final boolean getUpgradeAvailable() {
        return this.upgradeAvailable;
    }
}
