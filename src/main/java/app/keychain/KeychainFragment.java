/*
 * Shows the keychain's identities, SSH keys, multi keys and biometric keys in a grid whose column
 * count follows the list's measured width, and turns taps, long presses and menu actions into
 * navigation requests, exports, imports and vault copies or moves. The list data lives in a
 * KeychainScreenViewModel, and ContainersAdapter works with positions into that model's filtered
 * container list, so every selected position is resolved through getFilteredContainers(). A long
 * press starts action mode through ActionModeHelper, and finishSelection ends it and reloads the
 * list. Activity-result launchers registered in onCreate handle public key export, key and
 * certificate import and the vault conflict wizard. EventBus identity events, received between
 * onResume and onPause, trigger refreshes.
 */
package app.keychain;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.Keygen;
import com.valmenex.termius.libtermius.SshKey;
import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.IdentityDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SshKeyDBAdapter;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.SshCertificateDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs;
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import com.server.auditor.ssh.client.fragments.hostngroups.MenuItemsHelper;
import com.server.auditor.ssh.client.fragments.hostngroups.GridSpacingDecoration;
import com.server.auditor.ssh.client.fragments.sshkeys.BiometricKeyEditorScreenArgs;
import com.server.auditor.ssh.client.interactors.ConflictsInteractor;
import com.server.auditor.ssh.client.interactors.KeychainInteractor;
import com.server.auditor.ssh.client.keymanager.SshMultiKeyItem;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.FragmentNavigationContainerActivity;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.sshkey.EditKeyData;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KeychainNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.KeychainScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorCallback;

import actionmode.ActionModeHelper;

import analytics.mapping.AvoEnumMapper;

import conflicts.ArgsMapper;
import conflicts.ConflictsResult;

import app.di.RepositoryProvider;
import app.di.ServiceLocator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.publickeys.KeyDeletionController;
import app.publickeys.SelectionListener;

import app.keys2.SshKeyExporter;

import app.keygen.PrivateKeyDecryptor;
import app.keygen.SshKeyVaultItem;

import app.subscription.SyncKeysSettings;

import app.keys.SshKeyTypes;

import logging.Logger;

import app.database.repository.DatabaseRepository;

import recycler.RecyclerDecorator;
import screenhelpers.ScreenSetupHelper;

import uiutils.ContextMenus;
import clipboard.ClipboardHelper;
import org.greenrobot.eventbus.EventBus;
import app.helpers.SnackbarHelper;

import vault.copy.VaultModelCopier;

import avoevents.MoveVaultEvent;
import avoevents.ChangeVaultEvent;

import app.vaults.filter.VaultFilter;

import vaultmove.VaultMoveStrategy;

import app.vaults.ui.VaultMoveResult;

import vaultflow.EntryType;

/**
 * Keychain grid screen that also receives the adapter's item callbacks, the action-mode callbacks,
 * the vault-move results and the vault selector choice, so most flows start and end in this one
 * class. Subclasses can turn it into an identity picker by overriding isIdentityPicker, and can
 * replace the refresh behaviour through getOnRefreshListener.
 */
public class KeychainFragment extends Fragment implements ActionModeHelper.ActionModeCallback, KeychainListener, VaultMoveStrategy.Callback, VaultSelectorCallback {

    /**
     * Minimum gap in milliseconds between two accepted clicks in isClickAllowed. A click 400 ms or
     * less after the last accepted one is dropped. The field is static and mutable, so every
     * instance uses the same value and a change affects all of them.
     */
    public static long clickIntervalMillis = 400L;

    /**
     * The four launchers are registered in onCreate, because the Activity Result API only accepts
     * registration before the fragment is started; launching one before onCreate has run would hit
     * a null field.
     */
    private ActivityResultLauncher<Intent> exportFileLauncher;
    private ActivityResultLauncher<Intent> vaultWizardLauncher;
    private ActivityResultLauncher<Intent> importKeyLauncher;
    private ActivityResultLauncher<Intent> importCertificateLauncher;
    /**
     * Created in onCreate with the IO dispatcher and the application content resolver;
     * handleExportResult uses it to write the public key to the chosen document.
     */
    private SshKeyExporter keyExporter;
    /**
     * The vault selector sheet that is currently shown, or null; showVaultSelector sets it and
     * dismissVaultSelector clears it.
     */
    private VaultSelectorBottomSheet vaultSelectorDialog;
    /**
     * Created in onCreateView with one span; layoutListener later sets the real span count once
     * the list has been measured.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Activity-scoped fallback ViewModel, used only while KeychainScreenViewModel has no shared
     * instance; see getViewModel.
     */
    private KeychainScreenViewModel viewModel;
    protected RecyclerView recyclerView;
    /**
     * Built in setupRecyclerView on the view model's selected items and filtered containers, so
     * adapter positions index that filtered list.
     */
    protected ContainersAdapter adapter;
    /**
     * identityActions, multiKeyActions and multiKeyManager are created together in onCreate, and
     * only when the first two are still null.
     */
    private IdentityActions identityActions;
    private SelectionListener multiKeyActions;
    private KeyDeletionController multiKeyManager;
    private MultiSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Random id fixed for the life of this fragment instance, passed to analytics and to the key
     * generation, edit and import routes so their events can be tied to the same request.
     */
    private final String requestId = UUID.randomUUID().toString();
    private final Analytics analytics = Analytics.getInstance();
    private final TermiusStorage appSettings = TermiusStorage.getInstance();
    /**
     * Cleared in onDestroyView together with the removal of the layout listener.
     */
    private final RecyclerDecorator subscriptions = new RecyclerDecorator();
    protected ActionModeHelper actionMode = new ActionModeHelper();
    private final KeyFileImporter keyImporter = new KeyFileImporter();
    protected ScreenSetupHelper loadingState = new ScreenSetupHelper();
    private final ClipboardHelper clipboardHelper = new ClipboardHelper(ServiceLocator.INSTANCE.getClipboardProvider());
    /**
     * Time of the last click isClickAllowed accepted; 0 lets the first click through.
     */
    private long lastClickTime = 0L;
    protected VaultKeyId vaultKeyId = VaultKeyId.Companion.getDefault();
    private final VaultFilter keyFactory = VaultFilter.COMPANION.createVaultFilter();
    private final IdentityDBAdapter identityAdapter = RepositoryProvider.getInstance().getIdentityDBAdapter();
    private final SshKeyDBAdapter sshKeyAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
    private final ConflictsInteractor conflictsInteractor = new ConflictsInteractor();
    private final KeychainInteractor keychainInteractor = ServiceLocator.INSTANCE.getKeychainInteractor();
    private final ContextMenus contextMenus = new ContextMenus();
    /**
     * Sync settings read from the app preferences; the move strategy built from them on the next
     * line performs context-menu moves to another vault.
     */
    private final SyncKeysSettings syncKeysSettings = new SyncKeysSettings(appSettings.getPreferences());
    private final VaultMoveStrategy moveToVaultPresenter = new VaultMoveStrategy(syncKeysSettings);
    /**
     * Last measured list width in pixels for which the span settings were applied; 0 makes the
     * first layout pass apply them.
     */
    private int gridColumns = 0;
    /**
     * Runs on every global layout but reapplies the spans only when the list width has changed.
     * Example: width 1080 px with a 320 px column gives 1080 / 320 = 3 cards per row; a 200 px
     * width gives 0, which is raised to 1.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            () -> {
                // The listener can still fire while the fragment is not attached, and getResources
                // needs an attached fragment, so the whole pass is skipped then.
                if (isAdded()) {
                    int columnWidth = getResources()
                            .getDimensionPixelSize(R.dimen.host_column_width);
                    if (recyclerView != null) {
                        int newMeasuredWidth = recyclerView.getMeasuredWidth();
                        if (newMeasuredWidth != gridColumns) {
                            int numberOfCardsInRow = newMeasuredWidth / columnWidth;
                            // Both values are the card count clamped to at least 1: one is the
                            // grid's span count, the other is captured by the lookup below as the
                            // width of a full-row item.
                            int finalNumberOfCardsInRow = numberOfCardsInRow < 1 ? 1 : numberOfCardsInRow;
                            int numberOfCardsInRowForSectionHeader = Math.max(1, numberOfCardsInRow);
                            if (gridLayoutManager != null) {
                                gridLayoutManager.setSpanCount(numberOfCardsInRowForSectionHeader);
                                // Ordinary cards take one span; items with a negative view type or
                                // view type 11 span the whole row, for example 3 spans when three
                                // cards fit.
                                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                                    @Override
                                    public int getSpanSize(int position) {
                                        // Positions beyond the adapter's current item count, or a
                                        // missing adapter, fall through to a span size of 0.
                                        if (recyclerView != null && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > position) {
                                            int viewType = recyclerView.getAdapter().getItemViewType(position);
                                            // Negative view types and view type 11 take the whole row
                                            return viewType >= 0 && viewType != 11 ? 1 : finalNumberOfCardsInRow;
                                        }
                                        return 0;
                                    }
                                });
                                // The width is recorded only after the spans were applied, so a
                                // pass without a layout manager is retried on the next layout.
                                gridColumns = newMeasuredWidth;
                            }
                        }
                    }
                }
            };

    /**
     * Entries equal to -1 are placeholders that deleteSelectedItems writes for rows that are not
     * keys, so only real list positions reach the controller. Each key goes through
     * deleteKeyWithConfirmation, then the controller's callback runs once; the callback set in
     * onCreate posts an IdentityUpdatedEvent, which refreshes the list while the fragment is
     * resumed. Nothing happens when multiKeyManager was never created.
     */
    private void deleteSshKeys(long[] positions) {
        if (multiKeyManager != null && positions != null) {
            for (long position : positions) {
                if (position != -1L) {
                    // Positions are stored as long by deleteSelectedItems and narrowed back to int
                    // here to index the filtered list.
                    SshKeyVaultItem sshKey = getViewModel().getFilteredContainers().get((int) position).sshKey;
                    multiKeyManager.deleteKeyWithConfirmation(sshKey, false, this);
                }
            }
            multiKeyManager.getCallback().onKeyDeleted();
        }
    }

    /**
     * Runs when the document picker opened by the share sheet's save action returns. Only a
     * RESULT_OK result with a key still held in the view model's export slot is handled; a missing
     * intent or URI skips the write but still ends the selection, while a cancelled picker leaves
     * the selection active.
     */
    private void handleExportResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            SshKeyDBModel sshKeyDBModel = getViewModel().getTempSshKeyDBModelForExport();
            if (sshKeyDBModel != null) {
                Intent data = result.getData();
                if (data != null) {
                    Uri destinationPath = data.getData();
                    if (destinationPath != null) {
                        // The export reports back through this callback, which shows an error or
                        // an info snackbar on this fragment's view.
                        keyExporter.exportKey(sshKeyDBModel, destinationPath, new SshKeyExporter.ExportCallback() {
                            @Override
                            public void onError() {
                                showExportFailedToast();
                            }

                            @Override
                            public void onSuccess() {
                                showExportSuccessToast();
                            }
                        });
                    }
                }
                finishSelection();
            }
        }
    }

    /**
     * Loads the full database model by local id so the editor receives its label, public key,
     * update time and certificate.
     */
    private void editBiometricKeyById(int keyId) {
        SshKeyDBAdapter sshKeyDBAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
        SshKeyDBModel sshKeyDBModel = sshKeyDBAdapter.getItemByLocalId(keyId);
        openBiometricKeyEditor(sshKeyDBModel);
    }

    /**
     * Maps the action string to an analytics enum; unknown strings yield null and nothing is
     * recorded. A fresh vault wizard id is stored in the view model before the empty check, and
     * trackVaultAction and both conflict screens later reuse it. The first selected model's vault
     * is reported as the current vault.
     */
    private void trackVaultChange(final String action, final boolean isSharedVault) {
        AvoEnumMapper.Companion companion = AvoEnumMapper.Companion;
        Avo.ChangeVaultAction changeVaultAction = companion.toChangeVaultAction(action);
        if (changeVaultAction != null) {
            this.getViewModel().setVaultWizardId(UUID.randomUUID().toString());
            final List<ContainersAdapter.Item> selectedContainers = this.getSelectedContainers();
            final List<SyncableModel> selectedDbModels = this.getSelectedDbModels(selectedContainers);
            if (!selectedDbModels.isEmpty()) {
                final SyncableModel item = selectedDbModels.get(0);
                final Avo.ChangeToVault changeToVault = companion.toChangeToVault(isSharedVault);
                final Avo.CurrentVault currentVault = companion.toCurrentVault(item.getVaultKeyId());
                final Avo.Entity entityFromModels = companion.toEntityFromModels(selectedDbModels);
                final ChangeVaultEvent changeVaultEvent = new ChangeVaultEvent(changeVaultAction, Avo.ChangeVaultSource.CONTEXT_MENU, entityFromModels, this.getViewModel().getVaultWizardId(), changeToVault, currentVault);
                Analytics.getInstance().trackChangeVault(changeVaultEvent);
            }
        }
    }

    /**
     * Reuses the wizard id that trackVaultChange stored, so the change event and this action event
     * share one id. Unlike trackVaultChange there is no empty-selection check, so an empty model
     * list is still reported.
     */
    private void trackVaultAction(String action) {
        AvoEnumMapper.Companion mapper = AvoEnumMapper.Companion;
        Avo.ChangeVaultAction changeVaultAction = mapper.toChangeVaultAction(action);
        if (changeVaultAction == null) {
            return;
        }

        List<ContainersAdapter.Item> containers = getSelectedContainers();

        List<SyncableModel> models = getSelectedDbModels(containers);
        Avo.Entity entity = mapper.toEntityFromModels(models);
        MoveVaultEvent event = new MoveVaultEvent(
                changeVaultAction,
                getViewModel().getVaultWizardId(),
                entity,
                Avo.ChangeVaultSource.CONTEXT_MENU
        );
        Analytics.getInstance().trackChangeVaultAction(event);
    }

    /**
     * Gathers what the key editor route needs: the first certificate's material or an empty
     * string, and the passphrase with null replaced by an empty string. The route carries the
     * "edit_key_action" tag, the database id and this fragment's requestId.
     */
    private void editSshKeyById(int id) {
        RepositoryProvider repositoryProvider = RepositoryProvider.getInstance();
        SshKeyDBModel sshKeyDBModel = repositoryProvider.getSshKeyDBAdapter().getItemByLocalId(id);
        List<SshCertificateDBModel> certificates = repositoryProvider.getSshCertificateDBAdapter()
                .getCertificatesBySshKeyId(sshKeyDBModel.getIdInDatabase());
        String certificate = !certificates.isEmpty() ? certificates.get(0).getMaterial() : "";
        String passphrase = sshKeyDBModel.getPassphrase();
        String passphraseOrEmpty = passphrase == null ? "" : passphrase;
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(
                Long.valueOf(sshKeyDBModel.getIdInDatabase()),
                "edit_key_action",
                sshKeyDBModel.getLabel(),
                passphraseOrEmpty,
                sshKeyDBModel.getPrivateKey(),
                sshKeyDBModel.getPublicKey(),
                certificate,
                sshKeyDBModel.getVaultKeyId(),
                requestId,
                false)));
    }

    /**
     * Without arguments, or without the "current_vault_key_id" key, the default vault id is
     * returned. A present key is read with BundleCompat and handed to ValueFallbacks.orElse
     * together with the default supplier.
     */
    private VaultKeyId getArgumentVaultKeyId() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("current_vault_key_id")) {
            return ValueFallbacks.orElse(
                    androidx.core.os.BundleCompat.getParcelable(arguments, "current_vault_key_id", VaultKeyId.class),
                    VaultKeyId.Companion::getDefault);
        }

        return VaultKeyId.Companion.getDefault();
    }

    private void editIdentity(Identity identity) {
        // Adapter ids are the hash code of a type prefix plus the local id, so identity 7 is found
        // under "identity7".hashCode(). The id is cast to int before concatenation, and the single
        // resulting position is what editSelectedItems requires.
        long positionId = ("identity" + (int) identity.getId()).hashCode();
        editSelectedItems(Collections.singletonList(adapter.getPositionById(positionId)));
    }

    /**
     * Works only during action mode and only adds to the selection: matching rows that are already
     * selected stay selected and other rows are untouched. The whole list is redrawn and the
     * action mode is refreshed so its menu reflects the new count.
     */
    private void selectByType(int type) {
        if (!actionMode.isActive()) return;
        int index = 0;
        while (index < getViewModel().getFilteredContainers().size()) {
            if (getViewModel().getFilteredContainers().get(index).getType() == type && !adapter.isSelected(index)) {
                adapter.toggleSelection(index);
            }
            index++;
        }
        adapter.notifyDataSetChanged();
        actionMode.refresh(this);
    }

    /**
     * Delegates to the listener created in onCreate, which navigates to the multi-key editor with
     * the item's id, name, username, type and vault.
     */
    private void openMultiKey(SshMultiKeyItem item) {
        multiKeyActions.onKeySelected(item);
    }

    /**
     * Counts the filtered list, with each row counted once: rows with an identity first, then keys
     * that have a biometric alias, then the remaining keys. The certificate count comes from the
     * database's not-deleted count, not from the list. Example: 2 identities, 1 biometric key and
     * 3 plain keys report 1, 2 and 3.
     */
    private void trackItemSelection(Avo.KeychainItemLocation location, Avo.KeychainItem keychainItem) {
        int certificatesCount = RepositoryProvider.getInstance().getSshCertificateDBAdapter().getItemsCountWhichNotDeleted();
        int biometricKeysCount = 0;
        int identitiesCount = 0;
        int keysCount = 0;

        for (ContainersAdapter.Item container : getViewModel().getFilteredContainers()) {
            if (container.identity != null) {
                identitiesCount++;
                continue;
            }

            SshKeyVaultItem sshKeyVaultItem = container.sshKey;
            if (sshKeyVaultItem != null && sshKeyVaultItem.getBiometricAlias() != null) {
                biometricKeysCount++;
                continue;
            }

            if (container.sshKey != null) {
                keysCount++;
            }
        }
        Analytics.getInstance().trackKeychainItemSelection(
                biometricKeysCount,
                identitiesCount,
                keysCount,
                location,
                keychainItem,
                certificatesCount
        );
    }

    /**
     * Biometric keys are registered in the adapter under "biometricKey" plus the id and other keys
     * under "sshKey" plus the id, so the prefix must match the key kind or the lookup misses.
     */
    private void editSshKey(SshKeyVaultItem sshKey) {
        editSelectedItems(sshKey.getBiometricAlias() != null
                ? Collections.singletonList(adapter.getPositionById(("biometricKey" + sshKey.getIdInDatabase()).hashCode()))
                : Collections.singletonList(adapter.getPositionById(("sshKey" + sshKey.getIdInDatabase()).hashCode())));
    }

    /**
     * Saving the entered passphrase is offered only when the key is not shared, or when team mode
     * is enabled. The decryptor shows its dialog over the activity and reports the decrypted key
     * through the callback below.
     */
    private void promptKeyPassphrase() {
        boolean canSavePassphrase = !getViewModel().getTempSshKeyDBModelForExport().isShared()
                || TermiusStorage.getInstance().isTeamEnabled();
        new PrivateKeyDecryptor(canSavePassphrase).show(requireActivity(), getViewModel().getTempSshKeyDBModelForExport().getPrivateKey(), new PrivateKeyDecryptor.Callback() {
            @Override
            public void onPassphraseEntered(SshKey key, String passphrase, boolean savePassphrase) {
                // The derived public key is stored on the export model in every case, so the share
                // sheet can offer it. The passphrase and the resolved key type are written, and
                // the model is sent through the API adapter, only when the user asked to save a
                // non-null passphrase.
                getViewModel().getTempSshKeyDBModelForExport().setPublicKey(key.getPublicKey());
                if (savePassphrase && passphrase != null) {
                    String keyType = new SshKeyTypes()
                            .resolveKeyName(getViewModel().getTempSshKeyDBModelForExport().getKeyType(),
                                    getViewModel().getTempSshKeyDBModelForExport().getPrivateKey());
                    getViewModel().getTempSshKeyDBModelForExport().setPassphrase(passphrase);
                    getViewModel().getTempSshKeyDBModelForExport().setKeyType(keyType);
                    RepositoryProvider.getInstance().getSshKeyApiAdapter().putItem(getViewModel().getTempSshKeyDBModelForExport());
                }
                showShareSshKeyDialog(getViewModel().getTempSshKeyDBModelForExport().getVaultKeyId());
            }

            // Cancelling leaves the export model and the selection as they are.
            @Override
            public void onCancel() {}
        });
    }

    /**
     * Each action dismisses the sheet first. Share, copy, export and attach end the selection at
     * once, while save leaves it active until handleExportResult gets a successful document pick.
     * The listener is attached after show, and every action reads the key from the view model's
     * export slot.
     */
    private void showShareSshKeyDialog(VaultKeyId vaultKeyId) {
        SshKeyExportFragment bottomSheet = new SshKeyExportFragment(false, getViewModel().getTempSshKeyDBModelForExport().getLabel(), vaultKeyId);
        bottomSheet.show(requireActivity().getSupportFragmentManager(), "ShareSshKeyModalActionBottomSheet");
        bottomSheet.setActionListener(new SshKeyExportFragment.ActionListener() {
            @Override
            public void onShare() {
                bottomSheet.dismiss();
                // Falls back to an empty string when the export slot has been cleared in the
                // meantime, for example by another action item click.
                String publicKey = getViewModel().getTempSshKeyDBModelForExport() != null
                        ? getViewModel().getTempSshKeyDBModelForExport().getPublicKey() : "";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, publicKey);
                startActivity(Intent.createChooser(intent, "Email:"));
                finishSelection();
            }

            @Override
            public void onCopy() {
                bottomSheet.dismiss();
                clipboardHelper.copyToClipboard("public key", getViewModel().getTempSshKeyDBModelForExport().getPublicKey());
                finishSelection();
            }

            @Override
            public void onSave() {
                bottomSheet.dismiss();
                // Opens the system document creator with the key label plus ".pub" as the
                // suggested name, for example "work" becomes "work.pub"; the result arrives in
                // handleExportResult through exportFileLauncher.
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setTypeAndNormalize("*/*");
                intent.putExtra(Intent.EXTRA_TITLE,
                        getViewModel().getTempSshKeyDBModelForExport().getLabel() + ".pub");
                exportFileLauncher.launch(intent);
            }

            @Override
            public void onExport() {
                bottomSheet.dismiss();
                openHostSelectorForKey();
                finishSelection();
            }

            @Override
            public void onAttach() {
                bottomSheet.dismiss();
                openKeySelectorForHost();
                finishSelection();
            }
        });
    }

    /**
     * An identity's vault wins, then an SSH key's vault; multi keys and any other rows fall back
     * to the default vault.
     */
    private VaultKeyId getContainerVaultKeyId(ContainersAdapter.Item container) {
        Identity identity = container.identity;
        if (identity != null) {
            return identity.getVaultKeyId();
        }

        SshKeyVaultItem sshKeyDBModel = container.sshKey;
        if (sshKeyDBModel != null) {
            return sshKeyDBModel.getVaultKeyId();
        }

        return VaultKeyId.Companion.getDefault();
    }

    /**
     * Shown when a public key could not be derived from the private key.
     */
    private void showUnknownKeyFormatDialog() {
        new MaterialAlertDialogBuilder(getActivity())
                .setMessage(R.string.unable_to_share_public_key_of_unknown_key_format)
                .setPositiveButton(R.string.ok, null).show();
    }

    /**
     * The reference is kept so dismissVaultSelector can close the sheet; the sheet reports the
     * choice back through onVaultSelected on this fragment.
     */
    private void showVaultSelector(VaultKeyIdSpecification target, String actionId) {
        vaultSelectorDialog = new VaultSelectorBottomSheet(
                ArgsMapper.Companion.createVaultSelectorArgs(target, actionId),
                false,
                this
        );

        vaultSelectorDialog.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    private void dismissVaultSelector() {
        if (vaultSelectorDialog != null) {
            vaultSelectorDialog.dismiss();
            vaultSelectorDialog = null;
        }
    }

    /**
     * Opens the host selector to push this key to hosts; the key id goes in the route's second
     * slot, while openKeySelectorForHost passes it in the first. Both use the default vault and
     * set the biometric flag when the key has an alias, and both return early when no key is held
     * for export.
     */
    private void openHostSelectorForKey() {
        SshKeyDBModel sshKey = getViewModel().getTempSshKeyDBModelForExport();
        if (sshKey == null) {
            return;
        }

        KeychainNavGraphRoute route = new KeychainNavGraphRoute.KeyHostSelectorRoute(
                null,
                sshKey.getIdInDatabase(),
                VaultKeyId.Companion.getDefault(),
                sshKey.getBiometricAlias() != null
        );

        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(route));
    }

    /**
     * During action mode the identities menu from getIdentitiesMenuRes is used, so subclasses that
     * override it change the selection menu as well.
     */
    private int getBottomAppBarMenu() {
        if (actionMode.isActive()) {
            return getIdentitiesMenuRes();
        }
        return R.menu.keychain_bottom_app_bar;
    }

    private void openKeySelectorForHost() {
        SshKeyDBModel sshKey = getViewModel().getTempSshKeyDBModelForExport();
        if (sshKey == null) {
            return;
        }

        KeychainNavGraphRoute route = new KeychainNavGraphRoute.KeyHostSelectorRoute(
                sshKey.getIdInDatabase(),
                null,
                VaultKeyId.Companion.getDefault(),
                sshKey.getBiometricAlias() != null
        );

        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(route));
    }

    /**
     * Maps the adapter's selected positions to containers in the order the adapter returns them.
     * An empty filtered list returns early so stale positions are never used as indexes.
     */
    private List<ContainersAdapter.Item> getSelectedContainers() {
        List<ContainersAdapter.Item> containers = getViewModel().getFilteredContainers();
        if (containers.isEmpty()) {
            return Collections.emptyList();
        }

        List<Integer> selectedPositions = adapter.getSelectedPositions();
        List<ContainersAdapter.Item> selectedContainers = new ArrayList<>(selectedPositions.size());

        for (Integer position : selectedPositions) {
            selectedContainers.add(containers.get(position));
        }

        return selectedContainers;
    }

    /**
     * The first selected item's vault is the reference. With one item selected that vault is
     * preselected; with several it is preselected only when every selected identity and key is in
     * it, otherwise the selector opens with no vault specified. Example: two keys in vault A
     * preselect A, one key in A and one in B preselect nothing.
     */
    private void openVaultSelector(String action) {
        List<ContainersAdapter.Item> selectedContainers = getSelectedContainers();
        if (selectedContainers.isEmpty()) {
            return;
        }
        VaultKeyId vaultKeyId = getContainerVaultKeyId(selectedContainers.get(0));
        if (isSingleSelection()) {
            showVaultSelector(VaultUtils.toSpecificationById(vaultKeyId), action);
            return;
        }
        VaultKeyIdSpecification specification = VaultUtils.toSpecificationById(vaultKeyId);
        showVaultSelector(!isSelectionInVault(selectedContainers, vaultKeyId) ? VaultKeyIdSpecification.NotSpecified.INSTANCE : specification, action);
    }

    /**
     * The overflow entry is hidden when its submenu has no visible items; an entry without a
     * submenu keeps its visibility.
     */
    private void hideEmptyOverflowItem(Menu menu) {
        MenuItem overflowItem = menu.findItem(R.id.custom_overflow_item);
        if (overflowItem != null) {
            SubMenu subMenu = overflowItem.getSubMenu();
            if (subMenu != null) {
                overflowItem.setVisible(subMenu.hasVisibleItems());
            }
        }
    }

    /**
     * Conflicts and source entities are converted to argument arrays first. Any port-forwarding
     * conflict sends the user to that screen, and only otherwise is the ordinary conflicts screen
     * used.
     */
    private void openConflictsScreen(List sourceEntities, ConflictsResult conflictsInfo, VaultKeyId vaultKeyId, String action) {
        ArgsMapper.Converter factory = ArgsMapper.Companion;
        ConflictsArgData[] conflicts = factory.toConflictsArgs(conflictsInfo);
        boolean hasPortForwardingConflicts = conflictsInteractor.hasPortForwardingConflicts(conflicts);
        SourceEntitiesArgData[] sourceEntitiesArgs = factory.toSourceEntitiesArgs(sourceEntities);
        if (hasPortForwardingConflicts) {
            openPortForwardingConflicts(vaultKeyId, action, conflicts, sourceEntitiesArgs);
            return;
        }
        openOrdinaryConflicts(vaultKeyId, action, conflicts, sourceEntitiesArgs);
    }

    /**
     * The adapter is built on the view model's selected items and filtered containers, and action
     * mode is restored from the view model's mode, so a recreated view starts from the selection
     * state the view model holds. The layout manager is set afterwards in onCreateView.
     */
    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        int horizontalSpace = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpace = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(horizontalSpace, verticalSpace));
        actionMode.check(getViewModel().getActionMode().getValue() instanceof NavigationMode.ActionMode);
        adapter = new ContainersAdapter(getViewModel().getSelectedItems(), getViewModel().getFilteredContainers(), this);
        // The adapter reads the tablet-layout flag through this provider each time it asks.
        adapter.setTabletLayoutProvider(
                () -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue()
        );
        // Item animations are turned off; selection changes and list reloads redraw rows without
        // animating them.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Collects the selected identities and SSH keys and asks VaultUtils whether they are in the
     * given vault; multi keys do not take part.
     */
    private boolean isSelectionInVault(List<ContainersAdapter.Item> selectedContainers, VaultKeyId vaultId) {
        List vaultItems = new ArrayList<>();
        for (ContainersAdapter.Item container : selectedContainers) {
            Identity identity = container.identity;
            if (identity != null) {
                vaultItems.add(identity);
                continue;
            }

            SshKeyVaultItem sshKeyVaultItem = container.sshKey;
            if (sshKeyVaultItem != null) {
                vaultItems.add(sshKeyVaultItem);
            }
        }

        return VaultUtils.isInVault(vaultItems, vaultId);
    }

    /**
     * Any state other than MEDIA_MOUNTED counts as unavailable, so a read-only mount also blocks
     * the file pickers.
     */
    private boolean isSdCardUnavailable() {
        return !Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private boolean isSingleSelection() {
        return adapter.getSelectedPositions().size() == 1;
    }

    private boolean isSameVault(VaultKeyId sourceVaultId, VaultKeyId targetVaultId) {
        return sourceVaultId.equals(targetVaultId);
    }

    /**
     * Only ever stops the refresh spinner: null or false stops it, and true leaves it as the swipe
     * gesture set it.
     */
    private void toRefresh(Boolean isRefreshing) {
        if (isRefreshing != null && isRefreshing) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Publishes an action-mode navigation state carrying the ids of the menu's available items and
     * the number of selected rows.
     */
    private void sendMenuSelectionAction(Menu menu, ArrayList<ContainersAdapter.Item> selectedItems) {
        List availableMenuItemsId = MenuItemsHelper.collectMenuItems(requireContext(), menu);
        NavigationMode typeMode = new NavigationMode.ActionMode(new ArrayList<>(availableMenuItemsId), selectedItems.size());
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.SetMode(typeMode));
    }

    /**
     * Callback of the private key decryptor: stores the derived public key on the export model,
     * then opens the share sheet, or the unknown-format dialog when the derived key is empty. The
     * null return serves as the kotlin.Unit result.
     */
    private kotlin.Unit onPublicKeyGenerated(ContainersAdapter.Item container, SshKey key) {
        getViewModel().getTempSshKeyDBModelForExport().setPublicKey(key.getPublicKey());
        if (!TextUtils.isEmpty(key.getPublicKey())) {
            showShareSshKeyDialog(container.sshKey.getVaultKeyId());
        } else {
            showUnknownKeyFormatDialog();
        }
        return null;
    }

    /**
     * Uses the vault id from the fragment arguments, not the view model's target vault id that the
     * biometric flow uses.
     */
    private void openGenerateFidoKey(String requestId) {
        VaultKeyId vaultKeyId = getArgumentVaultKeyId();
        KeychainNavGraphRoute navGraphRoute = new KeychainNavGraphRoute.GenerateFidoKeyRoute(
                requestId,
                vaultKeyId,
                false);
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(navGraphRoute));
    }

    /**
     * The action string chooses the screen inside NavigationRouterActivity. Launching through
     * vaultWizardLauncher routes the result to handleVaultWizardResult, and the wizard id comes
     * from trackVaultChange.
     */
    private void openOrdinaryConflicts(VaultKeyId vaultKeyId, String action, ConflictsArgData[] conflicts, SourceEntitiesArgData[] sourceEntities) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");
        intent.putExtras(new OrdinaryConflictsScreenArgs.Builder("context_menu", getViewModel().getVaultWizardId(), -1L, vaultKeyId, action,
                sourceEntities, conflicts).build().toBundle());
        vaultWizardLauncher.launch(intent);
    }

    /**
     * Same launch as the ordinary conflicts screen, with the port-forwarding action and the extra
     * "No conflicts" argument.
     */
    private void openPortForwardingConflicts(VaultKeyId vaultKeyId, String action, ConflictsArgData[] conflicts, SourceEntitiesArgData[] sourceEntities) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        intent.putExtras(new PortForwardingConflictArgs.Builder("context_menu", getViewModel().getVaultWizardId(), -1L,
                "No conflicts", vaultKeyId, action, sourceEntities, conflicts).build().toBundle());
        vaultWizardLauncher.launch(intent);
    }

    /**
     * Records a fresh wizard id for this flow, separate from the one held in the view model, and
     * starts the team-vault onboarding with the given entities.
     */
    private void openSetupTeamVault(List entities, Avo.OpenedFrom openedFrom) {
        String vaultWizardId = UUID.randomUUID().toString();
        analytics.trackSetupTeamVault(openedFrom, vaultWizardId);
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(), new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(entities, vaultWizardId)
        ));
    }

    /**
     * Multi keys (type 2) cannot be selected in action mode. A toggle that reports a change
     * updates the card, and removing the last selected row ends action mode instead of refreshing
     * it. The 300 ms delay set here contrasts with the 0 ms set before deletions.
     */
    private void handleSelectionClick(ContainersAdapter.Item container, int position, ContainerItem containerItem) {
        if (container.getType() != 2) {
            adapter.setDelayMillis(300L);
            if (adapter.toggleSelection(position)) {
                containerItem.onSelectionChanged(adapter.isSelected(position), adapter.getSelectionFlags());

                if (adapter.getSelectedCount() == 0) {
                    finishSelection();
                    return;
                }
                actionMode.refresh(this);
            }
        }
    }

    /**
     * Despite the names, this and showExportSuccessToast show snackbars on this fragment's view,
     * not toasts.
     */
    private void showExportFailedToast() {
        SnackbarHelper.Companion.makeError(requireActivity(), requireView(), R.string.toast_export_failed, -1).show();
    }

    private void showExportSuccessToast() {
        SnackbarHelper.Companion.makeInfo(requireActivity(), requireView(), R.string.toast_export_sucsses, -1).show();
    }

    /**
     * Decision order: if the key is encrypted with no saved passphrase and no stored public key,
     * the user is asked for the passphrase. If a public key is stored, the share sheet opens
     * directly. If the key is unencrypted, the public key is derived with an empty passphrase. An
     * encrypted key that has a saved passphrase but no public key is derived with that passphrase.
     */
    private void exportSshKey(ContainersAdapter.Item container) {
        DbAdapterAbstract sshKeyDbAdapter = RepositoryProvider.getInstance().getSshKeyDBAdapter();
        // Loads the full database model into the view model's export slot; the passphrase dialog,
        // the share sheet and the export result all read the key from there later.
        getViewModel().setTempSshKeyDBModelForExport((SshKeyDBModel) sshKeyDbAdapter.getItemByLocalId(container.sshKey.getIdInDatabase()));
        String publicKey = getViewModel().getTempSshKeyDBModelForExport().getPublicKey();
        String privateKey = getViewModel().getTempSshKeyDBModelForExport().getPrivateKey();
        boolean isPublicKeyEmpty = TextUtils.isEmpty(publicKey);
        boolean isPassphraseEmpty = TextUtils.isEmpty(getViewModel().getTempSshKeyDBModelForExport().getPassphrase());
        // PuTTY keys and other formats use different encryption checks, and only one of the two
        // flags can end up true.
        boolean isPuttyKey = Keygen.checkPrivateKeyIsPuttyKey(privateKey);
        boolean isPrivateKeyEncrypted = false;
        boolean isPuttyKeyEncrypted;
        if (isPuttyKey) {
            isPuttyKeyEncrypted = Keygen.checkPuttyKeyIsEncrypted(privateKey);
        } else {
            isPrivateKeyEncrypted = Keygen.checkPrivateKeyEncrypted(privateKey);
            isPuttyKeyEncrypted = false;
        }
        // Example: an encrypted OpenSSH key with no stored public key and no saved passphrase
        // reaches the passphrase prompt. If the same key had a stored public key, the next check
        // would open the share sheet without decrypting.
        if (isPublicKeyEmpty && isPassphraseEmpty && (isPrivateKeyEncrypted || isPuttyKeyEncrypted)) {
            promptKeyPassphrase();
            return;
        }
        if (!isPublicKeyEmpty) {
            showShareSshKeyDialog(container.sshKey.getVaultKeyId());
            return;
        }
        // An unencrypted key is decrypted with an empty passphrase; an encrypted one reaching this
        // point has a saved passphrase, which is used instead.
        if (!isPrivateKeyEncrypted && !isPuttyKeyEncrypted) {
            new PrivateKeyDecryptor().decryptPrivateKey(privateKey, "", key -> onPublicKeyGenerated(container, key));
        } else {
            new PrivateKeyDecryptor().decryptPrivateKey(privateKey, getViewModel().getTempSshKeyDBModelForExport().getPassphrase(), key -> onPublicKeyGenerated(container, key));
        }
    }

    /**
     * Records the add-key event and navigates to biometric key generation in the view model's
     * target vault, with this fragment's requestId.
     */
    private void openBiometricKeyGeneration() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Avo.KeychainItem keychainItem = Avo.KeychainItem.BIOMETRIC_KEY;
        Analytics.getInstance().trackAddKey(Avo.AddKeyOption.GENERATE, requestId, newKeyLocation, keychainItem);
        Intent intent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        intent.setAction("biometricKeyGenerationFlow");
        BaseBundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        new Bundle().putBoolean("is_from_key_picker", arguments.getBoolean("is_from_key_picker", false));
        intent.putExtra("is_from_key_picker", arguments.getBoolean("is_from_key_picker", false));
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.GenerateBiometricKeyRoute(requestId,
                getViewModel().getTargetVaultKeyId(), false)));
    }

    /**
     * The editor receives the first certificate's material or an empty string, and an empty string
     * when the key has no update time.
     */
    private void openBiometricKeyEditor(final SshKeyDBModel sshKeyDBModel) {
        List<SshCertificateDBModel> certificates = RepositoryProvider.getInstance().getSshCertificateDBAdapter()
                .getCertificatesBySshKeyId(sshKeyDBModel.getIdInDatabase());
        String material;
        if (!certificates.isEmpty()) {
            material = certificates.get(0).getMaterial();
        } else {
            material = "";
        }
        Intent intent = new Intent(requireContext(), FragmentNavigationContainerActivity.class);
        intent.setAction("biometricKeyFlow");
        EditKeyData editKeyData = new EditKeyData(sshKeyDBModel, "", material, (int) sshKeyDBModel.getIdInDatabase());
        intent.putExtras(new BiometricKeyEditorScreenArgs.Builder(editKeyData, requestId).build().toBundle());
        BaseBundle arguments = getArguments();
        intent.putExtra("is_from_key_picker",
                (arguments == null ? new Bundle() : arguments).getBoolean("is_from_key_picker", false));
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.EditBiometricKeyRoute(Long.valueOf(sshKeyDBModel.getIdInDatabase()),
                sshKeyDBModel.getLabel(), sshKeyDBModel.getPublicKey(), sshKeyDBModel.getUpdatedAtTime() != null ? sshKeyDBModel.getUpdatedAtTime() : "", material, requestId, false)));
    }

    /**
     * Generation starts in the vault given by the fragment arguments, or the default vault when
     * none is given.
     */
    private void openGenerateSshKey() {
        VaultKeyId vaultKeyId = getArgumentVaultKeyId();
        KeychainNavGraphRoute.GenerateSshKeyRoute navGraphRoute = new KeychainNavGraphRoute.GenerateSshKeyRoute(
                requestId,
                vaultKeyId,
                false);
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(navGraphRoute));
    }

    /**
     * Opens a chooser for any openable file; the pick arrives in onImportCertificateResult through
     * importCertificateLauncher. Nothing opens, and a toast shows instead, when external storage
     * is not mounted.
     */
    private void pickCertificateFile() {
        if (isSdCardUnavailable()) {
            Toast.makeText(requireContext(), getString(R.string.sd_card_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        String title = getString(R.string.select_file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*".toLowerCase());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(intent, title);
        importCertificateLauncher.launch(chooser);
    }

    /**
     * Only accepted clicks move lastClickTime, so the window is measured from the last click that
     * went through. Example: accepted at 1000 ms, a click at 1350 ms (gap 350) is dropped, one at
     * 1401 ms (gap 401) is accepted.
     */
    private boolean isClickAllowed() {
        long currentTime = System.currentTimeMillis();

        if (currentTime - lastClickTime <= clickIntervalMillis) {
            return false;
        }

        lastClickTime = currentTime;

        return true;
    }

    /**
     * Same picker as pickCertificateFile, but the result goes to onImportKeyResult through
     * importKeyLauncher.
     */
    private void pickKeyFile() {
        if (isSdCardUnavailable()) {
            Toast.makeText(requireContext(), getString(R.string.sd_card_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        String title = getString(R.string.select_file);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*".toLowerCase());
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(intent, title);
        importKeyLauncher.launch(chooser);
    }

    /**
     * Builds identifiers only for identities (type 0) and plain SSH keys (type 1); biometric keys
     * and multi keys are left out, as are rows whose database entry cannot be found.
     */
    private List<TypedEntityIdentifier> getSelectedEntityIdentifiers() {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        for (Integer position : adapter.getSelectedPositions()) {
            ContainersAdapter.Item container = getViewModel().getFilteredContainers().get(position);
            if (container.getType() == 0) {
                SyncableModel identityModel = identityAdapter.getItemByLocalId(container.identity.getId());
                if (identityModel == null) {
                    continue;
                }
                identifiers.add(new TypedEntityIdentifier(identityModel.getIdInDatabase(), identityModel.getClass()));
                continue;
            }
            if (container.getType() == 1) {
                SyncableModel sshKeyModel = sshKeyAdapter.getItemByLocalId(container.sshKey.getIdInDatabase());
                if (sshKeyModel == null) {
                    continue;
                }
                identifiers.add(new TypedEntityIdentifier(sshKeyModel.getIdInDatabase(), sshKeyModel.getClass()));
            }
        }
        return identifiers;
    }

    /**
     * Opens the key editor for a new item (id 0) with only the certificate filled in, in the vault
     * from the fragment arguments.
     */
    private void pasteCertificate(String certificate) {
        VaultKeyId vaultKeyId = getArgumentVaultKeyId();
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(Long.valueOf(0L),
                "paste_certificate_action", "", "", "", "", certificate, vaultKeyId, requestId, false)));
    }

    /**
     * Any key row counts here, biometric keys included, unlike getSelectedEntityIdentifiers. Rows
     * without a database entry are dropped, so the result can be shorter than the selection.
     */
    private List<SyncableModel> getSelectedDbModels(List<ContainersAdapter.Item> selectedContainers) {
        List<SyncableModel> models = new ArrayList<>();
        for (ContainersAdapter.Item container : selectedContainers) {
            Identity identity = container.identity;
            if (identity != null) {
                IdentityDBModel identityDBModel = identityAdapter.getItemByLocalId(identity.getId());
                if (identityDBModel != null) {
                    models.add(identityDBModel);
                }
                continue;
            }

            SshKeyVaultItem sshKeyVaultItem = container.sshKey;
            if (sshKeyVaultItem != null) {
                SshKeyDBModel sshKeyDBModel = sshKeyAdapter.getItemByLocalId(sshKeyVaultItem.getIdInDatabase());
                if (sshKeyDBModel != null) {
                    models.add(sshKeyDBModel);
                }
            }
        }

        return models;
    }

    /**
     * A public key is derived only when the text passes the format check and is not an encrypted
     * key; otherwise the editor gets the pasted text with an empty public key, even when the text
     * is not a valid key.
     */
    private void pasteKey(String privateKey) {
        boolean isValidPrivateKey = Keygen.validatePrivateKeyFormat(privateKey);
        String publicKey = "";
        if (isValidPrivateKey && !Keygen.checkPrivateKeyEncrypted(privateKey)) {
            if (Keygen.checkPrivateKeyIsPuttyKey(privateKey)) {
                // The PuTTY path passes the PuTTY encryption check as a flag and keeps the empty
                // public key when no key could be built.
                SshKey sshKey = Keygen.generateSshKeyFromPuttyKey(privateKey, "", Keygen.checkPuttyKeyIsEncrypted(privateKey));
                if (sshKey != null) {
                    publicKey = sshKey.getPublicKey();
                }
            } else {
                publicKey = Keygen.generatePublicFromPrivate(privateKey, "");
            }
        }
        VaultKeyId vaultKeyId = getArgumentVaultKeyId();
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.EditSshKeyRoute(Long.valueOf(0L),
                "paste_key_action", "", "", privateKey, publicKey, "", vaultKeyId, requestId, false)));
    }

    /**
     * Only result code 1001 from the conflict wizard triggers a list reload; every other code
     * leaves the list as it is.
     */
    private void handleVaultWizardResult(ActivityResult result) {
        if (result.getResultCode() == 1001) {
            refreshList();
        }
    }

    // Container types: 0 identity, 1 SSH key, 2 multi key, 3 biometric key
    @Override
    public void onItemClicked(int position, ContainerItem containerItem) {
        // In identity-picker mode only identities respond, by sending their id to the view model;
        // other rows do nothing.
        ContainersAdapter.Item container = getViewModel().getFilteredContainers().get(position);
        if (isIdentityPicker()) {
            if (container.getType() == 0) {
                getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.PickIdentity(container.identity.getId()));
                return;
            }
        } else if (adapter.getSelectionMode()) {
            Identity identity = container.identity;
            if (identity != null) {
                editIdentity(identity);
                return;
            }
            SshKeyVaultItem sshKey = container.sshKey;
            if (sshKey != null) {
                editSshKey(sshKey);
                return;
            }
            SshMultiKeyItem multiKey = container.multiKey;
            if (multiKey != null) {
                openMultiKey(multiKey);
                return;
            }
        } else {
            // During action mode a tap toggles the row's selection instead of opening it.
            if (actionMode.isActive()) {
                handleSelectionClick(container, position, containerItem);
                return;
            }
            // Taps are also dropped when they come too soon after the last one, or before onCreate
            // has created the helpers.
            if (isClickAllowed() && identityActions != null && multiKeyActions != null) {
                if (container.getType() == 0) {
                    editIdentity(container.identity);
                    return;
                }
                if (container.getType() == 1) {
                    // With rail navigation a key tap opens its editor; otherwise the key is
                    // exported through the share flow, and the analytics flag tells biometric keys
                    // (type 3) from plain ones.
                    if (getViewModel().isNavigationTypeRail()) {
                        editSshKey(container.sshKey);
                        return;
                    }
                    Analytics.getInstance().trackKeyClicked(false);
                    exportSshKey(container);
                    return;
                }
                if (container.getType() == 3) {
                    if (getViewModel().isNavigationTypeRail()) {
                        editSshKey(container.sshKey);
                        return;
                    }
                    Analytics.getInstance().trackKeyClicked(true);
                    exportSshKey(container);
                    return;
                }
                if (container.getType() == 2) {
                    openMultiKey(container.multiKey);
                }
            }
        }
    }

    /**
     * Acts only when exactly one position is given; identities, plain keys and biometric keys each
     * open their own editor, and multi keys are ignored.
     */
    public void editSelectedItems(List<Integer> positions) {
        if (positions != null && positions.size() == 1) {
            ContainersAdapter.Item container = getViewModel().getFilteredContainers().get(positions.get(0));
            if (container.getType() == 0) {
                identityActions.editIdentityById((int) container.identity.getId());
            } else if (container.getType() == 1) {
                editSshKeyById(container.sshKey.getIdInDatabase());
            } else if (container.getType() == 3) {
                editBiometricKeyById(container.sshKey.getIdInDatabase());
            }
        }
    }

    /**
     * Ends action mode through the helper and then reloads the list from the view model.
     */
    public void finishSelection() {
        actionMode.finish(this);
        refreshList();
    }

    @Override
    public void onShareClicked() {
        Avo.OpenedFrom openedFrom = Avo.OpenedFrom.VAULT_PICKER;
        List<TypedEntityIdentifier> identifiers = getSelectedEntityIdentifiers();
        if (!identifiers.isEmpty()) {
            openedFrom = Avo.OpenedFrom.CONTEXT_MULTISELECT_KEYCHAIN;
            Avo.SharingButtonLocation location = Avo.SharingButtonLocation.KEYCHAIN_MULTIMINUSSELECT_CONTEXT_MENU;
            Avo.SharedEntity entity = Avo.SharedEntity.KEYCHAIN_MULTIMINUSSELECT;
            if (identifiers.size() == 1) {
                TypedEntityIdentifier identifier = identifiers.get(0);
                openedFrom = Avo.OpenedFrom.CONTEXT_KEYCHAIN;
                location = Avo.SharingButtonLocation.KEYCHAIN_CONTEXT_MENU;
                if (identifier.getType() == SshKeyDBModel.class) {
                    entity = Avo.SharedEntity.SSH_KEY;
                } else if (identifier.getType() == IdentityDBModel.class) {
                    entity = Avo.SharedEntity.IDENTITY;
                }
            }
            analytics.trackSharingButtonClicked(location, entity);
        }
        finishSelection();
        openSetupTeamVault(identifiers, openedFrom);
    }

    public int getIdentitiesMenuRes() {
        return R.menu.identities_menu;
    }

    /**
     * Pulling to refresh starts a full sync; the spinner stops when the sync-in-progress value
     * observed in onCreateView stops being true.
     */
    protected SwipeRefreshLayout.OnRefreshListener getOnRefreshListener() {
        return () -> RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    protected VaultKeyId getInitialVaultKeyId() {
        return getArgumentVaultKeyId();
    }

    /**
     * A shared instance from the companion wins, and the cached fallback is dropped then, so a
     * later call without a shared instance fetches the activity-scoped model again. The fallback
     * path needs the fragment to be attached, since it calls requireActivity.
     */
    protected KeychainScreenViewModel getViewModel() {
        KeychainScreenViewModel sharedViewModel = KeychainScreenViewModel.Companion.getInstance();
        if (sharedViewModel == null) {
            if (viewModel == null) {
                viewModel = new ViewModelProvider(requireActivity()).get(KeychainScreenViewModel.class);
            }
            return viewModel;
        }
        if (viewModel != null) {
            viewModel = null;
        }
        return sharedViewModel;
    }

    public void refreshList() {
        getViewModel().updateList();
    }

    /**
     * Picker mode ignores long presses and returns false. A row that is already selected stays
     * selected, because onItemSelected would toggle it off.
     */
    @Override
    public boolean onLongItemSelected(int position, Point point, ContainerItem containerItem) {
        if (isIdentityPicker()) {
            return false;
        }
        if (!adapter.isSelected(position)) {
            onItemSelected(position, containerItem);
        }
        return true;
    }

    public void setSearchActive(boolean isSearchActive) {
        getViewModel().setSearchActive(isSearchActive);
        refreshList();
    }

    /**
     * The order matters: action mode ends and the list reloads first, then the navigation mode
     * returns to base, any remaining adapter selection is cleared and redrawn, and the send button
     * is turned off.
     */
    @Override
    public void onSelectionCleared() {
        finishSelection();
        getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.SetMode(NavigationMode.BaseMode.INSTANCE));
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
        getViewModel().updateIsFabSend(false);
    }

    /**
     * Subclasses return true to make taps on identities pick them and to disable long-press
     * selection.
     */
    protected boolean isIdentityPicker() {
        return false;
    }

    @Override
    public void onScreenOpened() {
        Analytics.getInstance().trackScreenOpened(Avo.OnScreen.KEYCHAIN);
    }

    /**
     * Called by the vault move strategy when the move finds conflicts; the selector closes before
     * the conflicts screen opens.
     */
    @Override
    public void onConflictsDetected(List sourceEntities, ConflictsResult conflictsInfo, VaultKeyId vaultKeyId, String action) {
        dismissVaultSelector();
        openConflictsScreen(sourceEntities, conflictsInfo, vaultKeyId, action);
    }

    public boolean onActionItemClicked(int itemId) {
        // The export slot is cleared and then refilled from the first selected row when it is a
        // plain or biometric key, so later share or export steps never use a key from an earlier
        // selection.
        List<Integer> positions = adapter.getSelectedPositions();
        getViewModel().setTempSshKeyDBModelForExport(null);
        if (!positions.isEmpty()) {
            ContainersAdapter.Item container = getViewModel().getFilteredContainers().get(positions.get(0));
            int type = container.getType();
            if (type == 1 || type == 3) {
                SshKeyVaultItem sshKey = container.sshKey;
                getViewModel().setTempSshKeyDBModelForExport(sshKeyAdapter.getItemByLocalId(sshKey.getIdInDatabase()));
            }
        }
        // Clear, copy, move and the select actions return at once, and copy and move keep the
        // selection for the vault selector. Delete and edit fall through to finishSelection below;
        // an unknown id returns false without touching the selection.
        switch (itemId) {
            case R.id.clear_selections:
                finishSelection();
                return true;
            case R.id.copy_to_vault:
                openVaultSelector("Copy");
                return true;
            case R.id.delete:
                deleteSelectedItems();
                break;
            case R.id.edit:
                editSelectedItems(positions);
                break;
            case R.id.move_to_vault:
                openVaultSelector("Move");
                return true;
            case R.id.select_identities:
                selectByType(0);
                return true;
            case R.id.select_ssh_keys:
                // Selecting SSH keys picks both plain (type 1) and biometric (type 3) keys.
                selectByType(1);
                selectByType(3);
                return true;
            default:
                return false;
        }
        finishSelection();
        return true;
    }

    @Override
    public void onKeychainItemSelected(Avo.KeychainItemLocation location, Avo.KeychainItem keychainItem) {
        trackItemSelection(location, keychainItem);
    }

    /**
     * Records the new-key event here, while openBiometricKeyGeneration records the add-key event,
     * so one click sends both.
     */
    public void onGenerateBiometricKeyClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Analytics.getInstance().trackNewKey(Avo.KeychainItem.BIOMETRIC_KEY, newKeyLocation);

        openBiometricKeyGeneration();
    }

    /**
     * Records the FIDO generate event and opens generation with the same requestId.
     */
    public void onGenerateFidoKeyClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        analytics.trackGenerateFido(requestId);

        openGenerateFidoKey(requestId);
    }

    /**
     * Records an add-key event for a generated SSH key and opens the generator.
     */
    public void onGenerateSshKeyClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Avo.KeychainItem keychainItem = Avo.KeychainItem.SSH_KEY;
        Analytics.getInstance().trackAddKey(Avo.AddKeyOption.GENERATE, requestId, newKeyLocation, keychainItem);

        openGenerateSshKey();
    }

    /**
     * Records an add-key event for an imported certificate before the file picker opens.
     */
    public void onImportCertificateClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Avo.KeychainItem keychainItem = Avo.KeychainItem.SSH_CERTIFICATE;
        Analytics.getInstance().trackAddKey(Avo.AddKeyOption.IMPORT, requestId, newKeyLocation, keychainItem);

        pickCertificateFile();
    }

    /**
     * Records an add-key event for an imported key before the file picker opens.
     */
    public void onImportKeyClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Avo.KeychainItem keychainItem = Avo.KeychainItem.SSH_KEY;
        Analytics.getInstance().trackAddKey(Avo.AddKeyOption.IMPORT, requestId, newKeyLocation, keychainItem);

        pickKeyFile();
    }

    /**
     * Cancelled picks and results without data are ignored. A result whose data holds no URI makes
     * requireNonNull throw, and a null import result ends silently. Errors while building the
     * route are logged and shown as an import-failed toast.
     */
    protected void onImportCertificateResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }

        EditKeyData editKeyData = keyImporter.importCertificateBlocking(Objects.requireNonNull(result.getData().getData()), requireContext());
        if (editKeyData == null) {
            return;
        }

        try {
            VaultKeyId vaultKeyId = getArgumentVaultKeyId();
            // A new item (id 0) whose only filled field is the imported certificate, in the vault
            // from the fragment arguments.
            KeychainNavGraphRoute navGraphRoute = new KeychainNavGraphRoute.EditSshKeyRoute(
                    Long.valueOf(0L),
                    "import_certificate_action",
                    "",
                    "",
                    "",
                    "",
                    editKeyData.getCertificate(),
                    vaultKeyId,
                    requestId,
                    false);
            getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(navGraphRoute));
        } catch (Throwable throwable) {
            Logger.INSTANCE.logError(throwable);
            Toast.makeText(requireContext(), getString(R.string.import_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same checks as the certificate import, plus an early return when the imported data carries
     * no key model.
     */
    protected void onImportKeyResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            return;
        }

        EditKeyData editKeyData = keyImporter.importKeyBlocking(Objects.requireNonNull(result.getData().getData()), requireContext());
        if (editKeyData == null) {
            return;
        }

        SshKeyDBModel sshKeyDBModel = editKeyData.getSshKeyDBModel();
        if (sshKeyDBModel == null) {
            return;
        }

        try {
            VaultKeyId vaultKeyId = getArgumentVaultKeyId();

            // The editor opens a new key (id 0) with the imported label, private key and public
            // key, and with empty passphrase and certificate.
            KeychainNavGraphRoute navGraphRoute = new KeychainNavGraphRoute.EditSshKeyRoute(
                    Long.valueOf(0L),
                    "import_key_action",
                    sshKeyDBModel.getLabel(),
                    "",
                    sshKeyDBModel.getPrivateKey(),
                    sshKeyDBModel.getPublicKey(),
                    "",
                    vaultKeyId,
                    requestId,
                    false);

            getViewModel().sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(navGraphRoute));
        } catch (Throwable throwable) {
            Logger.INSTANCE.logError(throwable);
            Toast.makeText(requireContext(), getString(R.string.import_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreateMenu() {
        // The menu is inflated into a standalone MenuBuilder, not into a toolbar, and only its
        // item list is passed on. With nothing selected the method stops after inflation and the
        // send button state is left as it was.
        MenuBuilder menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getBottomAppBarMenu(), menu);
        List<Integer> positions = adapter.getSelectedPositions();
        if (positions.isEmpty()) return;

        ArrayList<ContainersAdapter.Item> selectedItems = new ArrayList<>();
        for (Integer position : positions) {
            selectedItems.add(getViewModel().getFilteredContainers().get(position));
        }
        // The send button is offered only when exactly one row is selected and it is a plain or
        // biometric key.
        if (selectedItems.size() == 1) {
            ContainersAdapter.Item container = selectedItems.get(0);
            if (container.getType() != 1 && container.getType() != 3) {
                getViewModel().updateIsFabSend(false);
            } else {
                getViewModel().updateIsFabSend(true);
            }
        } else {
            getViewModel().updateIsFabSend(false);
        }
        menu.setGroupVisible(R.id.menu_group_individual, true);
        hideEmptyOverflowItem(menu);
        contextMenus.setContainers(getViewModel().getFilteredContainers());

        // The context-menu helper gets the current filtered list and is tied to the view
        // lifecycle; its callback publishes the action-mode state for this menu and selection.
        contextMenus.register(getViewLifecycleOwner(), menu, positions, () -> this.sendMenuSelectionAction(menu, selectedItems));
    }

    /**
     * Records the paste event and hands the clipboard text to pasteCertificate.
     */
    public void onPasteCertificateClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Avo.KeychainItem keychainItem = Avo.KeychainItem.SSH_CERTIFICATE;
        Analytics.getInstance().trackAddKey(Avo.AddKeyOption.PASTE, requestId, newKeyLocation, keychainItem);

        pasteCertificate(clipboardHelper.readClipboardText());
    }

    @Override
    public boolean onItemSelected(int position, ContainerItem containerItem) {
        if (adapter.getSelectionMode()) {
            onItemClicked(position, containerItem);
        } else {
            if (!actionMode.isActive()) {
                if (adapter.toggleSelection(position)) {
                    containerItem.onSelectionChanged(adapter.isSelected(position), adapter.getSelectionFlags());
                    actionMode.start(this);
                }
            } else {
                onItemClicked(position, containerItem);
            }
        }
        return true;
    }

    /**
     * Records the paste event and hands the clipboard text to pasteKey, which decides whether a
     * public key can be derived.
     */
    public void onPasteKeyClicked() {
        Avo.NewKeyLocation newKeyLocation = Avo.NewKeyLocation.KEYCHAIN;
        Avo.KeychainItem keychainItem = Avo.KeychainItem.SSH_KEY;
        Analytics.getInstance().trackAddKey(Avo.AddKeyOption.PASTE, requestId, newKeyLocation, keychainItem);

        pasteKey(clipboardHelper.readClipboardText());
    }

    /**
     * Works only during action mode, passes the click check, and needs exactly one selected plain
     * or biometric key; anything else is ignored.
     */
    public void onSendClicked() {
        if (isClickAllowed() && actionMode.isActive()) {
            List<Integer> positions = adapter.getSelectedPositions();
            if (positions.size() == 1) {
                ContainersAdapter.Item container = getViewModel().getFilteredContainers().get(positions.get(0));
                if (container.getType() == 1) {
                    Analytics.getInstance().trackShareKeyClicked(false);
                    exportSshKey(container);
                    return;
                }
                if (container.getType() == 3) {
                    Analytics.getInstance().trackShareKeyClicked(true);
                    exportSshKey(container);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts collecting the view model's compose actions before the launchers are registered,
        // tied to this fragment.
        KeychainFragmentObservers.observeFlow(this, getViewModel().getComposeActions());

        exportFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleExportResult);

        importKeyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImportKeyResult);

        importCertificateLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImportCertificateResult);

        keyExporter = new SshKeyExporter(kotlinx.coroutines.Dispatchers.getIO(), TermiusApplication.getInstance().getContentResolver(), Logger.INSTANCE);

        vaultWizardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::handleVaultWizardResult);

        // The helpers, the deletion controller and the view model's picker flag and target vault
        // are set up only when both helpers are still null.
        if (identityActions == null && multiKeyActions == null) {
            identityActions = new IdentityActions(RepositoryProvider.getInstance().getHostDBAdapter(),
                    RepositoryProvider.getInstance().getSshConfigIdentityDBAdapter(),
                    RepositoryProvider.getInstance().getIdentityDBAdapter()) {
                @Override
                public void openIdentityEditor(Identity identity) {
                    KeychainFragment.this.getViewModel()
                            .sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.EditIdentityRoute(Long.valueOf(identity.getId()),
                                    VaultKeyId.Companion.getDefault(), KeychainFragment.this.isIdentityPicker())));
                }
            };
            multiKeyActions = new SelectionListener() {
                @Override
                public void onKeySelected(SshMultiKeyItem item) {
                    KeychainFragment.this.getViewModel()
                            .sendFragmentAction(new KeychainScreenViewModel.Action.Navigate(new KeychainNavGraphRoute.EditMultiKeyRoute(item.getId(),
                                    item.getName(), item.getUsername(), item.getType(), item.getVaultKeyId())));
                }
            };
            multiKeyManager = new KeyDeletionController(new MaterialAlertDialogBuilder(requireContext()));
            // After deletions the controller posts an IdentityUpdatedEvent, which
            // onUpdateIdentityEvent turns into a list reload while this fragment is registered.
            multiKeyManager.setCallback(() -> EventBus.getDefault().post(new IdentityUpdatedEvent()));
            getViewModel().setIdentityPicker(isIdentityPicker());
            getViewModel().setTargetVaultKeyId(getInitialVaultKeyId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The swipe-refresh recycler layout is inflated into the grid layout's content frame
        // before the recycler is set up.
        View view = inflater.inflate(R.layout.grid_view_layout, container, false);
        inflater.inflate(R.layout.swipable_recycler_fragment,
                (FrameLayout) view.findViewById(R.id.content_frame));
        setupRecyclerView(view);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.setup(swipeRefreshLayout);
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(getOnRefreshListener());
        // The grid starts with one span; layoutListener sets the real span count once the recycler
        // has been measured.
        gridLayoutManager = new GridLayoutManager(requireActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Observed with the view lifecycle, so the spinner updates stop when the view is
        // destroyed.
        TermiusStorage.getInstance().getSyncInProgressStore()
                .observe(getViewLifecycleOwner(), value -> toRefresh(value));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the global layout listener here keeps the view tree from calling back into this
        // fragment after its view is gone.
        subscriptions.clear();
        if (recyclerView != null) {
            recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Unregistering on pause pairs with the registration in onResume, so identity events only
        // arrive while the screen is in front.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, before the fragment registers for events.
        refreshList();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Swipe-to-refresh follows the stored setting each time the fragment starts; the view can
        // be missing, hence the null check.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(TermiusStorage.getInstance().isSwipeRefreshEnabled());
        }
    }

    /**
     * Receives the events posted by the deletion controller's callback and reloads the list.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onUpdateIdentityEvent(IdentityUpdatedEvent identityUpdatedEvent) {
        refreshList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the view model's filtered items to the adapter created in onCreateView, so this
        // must run after the view has been built.
        KeychainFragmentObservers.observeKeychainScreen(this, getViewModel().getFilteredItems(), getViewModel(), adapter);
    }

    public void onPrepareActionMenu() {
    }

    @Override
    public void onVaultSelected(EntryType entryType) {
        List<ContainersAdapter.Item> selectedContainers = getSelectedContainers();
        if (selectedContainers.isEmpty()) {
            dismissVaultSelector();
            return;
        }

        VaultKeyId sourceVaultId = getContainerVaultKeyId(selectedContainers.get(0));
        VaultKeyId targetVaultId = entryType.getVaultKeyId();
        if (isSelectionInVault(selectedContainers, sourceVaultId) && isSameVault(sourceVaultId, targetVaultId)) {
            dismissVaultSelector();
            return;
        }

        List<SyncableModel> selectedModels = getSelectedDbModels(selectedContainers);
        List<SyncableModel> filteredModels = DatabaseRepository.Companion.filterModelsNotInVault(
                selectedModels,
                targetVaultId
        );
        String action = entryType.getAction();
        // Starts a new wizard id and records the vault change before the copy or move runs, so the
        // later action event and any conflict screen share this id.
        trackVaultChange(entryType.getAction(), VaultUtils.isSharedVault(targetVaultId));

        // Copy runs at once and is recorded here. Move goes to the strategy, which reports through
        // onConfirmMove or onConflictsDetected. In every case the selection ends, the list reloads
        // and a full sync starts.
        switch (action) {
            case "Copy":
                VaultModelCopier.companion.copyModels(filteredModels, targetVaultId, entryType.getCredentialsMode());
                trackVaultAction(action);
                break;
            case "Move":
                moveToVaultPresenter.moveToVault(filteredModels, targetVaultId, entryType.getCredentialsMode(), "context_menu", this);
                break;
        }
        finishSelection();
        refreshList();
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    @Override
    public void onConfirmMove(VaultMoveResult result) {
        if (vaultSelectorDialog != null) {
            vaultSelectorDialog.dismiss();
        }
        trackVaultAction("Move");
    }

    /**
     * Fills two arrays as long as the selection, with -1 as the default: identity ids in one, list
     * positions of plain and biometric keys in the other. Example: selection [0, 2], where row 0
     * is identity 5 and row 2 is a key, gives [5, -1] and [-1, 2]. Multi keys stay -1 in both
     * arrays, and keys are handled before identities.
     */
    public void deleteSelectedItems() {
        List<Integer> positions = adapter.getSelectedPositions();
        if (positions.isEmpty()) {
            return;
        }
        // Deletions redraw without the 300 ms delay that handleSelectionClick uses.
        adapter.setDelayMillis(0L);
        long[] identityIds = new long[positions.size()];
        long[] sshKeyPositions = new long[positions.size()];
        for (int i = 0; i < positions.size(); i++) {
            identityIds[i] = -1L;
            sshKeyPositions[i] = -1L;
            int position = positions.get(i);
            if (getViewModel().getFilteredContainers().get(position).getType() == 0) {
                identityIds[i] = getViewModel().getFilteredContainers().get(position).identity.getId();
            } else if (getViewModel().getFilteredContainers().get(position).getType() == 1
                    || getViewModel().getFilteredContainers().get(position).getType() == 3) {
                sshKeyPositions[i] = position;
            }
        }
        deleteSshKeys(sshKeyPositions);
        identityActions.deleteIdentities(identityIds, this);
        refreshList();
    }

    public interface Marker {
    }

    /**
     * Posted after key deletions and received by onUpdateIdentityEvent to reload the list.
     */
    public static class IdentityUpdatedEvent {
    }
}
