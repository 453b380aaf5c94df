/*
 * Decides whether vault UI is shown. The access level comes from VaultAccessLevel; for the
 * selector, a restriction flag and credential-store availability also count. setupVaultSelector
 * makes an editable selector, preset to a vault and reporting to a callback. setSelectedVault
 * shows one with no callback. Both hide the view with GONE when their conditions fail.
 * updateMenuItems toggles the move and copy menu entries.
 */
package app.vaults.ui;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppStorage;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import app.di.ServiceLocator;

import kotlin.jvm.internal.Intrinsics;

public abstract class VaultSelectorHelper {

    public static final VaultSelectorHelperCompanion companion = new VaultSelectorHelperCompanion();

    /** The editors' call: shows the selector where the account may choose vaults, preset to the vault. */
    public static void setupVaultSelector(VaultSelectorView vaultSelectorView, VaultKeyId initialVaultKeyId,
                                          VaultSelectorView.Callback listener) {
        // Passes true as the flag, so for an Invisible level the selector's visibility depends
        // only on the restriction and credential-store checks.
        companion.setupVaultSelector(vaultSelectorView, initialVaultKeyId, true, listener);
    }


    public static final class VaultSelectorHelperCompanion {


        private VaultSelectorHelperCompanion() {
        }

        public static void setupVaultSelectorWithDefaults(VaultSelectorHelperCompanion vaultSelectorHelperCompanion,
                                                          VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId,
                                                          boolean z, VaultSelectorView.Callback callback, int i, Object obj) {
            // When the mask has 4 set, the flag is treated as omitted and becomes true. For
            // example, mask 4 gives true whatever was passed, while mask 0 keeps the caller's
            // value. The trailing object is ignored.
            if ((i & 4) != 0) z = true;
            vaultSelectorHelperCompanion.setupVaultSelector(vaultSelectorView, vaultKeyId, z, callback);
        }

        public static boolean canShowVaultSelectorWithDefaults(VaultSelectorHelperCompanion vaultSelectorHelperCompanion, boolean z, int i, Object obj) {
            // Same pattern with 1 in the mask: mask 1 forces the flag to true, and mask 0 keeps
            // the caller's value.
            if ((i & 1) != 0) z = true;
            return vaultSelectorHelperCompanion.canShowVaultSelector(z);
        }

        public final void updateMenuItems(Menu menu) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();

            // Either enabled level shows both entries. findItem returns null for a menu without an
            // entry, so each entry is checked before use.
            if (Intrinsics.areEqual("FullAccess", accessLevel) || Intrinsics.areEqual("ReadOnly", accessLevel)) {
                MenuItem moveWrapper = menu.findItem(R.id.move_to_vault);
                if (moveWrapper != null) {
                    moveWrapper.setVisible(true);
                }
                MenuItem copyWrapper = menu.findItem(R.id.copy_to_vault);
                if (copyWrapper != null) {
                    copyWrapper.setVisible(true);
                }
            } else {
                // With an Invisible level the move entry still shows and only the copy entry is
                // hidden.
                MenuItem moveWrapper = menu.findItem(R.id.move_to_vault);
                if (moveWrapper != null) {
                    moveWrapper.setVisible(true);
                }
                MenuItem copyWrapper = menu.findItem(R.id.copy_to_vault);
                if (copyWrapper != null) {
                    copyWrapper.setVisible(false);
                }

            }
        }

        public final boolean canShowVaultSelector(boolean z) {
            // All three must hold: the flag is true, app storage is not restricted, and the
            // credential store is available. With a false flag, neither singleton is queried.
            return (z && !AppStorage.getInstance().isRestricted()) && ServiceLocator.instance.getCredentialStore().isAvailable();
        }

        public final void setupVaultSelector(VaultSelectorView vaultSelectorView, VaultKeyId initialVaultKeyId, boolean z, VaultSelectorView.Callback callback) {
            Intrinsics.checkNotNullParameter(vaultSelectorView, "vaultSelectorView");
            Intrinsics.checkNotNullParameter(initialVaultKeyId, "initialVaultKeyId");
            Intrinsics.checkNotNullParameter(callback, "callback");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            boolean b = Intrinsics.areEqual("FullAccess", accessLevel);
            // Either vault access level shows the selector without consulting
            // canShowVaultSelector. Only an Invisible level falls through to that check; for
            // example, Invisible with flag true, unrestricted storage and an available store still
            // shows it.
            if (b || Intrinsics.areEqual("ReadOnly", accessLevel) || canShowVaultSelector(z)) {
                vaultSelectorView.setVisibility(View.VISIBLE);
                vaultSelectorView.initialize(VaultRepositories.Companion.createLocalRepository(), callback);
                vaultSelectorView.selectVault(initialVaultKeyId);
            } else {
                vaultSelectorView.setVisibility(View.GONE);
            }
        }

        public final void setSelectedVault(VaultSelectorView vaultSelectorView, VaultKeyId vaultKeyId) {
            Intrinsics.checkNotNullParameter(vaultSelectorView, "vaultSelectorView");
            Intrinsics.checkNotNullParameter(vaultKeyId, "vaultKeyId");
            String accessLevel = VaultAccessLevel.companion.getAccessLevel();
            // Unlike setupVaultSelector, this never consults canShowVaultSelector, so an Invisible
            // level always hides the view.
            if (Intrinsics.areEqual("FullAccess", accessLevel) || Intrinsics.areEqual("ReadOnly", accessLevel)) {
                vaultSelectorView.setVisibility(View.VISIBLE);
                // No callback is given here, unlike setupVaultSelector.
                vaultSelectorView.initialize(VaultRepositories.Companion.createLocalRepository(), null);
                vaultSelectorView.displayVault(vaultKeyId);
            } else {
                vaultSelectorView.setVisibility(View.GONE);
            }
        }

    }
}
