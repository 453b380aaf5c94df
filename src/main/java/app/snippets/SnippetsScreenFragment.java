/*
 * Shows snippets and snippet packages in one RecyclerView list and lets the user run, edit,
 * delete, duplicate, share and drag them, or copy and move them between vaults. The adapter
 * renders the view model's filtered containers, and each selection index the adapter reports is
 * mapped back into that same list to reach a snippet row (type 0) or a package row (type 1).
 * Navigation and mode changes are sent to SnippetsScreenViewModel as fragment actions instead of
 * starting screens directly. Data changes go through the API adapters; the list is then reloaded
 * for the current package and a full sync is started. Lifecycle order matters: onCreate registers
 * the result launchers and the edit listener, onCreateView builds the adapter, and onViewCreated
 * binds the list observer to that adapter.
 */
package app.snippets;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.adapters.SnippetDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetHostDBAdapter;
import com.server.auditor.ssh.client.database.adapters.SnippetPackageDBAdapter;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SnippetHostDBModel;
import com.server.auditor.ssh.client.database.models.SnippetPackageDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs;
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import app.snippets.SnippetsPackagesAdapter.ContainerPickerListener;
import com.server.auditor.ssh.client.fragments.hostngroups.GridSpacingDecoration;
import com.server.auditor.ssh.client.fragments.hostngroups.MenuItemsHelper;
import com.server.auditor.ssh.client.interactors.ConflictsChecker;
import com.server.auditor.ssh.client.interactors.SnippetDuplicateInteractor;
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.models.snippet.SnippetSourceOrigin;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.SnippetsNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;
import com.server.auditor.ssh.client.synchronization.api.adapters.ApiAdapterAbstract;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.SnippetEditorListener;
import com.server.auditor.ssh.client.widget.SnippetVaultSelectorSheet;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorCallback;

import logging.Logger;

import analytics.mapping.AvoEnumMapper;

import app.di.RepositoryProvider;
import app.di.ServiceLocator;
import app.helpers.ResourceFlags;
import app.helpers.SnackbarHelper;
import app.helpers.VaultMenuHelper;
import app.subscription.SyncKeysSettings;
import app.vaults.filter.VaultFilter;
import app.vaults.ui.VaultAccessLevel;
import app.vaults.ui.VaultKeyService;
import app.vaults.ui.VaultMoveResult;

import vaultflow.EntryType;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import recycler.RecyclerDecorator;
import screenhelpers.ScreenSetupHelper;

import avoevents.MoveVaultEvent;
import avoevents.ChangeVaultEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import dialogs.DialogBuilderWrapper;

import conflicts.ArgsMapper;
import conflicts.ConflictsResult;

import actionmode.ActionModeHelper;

import duplication.SnippetDuplicator;

import vault.copy.VaultModelCopier;

import filters.SyncableModelFilter;

import holders.SnippetItemViewHolder;

import dragging.SnippetDragShadowBuilder;

import storage.VaultRepository;

import vaultmove.VaultMoveStrategy;

/**
 * The fragment implements every callback interface it needs, so the adapter, the duplicate
 * interactor, the vault selector sheets and the move strategy all call back into this one instance
 * and share its selection and sheet fields.
 */
public class SnippetsScreenFragment extends Fragment implements ActionModeHelper.ActionModeCallback, ContainerPickerListener, SnippetDuplicateInteractor.Callback, VaultSelectorCallback, VaultMoveStrategy.Callback, SnippetEditorListener {

    /**
     * Filled lazily by getViewModel(), so other code should read it through that method rather
     * than this field.
     */
    protected SnippetsScreenViewModel viewModel;
    protected RecyclerView recyclerView;
    protected CoordinatorLayout snackbarZone;
    /**
     * Tracks whether contextual multi-select mode is on; start, refresh and finish are all driven
     * from this fragment.
     */
    protected ActionModeHelper actionModeHelper = new ActionModeHelper();
    protected SnippetsPackagesAdapter adapter;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created once in onCreate; calling onSyncResult with a snippet's local id opens the snippet
     * editor for it.
     */
    private SyncHelper editRequestListener;
    /**
     * Both launchers must be registered in onCreate, before the fragment is started, as the
     * Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> snippetResultLauncher;
    /**
     * Receives results from the conflicts screens, which reach onCopyResult.
     */
    private ActivityResultLauncher<Intent> conflictsResultLauncher;
    private SnippetDuplicateInteractor snippetInteractor;
    /**
     * Attached to the RecyclerView in onCreateView and detached in onDestroyView.
     */
    private final RecyclerDecorator autoScrollHelper = new RecyclerDecorator();
    /**
     * Credentials-sharing sheet opened by showEditorVaultSheet; it reports back through
     * onVaultFlowConfirmed.
     */
    private SnippetVaultSelectorSheet editorVaultSheet;
    /**
     * Vault picker opened from the context menu; it reports back through onVaultSelected and is
     * cleared when dismissed.
     */
    private VaultSelectorBottomSheet vaultSelectorSheet;
    /**
     * Vault picker opened while dropping snippets on a package; onVaultPicked dismisses it after a
     * confirmed choice.
     */
    private SnippetVaultSelectorSheet vaultSheet;
    private boolean pendingSelection;
    // Models of the last vault action, gathered before the selection is reset.
    private List<SyncableModel> vaultActionModels = new ArrayList<>();

    /**
     * Vault handed to the editor when a new snippet is created in openNewSnippet.
     */
    protected VaultKeyId currentVaultKeyId = VaultKeyId.Companion.getDefault();
    private boolean initialized = false;
    private final ResourceFlags loadingHelper = new ResourceFlags();
    private final Analytics analytics = Analytics.getInstance();
    /**
     * Both database adapters look up models by the local ids carried in the list items.
     */
    private final SnippetPackageDBAdapter packageDb = RepositoryProvider.getInstance().getSnippetPackageDBAdapter();
    private final SnippetDBAdapter snippetDb = RepositoryProvider.getInstance().getSnippetDBAdapter();
    /**
     * Parses a snippet's script structure so executeSnippet can choose between running directly
     * and asking for variables first.
     */
    private final SnippetVariablesInteractor snippetRunChecker = new SnippetVariablesInteractor(TermiusStorage.getInstance());
    private final ConflictsChecker conflictChecker = new ConflictsChecker();
    private final ScreenSetupHelper conflictStorage = new ScreenSetupHelper();
    private final VaultFilter featureFlags = VaultFilter.COMPANION.createVaultFilter();
    private final TermiusStorage app = TermiusStorage.getInstance();
    private final VaultMenuHelper menuHelper = new VaultMenuHelper();
    /**
     * Its canUseVaultKeyBlocking calls run on the calling thread, which is the UI thread during a
     * drop.
     */
    private final VaultKeyService vaultAccessChecker = new VaultKeyService(VaultRepository.Companion.getInstance(), ServiceLocator.INSTANCE.getWorkerDispatcher(), TermiusStorage.getInstance());
    private final SyncKeysSettings syncKeysSettings = new SyncKeysSettings(app.getInsensitiveKeyValueRepository());
    /**
     * Runs vault moves; it reports back either through this fragment or through an anonymous
     * callback created in startMoveDialog.
     */
    private final VaultMoveStrategy snippetMover = new VaultMoveStrategy(syncKeysSettings);

    /**
     * The same listener is set on the parent layout and handed to the adapter, so item views and
     * empty space both route drag events to onDrag.
     */
    private final View.OnDragListener dragListener = (v, dragEvent) -> onDrag(v, dragEvent);

    /**
     * Uses dismissAllowingStateLoss, so the sheet can be closed even after the fragment's state is
     * saved; clearing the field makes a second call a no-op.
     */
    private void dismissVaultSheet() {
        if (vaultSelectorSheet != null) {
            vaultSelectorSheet.dismissAllowingStateLoss();
            vaultSelectorSheet = null;
        }
    }

    /**
     * Both dialog buttons share this handler; only the positive button deletes and ends the
     * selection, and either button then closes the dialog.
     */
    private void confirmDelete(List<Integer> selectedItems, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteSelectedItems(selectedItems);
            refreshSelection();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Builds typed identifiers for the shared-vault setup flow. Snippet rows use the runtime class
     * of the database model, package rows always use SnippetPackageDBModel, and rows of any other
     * type are skipped.
     */
    private List<TypedEntityIdentifier> getSelectedSnippetIdentifiers() {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        List<Integer> selectedIndexes = adapter.getSelectedPositions();
        for (int position : selectedIndexes) {
            SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(position);
            if (item.getType() == 0) {
                long localId = item.snippet.getId();
                SyncableModel dbModel = snippetDb.getItemByLocalId(localId);
                identifiers.add(new TypedEntityIdentifier(dbModel.getIdInDatabase(), dbModel.getClass()));
            } else if (item.getType() == 1) {
                long localId = item.packageItem.getId();
                SyncableModel dbModel = packageDb.getItemByLocalId(localId);
                identifiers.add(new TypedEntityIdentifier(dbModel.getIdInDatabase(), SnippetPackageDBModel.class));
            }
        }
        return identifiers;
    }

    /**
     * If every snippet already sits in the package's vault, only the package id changes; otherwise
     * the move goes through startMoveDialog with the "item_depended" mode.
     */
    private void moveItemsIntoPackage(List<SnippetDBModel> snippets, SnippetPackageDBModel targetPackage) {
        if (allSnippetsInVault(snippets, targetPackage)) {
            moveSnippetsToPackage(targetPackage, snippets);
        } else {
            startMoveDialog(snippets, targetPackage, "item_depended");
        }
    }

    /**
     * Turns list rows into database models, preferring the snippet field over the package field.
     * Rows whose model no longer exists locally are dropped, so the result can be shorter than the
     * input.
     */
    private List<SyncableModel> getSnippetModelsFromItems(List<SnippetsPackagesAdapter.ListItem> items) {
        List<SyncableModel> models = new ArrayList<>();
        for (SnippetsPackagesAdapter.ListItem item : items) {
            SnippetItem snippet = item.snippet;
            if (snippet != null) {
                long localId = snippet.getId();
                SnippetDBModel model = snippetDb.getItemByLocalId(localId);
                if (model != null) {
                    models.add(model);
                }
            } else {
                PackageItem pkg = item.packageItem;
                if (pkg != null) {
                    long localId = pkg.getId();
                    SnippetPackageDBModel model = packageDb.getItemByLocalId(localId);
                    if (model != null) {
                        models.add(model);
                    }
                }
            }
        }
        return models;
    }

    /**
     * Both helper calls set the target package id on the same model objects in memory.
     * newSnippetModels holds every non-null snippet, while snippetModelsWithCurrentVaultKeyId
     * holds only those already in the package's vault.
     */
    private void startMoveDialog(List<SnippetDBModel> snippets, SnippetPackageDBModel targetPackage, String source) {
        VaultKeyId targetVaultKeyId = targetPackage.getVaultKeyId();
        List<SnippetDBModel> newSnippetModels = updatePackageIds(snippets, targetPackage);
        List<SnippetDBModel> snippetModelsWithCurrentVaultKeyId = filterByVaultAndSetPackage(snippets, targetPackage);
        // The third argument sits where applyVaultAction passes the credentials mode, and the
        // fourth names the origin of the move.
        snippetMover.moveToVault(
                newSnippetModels,
                targetVaultKeyId,
                source,
                "drag_and_drop",
                new VaultMoveStrategy.Callback() {
                    @Override
                    public void onConfirmMove(VaultMoveResult result) {
                        // Snippets that were already in the target vault are saved here with the
                        // new package id, since only the package id changes for them.
                        setPackageIdForAll(snippetModelsWithCurrentVaultKeyId, targetPackage.getIdInDatabase());
                        showDragSnackbar(newSnippetModels.size(), targetVaultKeyId);
                        refreshList(getViewModel().getCurrentPackageId());
                        // Reloading before the sync shows the local change at once; the sync then
                        // pushes it out.
                        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
                    }

                    @Override
                    public void onConflictsDetected(List failedToMoveItems, ConflictsResult moveData, VaultKeyId targetVaultKeyId, String limitResultType) {
                        // Both vault sheets are closed before the conflicts screen opens, so no
                        // sheet remains over it.
                        hideVaultSelectorSheet();
                        dismissEditorSheet();
                        handleMoveResult(failedToMoveItems, moveData, targetVaultKeyId, limitResultType, "drag_and_drop", targetPackage.getIdInDatabase());
                    }
                });
    }

    /**
     * Collects local ids of selected snippet rows only; package rows are ignored, so a selection
     * of packages alone gives an empty list and onDragDrop refuses the drop.
     */
    private List<Long> getSelectedSnippetIds(List<Integer> indexes) {
        List<Long> ids = new ArrayList<>();
        for (int position : indexes) {
            SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(position);
            if (item.getType() == 0) {
                long localId = item.snippet.getId();
                ids.add(localId);
            }
        }
        return ids;
    }

    /**
     * Changes only the package id of each snippet, with no vault change, and saves each one; null
     * entries are skipped. The list reload and sync run once after the loop, not per snippet.
     */
    private void moveSnippetsToPackage(SnippetPackageDBModel targetPackage, List<SnippetDBModel> snippets) {
        for (SnippetDBModel snippet : snippets) {
            if (snippet != null) {
                snippet.setPackageId(targetPackage.getIdInDatabase());
                RepositoryProvider.getInstance().getSnippetApiAdapter().putItem(snippet);
            }
        }
        refreshList(getViewModel().getCurrentPackageId());
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * An empty selection opens no dialog.
     */
    private void deleteSelected() {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if (selectedItems.isEmpty()) return;
        showDeleteDialog(selectedItems);
    }

    /**
     * Launched through conflictsResultLauncher, so its result reaches onCopyResult. targetEntityId
     * is unboxed, so callers must pass a non-null value; the context-menu path passes -1L and the
     * drop path passes the package id.
     */
    private void openOrdinaryConflictsScreen(VaultKeyId targetVaultKeyId, String vaultName, ConflictsArgData[] conflicts, SourceEntitiesArgData[] sourceEntities, String limitResultType, Long targetEntityId) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");
        Bundle screenArgs = new OrdinaryConflictsScreenArgs.Builder(
                limitResultType,
                getViewModel().getVaultWizardId(),
                targetEntityId.longValue(),
                targetVaultKeyId,
                vaultName,
                sourceEntities,
                conflicts
        ).build().toBundle();
        intent.putExtras(screenArgs);
        conflictsResultLauncher.launch(intent);
    }

    /**
     * Clears the adapter's selection before ending action mode, so no selected rows remain when
     * the list reloads.
     */
    private void clearSelectionAndRefresh() {
        adapter.clearSelection();
        refreshSelection();
    }

    /**
     * Same launch as the ordinary conflicts screen, but with its own action and an extra fixed
     * text argument; the result also reaches onCopyResult.
     */
    private void openPfConflictsScreen(VaultKeyId targetVaultKeyId, String vaultName, ConflictsArgData[] conflicts, SourceEntitiesArgData[] sourceEntities, String limitResultType, Long targetEntityId) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        Bundle screenArgs = new PortForwardingConflictArgs.Builder(
                limitResultType,
                getViewModel().getVaultWizardId(),
                targetEntityId.longValue(),
                "No conflicts",
                targetVaultKeyId,
                vaultName,
                sourceEntities,
                conflicts
        ).build().toBundle();
        intent.putExtras(screenArgs);
        conflictsResultLauncher.launch(intent);
    }

    /**
     * Drops package rows from the selection so that a drag carries snippets only; action mode is
     * refreshed after each change so the selection count stays correct.
     */
    private void deselectPackages() {
        List<Integer> selectedItems = adapter.getSelectedPositions();

        for (int i = 0; i < selectedItems.size(); i++) {
            int position = selectedItems.get(i);
            SnippetsPackagesAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(position);

            if (listItem.getType() == 1) {
                adapter.toggleSelection(position);
                adapter.notifyItemChanged(position);
                actionModeHelper.refresh(this);
            }
        }
    }

    /**
     * A fresh random wizard id ties the analytics event to the flow it opens.
     */
    private void openSetupTeamVaultFlow(List<TypedEntityIdentifier> ids, Avo.OpenedFrom analyticsOpenedFromParam) {
        String vaultWizardId = UUID.randomUUID().toString();
        analytics.trackSetupTeamVaultOpened(analyticsOpenedFromParam, vaultWizardId);
        NavigationPopUpWhenLargeActivity.Companion.start(requireActivity(), new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(ids, vaultWizardId))
        );
    }

    /**
     * Duplicates the first selected row through the interactor created in onCreate, carrying over
     * its package id and shared flag. canDuplicate reads index 0, so this path expects at least
     * one selected row.
     */
    private void duplicateSnippet() {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if (canDuplicate(selectedItems)) {
            int position = selectedItems.get(0);
            SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(position);

            SnippetItem snippetItem = new SnippetItem(item.snippet);

            snippetItem.setPackageId(item.snippet.getPackageId());
            snippetItem.setShared(item.snippet.isShared());

            snippetInteractor.duplicate(snippetItem);
        }
    }

    /**
     * Scans every non-deleted snippet-host link for ones that belong to the old snippet and posts
     * a copy of each for the new snippet. Example: if snippet 5 links hosts 10 and 11, two links
     * (newId, 10) and (newId, 11) are posted.
     */
    private void copyHostsToSnippet(long currentId, long newId) {
        DbAdapterAbstract daa = RepositoryProvider.getInstance().getSnippetHostDBAdapter();
        ApiAdapterAbstract aaa = RepositoryProvider.getInstance().getSnippetHostApiAdapter();
        List<SnippetHostDBModel> list = (List<SnippetHostDBModel>) daa.getItemListWhichNotDeleted();
        List<Long> ids = list.stream()
                .filter(m -> m.getSnippetId() == currentId)
                .map(SnippetHostDBModel::getHostId)
                .collect(Collectors.toList());
        for (Long id: ids) {
            aaa.postItem(new SnippetHostDBModel(newId, id));
        }
    }

    /**
     * Chooses how dropped snippets reach a package. Example: a shared package with one unshared
     * snippet that has host links opens the vault selector; with no host links it goes straight to
     * the move dialog. An unshared package with any shared snippet also goes to the move dialog,
     * and only when sharing states match does movePackageItems run.
     */
    private void checkAndMovePackage(List<Long> ids, SnippetPackageDBModel targetPackage) {
        // Any snippet whose vault key cannot be used, or a package whose key cannot be used, stops
        // the move with an owner-only alert.
        if (!canEditPackage(ids, targetPackage)) {
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.alert_edit_only_owner)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            return;
        }

        List<SnippetDBModel> models = getSnippetModelsByLocalIds(ids);
        // Ids that no longer resolve to snippets are dropped; if none remain, nothing happens.
        if (models.isEmpty()) return;

        // Both flags depend on the package's shared state, so at most one of them can be true.
        boolean hasShared = hasSharedSnippet(models, targetPackage);
        boolean hasNonShared = hasUnsharedSnippet(models, targetPackage);

        if (hasNonShared) {
            if (hasSnippetHosts(models)) {
                showVaultSelectorForPackage(models, targetPackage);
            } else {
                startMoveDialog(models, targetPackage, "no_credentials_sharing");
            }
        } else if (hasShared) {
            startMoveDialog(models, targetPackage, "no_credentials_sharing");
        } else {
            movePackageItems(models, targetPackage);
        }
    }

    /**
     * Editing works only when exactly one row is selected; snippets open the snippet editor and
     * packages open the package editor.
     */
    private void editSelected() {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if(selectedItems == null || selectedItems.size() != 1) return;
        SnippetsPackagesAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(selectedItems.get(0));
        if (listItem.getType() == 0) {
            Analytics.getInstance().trackEditSnippetOpened();
            editRequestListener.onSyncResult(listItem.snippet.getId());
        } else if (listItem.getType() == 1) {
            openEditPackage(listItem.packageItem.getId());
        }
    }

    /**
     * realPosition is the adapter position of the view that got the drop, and onDragDrop only
     * calls this for package rows. A package that is gone from the database makes the drop do
     * nothing.
     */
    private void moveToPackageAt(List<Long> ids, int realPosition) {
        SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(realPosition);
        long packageId = item.packageItem.getId();

        SnippetPackageDBModel targetPackage = packageDb.getItemByLocalId(packageId);
        if (targetPackage == null) {
            return;
        }
        checkAndMovePackage(ids, targetPackage);
    }

    /**
     * Uses plain dismiss, unlike dismissVaultSheet, and clears the field so a later call does
     * nothing.
     */
    private void hideVaultSelectorSheet() {
        if (vaultSelectorSheet != null) {
            vaultSelectorSheet.dismiss();
            vaultSelectorSheet = null;
        }
    }

    /**
     * Changes the given models in place and returns the same objects without nulls; nothing is
     * saved here.
     */
    private List<SnippetDBModel> updatePackageIds(List<SnippetDBModel> models, SnippetPackageDBModel targetPackage) {
        List<SnippetDBModel> result = new ArrayList<>();
        for (SnippetDBModel model : models) {
            if (model != null) {
                model.setPackageId(targetPackage.getIdInDatabase());
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Keeps only snippets whose vault key equals the package's and sets their package id;
     * Objects.equals also lets two null keys match.
     */
    private List<SnippetDBModel> filterByVaultAndSetPackage(List<SnippetDBModel> models, SnippetPackageDBModel targetPackage) {
        List<SnippetDBModel> result = new ArrayList<>();
        for (SnippetDBModel model : models) {
            if (model != null && Objects.equals(model.getVaultKeyId(), targetPackage.getVaultKeyId())) {
                model.setPackageId(targetPackage.getIdInDatabase());
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Only result code 1001 from the conflicts screens reloads the list; any other code is
     * ignored.
     */
    private void onCopyResult(ActivityResult result) {
        int code = result.getResultCode();
        if (code == 1001) {
            refreshList(getViewModel().getCurrentPackageId());
        }
    }

    /**
     * Snippet data wins over package data; a row with neither falls back to the default vault key.
     */
    private VaultKeyId getVaultKeyIdOf(SnippetsPackagesAdapter.ListItem item) {
        if (item.snippet != null) return item.snippet.getVaultKeyId();
        if (item.packageItem != null)       return item.packageItem.getVaultKeyId();
        return VaultKeyId.Companion.getDefault();
    }

    /**
     * Deleting a package first deletes every snippet inside it, so the count sent to analytics is
     * the selected snippets plus the contents of selected packages. Example: two snippets and one
     * package holding three gives 5. The reload runs after the loop, so positions stay valid while
     * they are resolved.
     */
    private void deleteSelectedItems(List<Integer> selectedItems) {
        // Resets the selection delay that onItemActivated sets to 300 ms.
        adapter.setSelectionDelay(0L);
        int snippetsCount = 0;
        for (int i = 0; i < selectedItems.size(); i++) {
            int pos = selectedItems.get(i);
            SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(pos);

            if (item.getType() == 0) {
                deleteSnippetWithDependencies(snippetDb.getItemByLocalId(item.snippet.getId()));
                ++snippetsCount;
            } else if (item.getType() == 1) {
                long pkgId = item.packageItem.getId();

                // Eliminar snippets dentro del paquete
                List<SnippetDBModel> snippetsList = snippetDb.getSnippetModelsByPackageId(pkgId);
                for (SnippetDBModel snippet : snippetsList) {
                    deleteSnippetWithDependencies(snippet);
                    ++snippetsCount;
                }

                // Eliminar el paquete
                SnippetPackageDBModel pkg = packageDb.getItemByLocalId(pkgId);
                // The package is deleted after its snippets, so they are removed before their
                // container.
                RepositoryProvider.getInstance().getSnippetPackageApiAdapter().deleteItem(pkg);
                Analytics.getInstance().trackPackageDeleted(pkg);
            }
        }
        sendSnippetsCountAnalytics(snippetsCount);
        // One full sync and one reload run for the whole batch.
        editRequestListener.runFullSync();
        refreshList(getViewModel().getCurrentPackageId());
    }

    /**
     * Package rows are checked first. A row with neither a package nor a snippet returns null, and
     * showSingleDeleteDialog then shows nothing.
     */
    private DeleteDialogData buildDeleteDialogData(SnippetsPackagesAdapter.ListItem item) {
        String title;
        String message;

        if (item.packageItem != null) {
            PackageItem pkg = item.packageItem;
            title = getString(R.string.snippets_delete_title, pkg.getLabel());
            message = getString(R.string.package_delete_message);
            return new DeleteDialogData(title, message);
        } else if (item.snippet != null) {
            SnippetItem snippet = item.snippet;
            title = getString(R.string.snippets_delete_title, snippet.getTitle());
            message = getString(R.string.snippet_delete_message);
            return new DeleteDialogData(title, message);
        }
        return null;
    }

    /**
     * Holds the title and message of a single-item delete dialog, read through the static
     * accessors.
     */
    private static class DeleteDialogData {
        private String title;
        private String message;

        DeleteDialogData(String title, String message) {
            this.title = title;
            this.message = message;
        }

        static String getMessage(DeleteDialogData data) {
            return data.message;
        }
        static String getTitle(DeleteDialogData data) {
            return data.title;
        }
    }

    /**
     * An action that does not map to an analytics value returns before a new wizard id is made, so
     * the previous id stays. Otherwise a fresh wizard id is stored on the view model, where later
     * move, sharing and conflicts events read it.
     */
    private void sendChangeVaultAnalytics(String discrimantor, boolean multiKeyVault) {
        AvoEnumMapper.Companion mapper = AvoEnumMapper.Companion;
        Avo.ChangeVaultAction actionType = mapper.toChangeVaultAction(discrimantor);

        if (actionType == null) {
            return;
        }

        getViewModel().setVaultWizardId(UUID.randomUUID().toString());

        List<SyncableModel> selectedModels = getSnippetModelsFromItems(getSelectedContainers());

        if (selectedModels.isEmpty()) {
            return;
        }

        // The current vault is reported from the first selected model only, even when the
        // selection spans vaults.
        SyncableModel firstModel = selectedModels.get(0);

        Avo.ChangeToVault changeTo = mapper.toChangeToVault(multiKeyVault);
        Avo.CurrentVault currentVault = mapper.toCurrentVault(firstModel.getVaultKeyId());

        Avo.Entity entity = mapper.toEntityFromModels(selectedModels);

        ChangeVaultEvent props = new ChangeVaultEvent(
                actionType,
                Avo.ChangeVaultSource.CONTEXT_MENU,
                entity,
                getViewModel().getVaultWizardId(),
                changeTo,
                currentVault
        );

        Analytics.getInstance().trackChangeVaultStarted(props);
    }

    /**
     * Reads vaultActionModels because the selection is already reset by the time a copy or move
     * finishes, so the selected rows can no longer be read.
     */
    private void sendMoveAnalytics(String actionDiscriminator) {
        AvoEnumMapper.Companion mapper = AvoEnumMapper.Companion;
        Avo.ChangeVaultAction action = mapper.toChangeVaultAction(actionDiscriminator);

        if (action == null) return;

        Avo.Entity entity = mapper.toEntityFromModels(vaultActionModels);

        MoveVaultEvent props = new MoveVaultEvent(
                action,
                getViewModel().getVaultWizardId(),
                entity,
                Avo.ChangeVaultSource.CONTEXT_MENU
        );

        Analytics.getInstance().trackChangeVaultFinished(props);
    }

    /**
     * Reports the chosen sharing mode under the current wizard id.
     */
    private void sendCredentialsSharingAnalytics(String discriminator) {
        Avo.CredentialsSharingMode sharingMode = AvoEnumMapper.Companion.toCredentialsSharingMode(discriminator);

        Analytics.getInstance().trackCredentialsSharingModeSelected(sharingMode, getViewModel().getVaultWizardId());
    }

    private void sendVaultWizardAnalytics() {
        Analytics.getInstance().trackCredentialsSharingShown(getViewModel().getVaultWizardId());
    }

    /**
     * While action mode is active the contextual menu replaces the bottom app bar menu.
     */
    private int getBottomAppBarMenu() {
        return actionModeHelper.isActive() ? getContextualMenuRes() : R.menu.snippets_bottom_app_bar;
    }

    /**
     * Clears the startup-snippet reference from any SSH config that points at this snippet and
     * deletes its host links before deleting the snippet, so no saved record still points at a
     * deleted snippet. Both full lists are reloaded on every call.
     */
    private void deleteSnippetWithDependencies(SnippetDBModel item) {
        List<SnippetHostDBModel> allSnippetHosts = RepositoryProvider.getInstance().getSnippetHostDBAdapter().getItemListWhichNotDeleted();
        List<SshRemoteConfigDBModel> sshRemoteItems = RepositoryProvider.getInstance().getSshConfigDBAdapter().getItemListWhichNotDeleted();
        long snippetId = item.getIdInDatabase();
        for (SshRemoteConfigDBModel ssh: sshRemoteItems) {
            // The null check comes first because the stored id is boxed; equals then compares it
            // with the boxed long snippet id.
            if (ssh.getStartupSnippetId() != null && ssh.getStartupSnippetId().equals(snippetId)) {
                ssh.setStartupSnippetId(null);
                RepositoryProvider.getInstance().getSshConfigApiAdapter().putItem(ssh);
            }
        }

        for (SnippetHostDBModel snippetHost : allSnippetHosts) {
            if (snippetHost.getSnippetId() == snippetId) {
                RepositoryProvider.getInstance().getSnippetHostApiAdapter().deleteItem(snippetHost);
            }
        }
        RepositoryProvider.getInstance().getSnippetApiAdapter().deleteItem(item);
    }

    private void openMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.Companion.start(
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow.INSTANCE
        );
    }

    /**
     * An empty filtered list returns early, so stale selection indexes are never looked up in it.
     */
    private List<SnippetsPackagesAdapter.ListItem> getSelectedContainers() {
        List<SnippetsPackagesAdapter.ListItem> filtered = getViewModel().getFilteredContainers();
        if (filtered.isEmpty()) {
            return Collections.emptyList();
        }
        List<Integer> selectedIndexes = adapter.getSelectedPositions();
        List<SnippetsPackagesAdapter.ListItem> selectedItems = new ArrayList<>(selectedIndexes.size());
        for (Integer index : selectedIndexes) {
            selectedItems.add(
                    filtered.get(index)
            );
        }
        return selectedItems;
    }

    /**
     * Scrolls while a drag hovers near the top or bottom 15 percent of the list. Example: with a
     * height of 1000 px, y below 150 scrolls up 100 px and y above 850 scrolls down 100 px; every
     * location event repeats the scroll while the pointer stays in the band.
     */
    private void autoScroll(float y) {
        if (recyclerView.getLayoutManager() == null) return;
        float scrollEdge = recyclerView.getLayoutManager().getHeight() * 0.15f;
        float bottomEdge = recyclerView.getLayoutManager().getHeight() * 0.85f;
        if (y < scrollEdge) {
            recyclerView.smoothScrollBy(0, -100);
        } else if (y > bottomEdge) {
            recyclerView.smoothScrollBy(0, 100);
        }
    }

    /**
     * Walks all adapter positions and selects each row not yet selected, skipping rows of type -1.
     * Already selected rows are skipped because toggleSelection would otherwise deselect them. One
     * notifyDataSetChanged redraws everything at the end.
     */
    private void selectAll() {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(i);

            if (!selectedItems.contains(i) && item.getType() != -1) {
                adapter.toggleSelection(i);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Ids with no matching snippet are skipped.
     */
    private List<SnippetDBModel> getSnippetModelsByLocalIds(List<Long> ids) {
        List<SnippetDBModel> models = new ArrayList<>();
        for (Long id : ids) {
            SnippetDBModel model = snippetDb.getItemByLocalId(id);
            if (model != null) {
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Runs after the deletes are issued, so the remaining count reflects them; any failure is only
     * logged so the delete flow still finishes.
     */
    private void sendSnippetsCountAnalytics(int deletedItemsCount) {
        try {
            List<SnippetDBModel> notDeletedSnippets = snippetDb.getItemListWhichNotDeleted();
            int notDeletedLocalSnippetsCount = notDeletedSnippets.size();
            Analytics.getInstance().trackSnippetsDeleted(notDeletedLocalSnippetsCount, deletedItemsCount);
        } catch (Exception e) {
            Logger.INSTANCE.logError(e);
        }
    }

    /**
     * Every entry must be a package model because of the cast; hasHostsInSnippetsOrPackages passes
     * only filtered packages.
     */
    private List<SnippetDBModel> getSnippetsOfPackages(List<SyncableModel> packages) {
        List<SnippetDBModel> snippets = new ArrayList<>();
        for (SyncableModel item : packages) {
            SnippetPackageDBModel pkg = (SnippetPackageDBModel) item;
            snippets.addAll(RepositoryProvider.getInstance().getSnippetDBAdapter().getSnippetModelsByPackageId(pkg.getIdInDatabase()));
        }
        return snippets;
    }

    /**
     * Multiple rows get a dialog prepared by DialogBuilderWrapper, with the same handler on both
     * buttons.
     */
    private void showMultiDeleteDialog(List<Integer> selectedItems) {
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(requireActivity());

        DialogBuilderWrapper dialogWrapper = new DialogBuilderWrapper(alertDialog);
        DialogInterface.OnClickListener deleteDialogClickListener = (dialog, which) -> {
            confirmDeleteFromDialog(selectedItems, dialog, which);
        };
        dialogWrapper.prepare().setPositiveButton(R.string.delete, deleteDialogClickListener)
                .setNegativeButton(R.string.cancel, deleteDialogClickListener)
                .create().show();
    }

    /**
     * Returns a snippet only when exactly one row is selected and it is a snippet row; otherwise
     * null.
     */
    private SnippetItem getSingleSelectedSnippet() {
        List<Integer> selectedIndexes = adapter.getSelectedPositions();
        if (selectedIndexes.size() != 1) {
            return null;
        }
        SnippetsPackagesAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(selectedIndexes.get(0));
        return listItem.getType() == 0 ? listItem.snippet : null;
    }

    /**
     * A port-forwarding conflict takes priority: if any is found, the port-forwarding conflicts
     * screen opens instead of the ordinary one.
     */
    private void handleMoveResult(List failedToMoveItems, ConflictsResult moveData, VaultKeyId targetVaultKeyId, String targetVaultName, String limitResultType, Long targetId) {
        ConflictsArgData[] conflicts = ArgsMapper.Companion.toConflictsArgs(moveData);
        boolean isPortForwardingConflictExist = conflictChecker.hasConflicts(conflicts);
        SourceEntitiesArgData[] sourceEntities = ArgsMapper.Companion.toSourceEntitiesArgs(failedToMoveItems);
        if (isPortForwardingConflictExist) {
            openPfConflictsScreen(targetVaultKeyId, targetVaultName, conflicts, sourceEntities, limitResultType, targetId);
        } else {
            openOrdinaryConflictsScreen(targetVaultKeyId, targetVaultName, conflicts, sourceEntities, limitResultType, targetId);
        }
    }

    /**
     * Opens a vault sheet preset to the package's vault with the Move action; the user's choice
     * goes to onVaultPicked with the same models and package.
     */
    private void showVaultSelectorForPackage(List<SnippetDBModel> models, SnippetPackageDBModel targetPackage) {
        EntryType currentVaultEntry = ArgsMapper.Companion.createMoveEntry(targetPackage.getVaultKeyId(), "Move");
        vaultSheet = new SnippetVaultSelectorSheet(
            new SnippetEditorListener() { @Override public void onVaultFlowConfirmed(EntryType entry) { onVaultPicked(models, targetPackage, entry); } },
            currentVaultEntry,
            true
        );
        vaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * Accepts a drop only when the selection holds snippets and the target view belongs to a
     * package row. The position is read from the view, then the selection is cleared and action
     * mode ended, before the move starts. Returning true marks the drop as handled.
     */
    private boolean onDragDrop(View view, RecyclerView.ViewHolder holder) {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if(selectedItems.isEmpty()) return false;
        List<Long> snippetsIds = getSelectedSnippetIds(selectedItems);

        if (snippetsIds.isEmpty()) return false;
        if (holder instanceof SnippetsPackagesAdapter.PackageViewHolder) {
            int position = recyclerView.getChildAdapterPosition(view);
            clearSelectionAndRefresh();
            moveToPackageAt(snippetsIds, position);
            return true;
        }
        return false;
    }

    /**
     * Does nothing if the activity is gone or finishing, since a dialog cannot be shown there.
     */
    private void showDeleteDialog(List<Integer> selectedItems) {
        Activity context = getActivity();
        if (context == null || context.isFinishing() || selectedItems.isEmpty()) {
            return;
        }

        if (selectedItems.size() == 1) {
            showSingleDeleteDialog(selectedItems);
        } else {
            showMultiDeleteDialog(selectedItems);
        }
    }

    /**
     * Always returns true; drag-ended reaches every view that accepted the drag, so any package
     * highlight left on screen is cleared.
     */
    private boolean onDragEnded(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsPackagesAdapter.PackageViewHolder) {
            SnippetsPackagesAdapter.PackageViewHolder target = (SnippetsPackagesAdapter.PackageViewHolder) holder;
            adapter.clearDropHighlight(target);
        }
        return true;
    }

    /**
     * A row that builds no dialog data shows no dialog.
     */
    private void showSingleDeleteDialog(List<Integer> selectedItems) {
        int position = selectedItems.get(0);
        SnippetsPackagesAdapter.ListItem item = getViewModel().getFilteredContainers().get(position);
        DeleteDialogData data = buildDeleteDialogData(item);

        if (data == null) {
            return;
        }
        MaterialAlertDialogBuilder alertDialog = new MaterialAlertDialogBuilder(requireActivity());
        DialogInterface.OnClickListener deleteDialogClickListener = (dialog, which) -> {
            confirmDelete(selectedItems, dialog, which);
        };
        alertDialog.setTitle(DeleteDialogData.getTitle(data))
                .setMessage(DeleteDialogData.getMessage(data))
                .setCancelable(true)
                .setPositiveButton(R.string.delete, deleteDialogClickListener)
                .setNegativeButton(R.string.cancel, deleteDialogClickListener)
                .create().show();
    }

    /**
     * Only package rows accept and highlight an incoming drag; other rows return false.
     */
    private boolean onDragEntered(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsPackagesAdapter.PackageViewHolder) {
            SnippetsPackagesAdapter.PackageViewHolder target = (SnippetsPackagesAdapter.PackageViewHolder) holder;
            adapter.highlightDropTarget(target);
            return true;
        }
        return false;
    }

    /**
     * Forces a redraw of all rows before navigating to the package editor with the default vault
     * key.
     */
    private void openEditPackage(long packageId) {
        adapter.notifyDataSetChanged();
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.FragmentAction.Navigate(
                        new SnippetsNavGraphRoute.EditPackageRoute(
                                packageId,
                                VaultKeyId.Companion.getDefault(),
                                isSnippetsPicker()
                        )
                )
        );
    }

    /**
     * Removes the highlight when the drag leaves a package row.
     */
    private boolean onDragLeft(RecyclerView.ViewHolder holder) {
        if (holder instanceof SnippetsPackagesAdapter.PackageViewHolder) {
            SnippetsPackagesAdapter.PackageViewHolder target = (SnippetsPackagesAdapter.PackageViewHolder) holder;
            adapter.clearDropHighlight(target);
            return true;
        }
        return false;
    }

    /**
     * The plural string is picked by the moved count, and the target vault's name is filled in as
     * its argument.
     */
    private void showDragSnackbar(int movedCount, VaultKeyId newVaultKeyId) {
        String vaultName = VaultRepository.Companion.getVaultName(newVaultKeyId);
        String messageText = getResources().getQuantityString(
                R.plurals.drag_and_drop_snippets_plurals,
                movedCount,
                vaultName
        );

        SnackbarHelper.Companion.makeInfoText(requireContext(), snackbarZone, messageText, 0).show();
    }

    /**
     * The view's own Y offset is added because the event Y is relative to that view, while
     * autoScroll compares it with the list's height.
     */
    private boolean onDragLocation(View view, DragEvent event) {
        float nowY = view.getY() + event.getY();
        autoScroll(nowY);
        return true;
    }

    /**
     * This fragment is the callback, so the user's pick arrives in onVaultSelected.
     */
    private void showVaultSelector(VaultKeyIdSpecification effectiveVaultKeyId, String limitResultType, boolean isReadOnly) {
        vaultSelectorSheet = new VaultSelectorBottomSheet(ArgsMapper.Companion.createVaultSelectorArgs(effectiveVaultKeyId, limitResultType), isReadOnly, this);
        vaultSelectorSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * When any selected snippet is in a multi-key vault the user must first choose a credentials
     * mode; otherwise the action runs at once.
     */
    private void handleSharedVaultChoice(EntryType entry, Boolean containsVaulted) {
        if (containsVaulted) {
            showEditorVaultSheet(entry);
        } else {
            applyVaultAction(entry);
        }
    }

    /**
     * For one row the sheet opens preset to that row's vault and may be read-only. For several
     * rows it is preset only when all share a vault. Example: rows in vaults A, A and B give
     * NotSpecified, while A, A and A keep A.
     */
    private void pickVault(String limitResultType) {
        List<SnippetsPackagesAdapter.ListItem> selectedItems = getSelectedContainers();
        if (selectedItems.isEmpty()) return;
        SnippetsPackagesAdapter.ListItem selectedItem = selectedItems.get(0);
        VaultKeyId vaultId = getVaultKeyIdOf(selectedItems.get(0));

        if (selectedItems.size() == 1) {
            String vaultAccessLevel = VaultAccessLevel.companion.getAccessLevel();
            boolean isReadOnly = isReadOnlyCopy(vaultAccessLevel, selectedItem, vaultId, limitResultType);
            VaultKeyIdSpecification effectiveVaultKeyId = VaultUtils.toSpecification(vaultId);
            showVaultSelector(effectiveVaultKeyId, limitResultType, isReadOnly);
        } else {
            VaultKeyIdSpecification effectiveVaultKeyId = VaultUtils.toSpecification(vaultId);
            if (!isAllInVault(selectedItems, vaultId)) {
                effectiveVaultKeyId = VaultKeyIdSpecification.NotSpecified.INSTANCE;
            }
            showVaultSelector(effectiveVaultKeyId, limitResultType, false);
        }
    }

    private void onSnippetResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            Intent data = result.getData();
            if (data != null) {
                SnippetItem snippetItem = data.getParcelableExtra("snippetItemExtraKey");
            }
        }
    }

    /**
     * Gathers the snippet's host ids, excluding links whose status is 2, and opens the variables
     * screen. Example: snippet id 42 gives the query "snippet_id=42 and status!=2".
     */
    private void openSnippetVariables(SnippetItem snippetItem) {
        String query = String.format("%s=%s and %s!=%s", "snippet_id",
                snippetItem.getId(), "status", 2);
        List<SnippetHostDBModel> snippetHostsDBModels =
                RepositoryProvider.getInstance().getSnippetHostDBAdapter().getItemList(query);

        ArrayList<Long> mSnippetHostIds = new ArrayList<>();
        for (SnippetHostDBModel snippetHost : snippetHostsDBModels) {
            mSnippetHostIds.add(snippetHost.getHostId());
        }

        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.FragmentAction.Navigate(
                        new SnippetsNavGraphRoute.SetupSnippetVariablesRoute(
                                snippetItem.getVaultKeyId(),
                                mSnippetHostIds,
                                snippetItem.getId(),
                                true,
                                SnippetSourceOrigin.SNIPPETS_SCREEN.name()
                        )
                )
        );
    }

    /**
     * When neither the package nor any snippet is in a multi-key vault, moveItemsIntoPackage
     * decides between a plain reassign and a vault move; otherwise only the package id is changed.
     */
    private void movePackageItems(List<SnippetDBModel> models, SnippetPackageDBModel targetPackage) {
        if (canMoveToVault(models, targetPackage)) {
            moveItemsIntoPackage(models, targetPackage);
        } else {
            moveSnippetsToPackage(targetPackage, models);
        }
    }

    /**
     * The chosen vault action is applied to the selected models. Move runs asynchronously and
     * finishes in onConfirmMove or onConflictsDetected, while Copy completes here and closes both
     * sheets. Any other action only reaches the reload and sync at the end.
     */
    private void applyVaultAction(EntryType entry) {
        List<SyncableModel> allModels = getSnippetModelsFromItems(getSelectedContainers());
        // Saved before the selection is reset, so sendMoveAnalytics can still report which
        // entities were affected.
        vaultActionModels = allModels;
        List<SnippetDBModel> snippetsWithPassword = SyncableModelFilter.Companion.prepareForVault(allModels, entry.getVaultKeyId());

        String action = entry.getAction();
        VaultKeyId selectedVaultKeyId = entry.getVaultKeyId();
        // Ends action mode and clears the selection; from here on only the models gathered above
        // describe what was chosen.
        refreshSelection();
        switch (action) {
            case "Move":
                snippetMover.moveToVault(
                        snippetsWithPassword,
                        selectedVaultKeyId,
                        entry.getCredentialsMode(),
                        "context_menu",
                        this
                );
                break;

            case "Copy":
                VaultModelCopier.companion.copyModels(snippetsWithPassword, selectedVaultKeyId, entry.getCredentialsMode());
                dismissVaultSheet();
                closeEditorSheet();
                sendMoveAnalytics("Copy");
                refreshSelection();
                break;
        }
        refreshList(getViewModel().getCurrentPackageId());
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    private void setPendingSelection(boolean pendingSelection) {
        this.pendingSelection = pendingSelection;
    }

    /**
     * Replaces the vault selector with the credentials sheet; the user's choice returns through
     * onVaultFlowConfirmed.
     */
    private void showEditorVaultSheet(EntryType entry) {
        hideVaultSelectorSheet();
        sendVaultWizardAnalytics();
        editorVaultSheet = new SnippetVaultSelectorSheet(this, entry, true);
        editorVaultSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * The drag listener is also set on the parent layout, so drags over space between items still
     * reach onDrag for auto-scroll. The adapter shares the view model's selected and filtered
     * lists, and the item animator is turned off.
     */
    private void initViews(final View v) {
        LinearLayout dragParent = v.findViewById(R.id.gird_path_layout_parent);
        dragParent.setOnDragListener(dragListener);

        snackbarZone = v.findViewById(R.id.snackbar_zone);

        recyclerView = v.findViewById(R.id.recycler_view);

        int hSpace = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int vSpace = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(hSpace, vSpace));
        // Restores action mode if the view model was already in it, for example after the view is
        // recreated.
        boolean isContextualActionsEnabled = getViewModel().getActionMode().getValue() instanceof NavigationMode.ActionMode;
        actionModeHelper.check(isContextualActionsEnabled);
        this.adapter = new SnippetsPackagesAdapter(getViewModel().getSelectedItems(), getViewModel().getFilteredContainers(),
                this, dragListener);
        adapter.setTabletLayoutProvider(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds an untyped list mixing snippet and package items, because VaultUtils.allInVault takes
     * both kinds.
     */
    private boolean isAllInVault(List<SnippetsPackagesAdapter.ListItem> selectedItems, VaultKeyId targetVaultKeyId) {
        List list = new ArrayList<>();
        for (SnippetsPackagesAdapter.ListItem listItem : selectedItems) {
            if (listItem.snippet != null) {
                list.add(listItem.snippet);
                continue;
            }
            if (listItem.packageItem != null) {
                list.add(listItem.packageItem);
            }
        }
        return VaultUtils.allInVault(list, targetVaultKeyId);
    }

    /**
     * Reads index 0, so at least one selection is needed. Example: with five filtered rows, index
     * 4 gives 5 - 4 = 1 and passes, while index 5 gives 0 and fails.
     */
    private boolean canDuplicate(List<Integer> selectedItems) {
        List<SnippetsPackagesAdapter.ListItem> filtered = getViewModel().getFilteredContainers();
        if (filtered.size() - selectedItems.get(0) >= 1) {
            return true;
        }
        return false;
    }

    /**
     * Returns false as soon as the package or any snippet is in a multi-key vault.
     */
    private boolean canMoveToVault(List<SnippetDBModel> snippets, SnippetPackageDBModel targetPackage) {
        if (VaultUtils.isMultiKeyVault(targetPackage.getVaultKeyId())) return false;
        for (SnippetDBModel item : snippets) {
            if (VaultUtils.isMultiKeyVault(item.getVaultKeyId())) return false;
        }
        return true;
    }

    /**
     * Only matters when the package is not shared: true if any snippet is shared.
     */
    private boolean hasSharedSnippet(List<SnippetDBModel> models, SnippetPackageDBModel targetPackage) {
        if (targetPackage.isShared()) return false;
        for (SnippetDBModel model : models) {
            if (model.isShared()) return true;
        }
        return false;
    }

    /**
     * Only matters when the package is shared: true if any snippet is not shared.
     */
    private boolean hasUnsharedSnippet(List<SnippetDBModel> models, SnippetPackageDBModel targetPackage) {
        if (!targetPackage.isShared()) return false;
        for (SnippetDBModel model : models) {
            if (!model.isShared()) return true;
        }
        return false;
    }

    /**
     * Each model must be a snippet model because of the cast, and the local adapter variable hides
     * the list adapter field. The check stops at the first snippet with host links.
     */
    private boolean hasSnippetHosts(List<? extends SyncableModel> models) {
        SnippetHostDBAdapter adapter = RepositoryProvider.getInstance().getSnippetHostDBAdapter();
        for (SyncableModel model : models) {
            SnippetDBModel snippet = (SnippetDBModel) model;
            if (!adapter.getSnippetHostsBySnippetId(snippet.getIdInDatabase()).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits the selection into snippets and packages and checks both the selected snippets and
     * the snippets inside selected packages. Example: one unlinked snippet and one package holding
     * a snippet with a host link gives true.
     */
    private boolean hasHostsInSnippetsOrPackages(List<SnippetsPackagesAdapter.ListItem> listItems) {
        List<SyncableModel> models = getSnippetModelsFromItems(listItems);
        SyncableModelFilter.Companion partitioner = SyncableModelFilter.Companion;
        List<SyncableModel> snippets = partitioner.filterSnippets(models);
        List<SyncableModel> packages = partitioner.filterPackages(models);

        List<SnippetDBModel> packageSnippets = getSnippetsOfPackages(packages);

        return hasSnippetHosts(snippets) || hasSnippetHosts(packageSnippets);
    }

    /**
     * Package rows are not checked here, only snippet rows.
     */
    private boolean containsVaultedSnippet(List<SnippetsPackagesAdapter.ListItem> listItems) {
        for (SnippetsPackagesAdapter.ListItem listItem : listItems) {
            SnippetItem snippetItem = listItem.snippet;
            if (snippetItem != null && (VaultUtils.isMultiKeyVault(snippetItem.getVaultKeyId()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read-only applies only when all four hold: the access level is "ReadOnly", the row is a
     * snippet, its vault is not multi-key, and the action is Copy.
     */
    private boolean isReadOnlyCopy(String vaultAccessLevel, SnippetsPackagesAdapter.ListItem selectedItem, VaultKeyId vaultId, String limitResultType) {
        return "ReadOnly".equals(vaultAccessLevel)
                && selectedItem.snippet != null
                && !(VaultUtils.isMultiKeyVault(vaultId))
                && limitResultType.equals("Copy");
    }

    /**
     * An empty list returns true.
     */
    private boolean allSnippetsInVault(List<SnippetDBModel> models, SnippetPackageDBModel targetItem) {
        VaultKeyId vaultId = targetItem.getVaultKeyId();
        for (SnippetDBModel model : models) {
            if (!model.getVaultKeyId().equals(vaultId)) {
                return false;
            }
        }
        return true;
    }

    private boolean isSameVault(VaultKeyId vaultId, VaultKeyId targetVaultId) {
        return vaultId.equals(targetVaultId);
    }

    /**
     * Snippets that cannot be found are ignored; the check stops at the first one whose vault key
     * is unusable.
     */
    private boolean allSnippetsAllowed(List<Long> ids) {
        for (long id : ids) {
            SnippetDBModel snippet = snippetDb.getItemByLocalId(id);
            if (snippet != null && !vaultAccessChecker.canUseVaultKeyBlocking(snippet.getVaultKeyId())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returning true for drag-started is what signs a view up for the rest of the drag's events.
     * For the parent layout no view holder is found, so the per-row handlers return false for it.
     */
    private boolean onDrag(View view, DragEvent event) {
        boolean returnValue = false;
        RecyclerView.ViewHolder holder = recyclerView.findContainingViewHolder(view);
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                returnValue = true;
                break;

            case DragEvent.ACTION_DROP:
                returnValue = onDragDrop(view, holder);
                break;

            case DragEvent.ACTION_DRAG_ENDED:
                onDragEnded(holder);
                break;

            case DragEvent.ACTION_DRAG_LOCATION:
                returnValue = onDragLocation(view, event);
                break;

            case DragEvent.ACTION_DRAG_ENTERED:
                returnValue = onDragEntered(holder);
                break;

            case DragEvent.ACTION_DRAG_EXITED:
                returnValue = onDragLeft(holder);
                break;

            default:
                break;
        }

        return returnValue;
    }

    /**
     * Both checks always run, since each is computed before the results are combined.
     */
    private boolean canEditPackage(List<Long> ids, SnippetPackageDBModel db) {
        boolean allSnippetsAllowed = allSnippetsAllowed(ids);
        boolean canEditPackage = vaultAccessChecker.canUseVaultKeyBlocking(db.getVaultKeyId());
        return allSnippetsAllowed && canEditPackage;
    }

    /**
     * A null or false syncing state stops the refresh spinner and reloads the current package.
     */
    private void onSharingStateChanged(Boolean isSharingEnabled) {
        if (isSharingEnabled == null || !isSharingEnabled) {
            swipeRefreshLayout.setRefreshing(false);
            refreshList(getViewModel().getCurrentPackageId());
        }
    }

    /**
     * Sets and saves each snippet with the same package id.
     */
    private void setPackageIdForAll(List<SnippetDBModel> snippetModelsWithCurrentVaultKeyId, long newPackageId) {
        for (SnippetDBModel snippet : snippetModelsWithCurrentVaultKeyId) {
            snippet.setPackageId(newPackageId);
            RepositoryProvider.getInstance().getSnippetApiAdapter().putItem(snippet);
        }
    }

    /**
     * Publishes the contextual menu items and the selection count to the view model as an
     * action-mode navigation state.
     */
    private void updateMenuState(Menu menu, ArrayList<SnippetsPackagesAdapter.ListItem> selectedContainers) {
        List menuItems = MenuItemsHelper.INSTANCE.collectMenuItems(requireContext(), menu);
        getViewModel().sendFragmentAction(
            new SnippetsScreenViewModel.FragmentAction.ChangeNavigationMode(
                new NavigationMode.ActionMode(
                        new ArrayList<>(menuItems),
                        selectedContainers.size()
                )
            )
        );
    }

    /**
     * Uses plain dismiss, unlike closeEditorSheet, and clears the field.
     */
    private void dismissEditorSheet() {
        if (editorVaultSheet != null) {
            editorVaultSheet.dismiss();
            editorVaultSheet = null;
        }
    }

    /**
     * Same flow as confirmDelete, used by the multi-item dialog.
     */
    private void confirmDeleteFromDialog(List<Integer> selectedItems, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteSelectedItems(selectedItems);
            refreshSelection();
        }
        dialog.cancel();
        dialog.dismiss();
    }

    /**
     * Uses dismissAllowingStateLoss, unlike dismissEditorSheet, so it also works after state is
     * saved.
     */
    private void closeEditorSheet() {
        if (editorVaultSheet != null) {
            editorVaultSheet.dismissAllowingStateLoss();
            editorVaultSheet = null;
        }
    }

    /**
     * A multi-key choice opens the promotion while its setting is true, which is the default when
     * unset; the move then does not run and the sheet stays open. Otherwise the chosen credentials
     * mode is passed to startMoveDialog.
     */
    private void onVaultPicked(List<SnippetDBModel> modelsToMove, SnippetPackageDBModel pkg, EntryType entry) {
        boolean shouldShowMultikeyPromoDialog = TermiusStorage.getInstance().getSettings().getBoolean("authorized_feature_show_multikey_promotion", true);
        if (entry.getCredentialsMode().equals("multikey") && shouldShowMultikeyPromoDialog) {
            openMultikeyPromotion();
            return;
        }
        startMoveDialog(modelsToMove, pkg, entry.getCredentialsMode());
        vaultSheet.dismiss();
    }

    /**
     * Branch order matters: picker mode wins, then edit mode, then action mode, and only then does
     * a tap run a snippet or open a package. In picker mode a snippet tap reports the snippet to
     * the view model instead of running it.
     */
    @Override
    public void onItemActivated(int position, ContainerItem item) {
        SnippetsPackagesAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(position);
        if (isSnippetsPicker()) {
            if (listItem.getType() == 1) {
                openPackage(listItem.packageItem.getId());
            } else if (listItem.getType() == 0) {
                getViewModel().sendFragmentAction(
                        new SnippetsScreenViewModel.FragmentAction.SnippetSelected(
                                listItem.snippet.getId()
                        )
                );
            }
            return;
        }
        if (adapter.isEditMode()) {
            if (listItem.getType() == 0) {
                Analytics.getInstance().trackEditSnippetOpened();
                editRequestListener.onSyncResult(listItem.snippet.getId());
            } else if (listItem.getType() == 1) {
                openEditPackage(listItem.packageItem.getId());
            }
            return;
        }

        // In action mode a tap toggles the row with a 300 ms delay; deselecting the last row ends
        // action mode, otherwise the menu is refreshed.
        if (actionModeHelper.isActive()) {
            adapter.setSelectionDelay(300L);
            if (adapter.toggleSelection(position)) {
                item.onSelectionChanged(adapter.isSelected(position), adapter.getSelectionAnimation());
                if (adapter.getSelectedCount() == 0) {
                    refreshSelection();
                } else {
                    actionModeHelper.refresh(this);
                }
            }
            return;
        }
        if (listItem.getType() == 0) {
            executeSnippet(listItem.snippet.getId());
        } else if (listItem.getType() == 1) {
            openPackage(listItem.packageItem.getId());
        }
    }

    /**
     * Duplicate and edit fall through to refreshSelection, which ends action mode. Vault and
     * delete actions return early because their sheets and dialogs still read the selection, and
     * select all only refreshes the menu. Unknown ids return false so other handlers can take
     * them.
     */
    public boolean onContextMenuItemSelected(int itemId) {
        adapter.getSelectedPositions();
        switch (itemId) {
            case R.id.duplicate:
                duplicateSnippet();
                break;
            case R.id.copy_to_vault:
                pickVault("Copy");
                return true;
            case R.id.move_to_vault:
                pickVault("Move");
                return true;
            case R.id.select_all:
                selectAll();
                actionModeHelper.refresh(this);
                return true;
            case R.id.edit:
                editSelected();
                break;
            case R.id.delete:
                deleteSelected();
                return true;
            default:
                return false;
        }
        refreshSelection();
        return true;
    }

    /**
     * The identifiers are read before the selection is reset. With none selected the flow opens
     * from the vault picker and no sharing-click event is sent; several rows report a multiselect
     * share, and one row reports a package or snippet share by its type.
     */
    @Override
    public void onShareClick() {
        Avo.OpenedFrom openedFrom = Avo.OpenedFrom.VAULT_PICKER;
        Avo.SharingButtonLocation location;
        Avo.SharedEntity sharedEntity;
        List<TypedEntityIdentifier> identifiers = getSelectedSnippetIdentifiers();
        if (!identifiers.isEmpty()) {
            openedFrom = Avo.OpenedFrom.CONTEXT_MULTISELECT_SNIPPETS;
            location = Avo.SharingButtonLocation.SNIPPETS_MULTIMINUSSELECT_CONTEXT_MENU;
            sharedEntity = Avo.SharedEntity.SNIPPETS_MULTIMINUSSELECT;
            if (identifiers.size() == 1) {
                if (identifiers.get(0).getType() == SnippetPackageDBModel.class) {
                    openedFrom = Avo.OpenedFrom.CONTEXT_SNIPPET_PACKAGE;
                    location = Avo.SharingButtonLocation.SNIPPET_PACKAGE_CONTEXT_MENU;
                    sharedEntity = Avo.SharedEntity.SNIPPET_PACKAGE;
                } else {
                    openedFrom = Avo.OpenedFrom.CONTEXT_SNIPPET;
                    location = Avo.SharingButtonLocation.SNIPPET_CONTEXT_MENU;
                    sharedEntity = Avo.SharedEntity.SNIPPET;
                }
            }
            analytics.trackSharingButtonClicked(location, sharedEntity);
        }
        refreshSelection();
        openSetupTeamVaultFlow(identifiers, openedFrom);
    }

    /**
     * Collects the snippet's host ids, skipping links whose status is 2, and opens host selection
     * with them preselected.
     */
    protected void runSnippet(SnippetItem snippet) {
        adapter.notifyDataSetChanged();
        String query = String.format("%s=%s and %s!=%s", "snippet_id", snippet.getId(), "status", 2);
        List<SnippetHostDBModel> snippetHostsDBModels =
                RepositoryProvider.getInstance().getSnippetHostDBAdapter().getItemList(query);

        ArrayList<Long> mSnippetHostIds = new ArrayList<>();
        for (SnippetHostDBModel snippetHost : snippetHostsDBModels) {
            mSnippetHostIds.add(snippetHost.getHostId());
        }

        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.FragmentAction.Navigate(
                        new SnippetsNavGraphRoute.SelectRunSnippetHostsRoute(
                                snippet.getVaultKeyId(),
                                mSnippetHostIds,
                                snippet.getId(),
                                null
                        )
                )
        );
    }

    /**
     * Reloading with a package id shows that package's contents.
     */
    protected void openPackage(long packageId) {
        getViewModel().updateList(packageId);
    }

    /**
     * Ends action mode first, then reloads the list for the current package.
     */
    public void refreshSelection() {
        actionModeHelper.finish(this);
        refreshList(getViewModel().getCurrentPackageId());
    }

    /**
     * Runs only when exactly one snippet row is selected, then clears the selection.
     */
    public void runSelectedSnippet() {
        SnippetItem snippet = getSingleSelectedSnippet();
        if (snippet != null) {
            executeSnippet(snippet.getId());
            clearSelectionAndRefresh();
        }
    }

    /**
     * A missing snippet does nothing. A snippet goes to the variables screen only when it has
     * variables and countVariables returns more than 0; a count of 0 runs it directly.
     */
    protected void executeSnippet(long id) {
        SnippetDBModel snippetDBModel = snippetDb.getItemByLocalId(id);
        if (snippetDBModel == null) {
            return;
        }
        SnippetItem snippetItem = new SnippetItem(snippetDBModel);

        snippetItem.setExecute(true);

        List variables = snippetRunChecker.parseVariables(
                snippetItem.getScriptStructure()
        );
        boolean areAllVariablesSimple = snippetRunChecker.countVariables(variables) <= 0;

        if (snippetRunChecker.hasVariables(snippetItem)
                && !areAllVariablesSimple) {
            openSnippetVariables(snippetItem);
        } else {
            runSnippet(snippetItem);
        }
    }

    /**
     * Only a selected row can start a drag; a tap on an unselected row is handled as a click.
     * Packages are removed from the selection first, and the shadow shows how many rows are
     * carried. The item view is passed as the drag's local state, and the method always returns
     * true.
     */
    @Override
    public boolean onStartDrag(int position, Point point, ContainerItem source) {
        if (adapter.isSelected(position)) {
            RecyclerView.ViewHolder viewHolder =  recyclerView.findViewHolderForAdapterPosition(position);

            if (viewHolder instanceof SnippetItemViewHolder && point != null) {
               deselectPackages();
                List<Integer> selectedItems = adapter.getSelectedPositions();
                // If the target is not selected, include only the target snippet.
                if (!selectedItems.contains(viewHolder.getAdapterPosition())) {
                    selectedItems.clear();
                    selectedItems.add(viewHolder.getAbsoluteAdapterPosition());
                }

                ClipData data = ClipData.newPlainText("id", Integer.toString(viewHolder.itemView.getId()));
                SnippetDragShadowBuilder shadow = new SnippetDragShadowBuilder(
                        viewHolder.itemView,
                        selectedItems.size(),
                        point);
                View.DragShadowBuilder shadowBuilder = shadow;

                viewHolder.itemView.startDragAndDrop(data, shadowBuilder, viewHolder.itemView, 0);
                return true;
            }
        } else {
            onItemClick(position, source);
        }

        return true;
    }

    /**
     * Resets navigation to base mode and zeroes the view model's selection counters; the adapter
     * is redrawn only if something was still selected.
     */
    @Override
    public void onSelectionCleared() {
        refreshSelection();
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.FragmentAction.ChangeNavigationMode(
                        NavigationMode.BaseMode.INSTANCE
                )
        );
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
        }
        getViewModel().updateSelectedItemsCount(0);
        getViewModel().updateOnlySnippetSelected(false);
    }

    /**
     * Subclasses can override this to use a different contextual menu.
     */
    public int getContextualMenuRes() {
        return R.menu.snippets_contextual_menu;
    }

    /**
     * Called by the credentials sheet. A multi-key choice opens the promotion while its setting is
     * on; otherwise the sharing mode is reported and the vault action is applied.
     */
    @Override
    public void onVaultFlowConfirmed(EntryType entry) {
        boolean shouldShowMultikeyPromoDialog = TermiusStorage.getInstance().getSettings().getBoolean("authorized_feature_show_multikey_promotion", true);
        if (entry.getCredentialsMode().equals("multikey") && shouldShowMultikeyPromoDialog) {
            openMultikeyPromotion();
            return;
        }
        sendCredentialsSharingAnalytics(entry.getCredentialsMode());
        applyVaultAction(entry);
    }

    /**
     * A pull only starts a sync; the spinner stops when onSharingStateChanged sees syncing end.
     */
    protected SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return () -> RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();

    }

    /**
     * Returns null for rows that are not packages.
     */
    public PackageItem getPackageItemAt(int position) {
        return getViewModel().getFilteredContainers().get(position).packageItem;
    }

    /**
     * Returns null for rows that are not snippets.
     */
    public SnippetItem getSnippetItemAt(int position) {
        return getViewModel().getFilteredContainers().get(position).snippet;
    }

    /**
     * Builds a new snippet model from the item's title, script, close-after-run flag, shared flag,
     * package and script structure, posts it, and copies the original's host links to the id that
     * postItem returns.
     */
    @Override
    public void createSnippetCopy(SnippetItem item) {
        SnippetDBModel snippetDBModel = new SnippetDBModel(item.getTitle(), item.getScript(), item.isCloseAfterRun());
        snippetDBModel.setShared(item.isShared());
        snippetDBModel.setPackageId(item.getPackageId());
        snippetDBModel.setScriptStructure(item.getScriptStructure());

        long keyValDBModelId = RepositoryProvider.getInstance().getSnippetApiAdapter().postItem(snippetDBModel);
        copyHostsToSnippet(item.getId(), keyValDBModelId);
        refreshList(getViewModel().getCurrentPackageId());
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Opens the package editor with no package id, which creates a new package.
     */
    void openNewPackage() {
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.FragmentAction.Navigate(
                        new SnippetsNavGraphRoute.EditPackageRoute(
                                null,
                                VaultKeyId.Companion.getDefault(),
                                isSnippetsPicker()
                        )
                )
        );
        Analytics.getInstance().trackNewPackageClicked();
    }

    /**
     * Uses the shared companion instance when there is one, and otherwise the activity-scoped
     * ViewModelProvider instance; either way the result is cached in the field.
     */
    protected SnippetsScreenViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = SnippetsScreenViewModel.Companion.getInstance();
            if (viewModel == null) {
                viewModel = new ViewModelProvider(requireActivity()).get(SnippetsScreenViewModel.class);
            }
        }
        return viewModel;
    }

    /**
     * Opens the snippet editor with no snippet id, the current vault key and the current package
     * as the new snippet's home.
     */
    void openNewSnippet() {
        Analytics.getInstance().trackNewSnippetClicked();
        getViewModel().sendFragmentAction(
                new SnippetsScreenViewModel.FragmentAction.Navigate(
                        new SnippetsNavGraphRoute.EditSnippetRoute(
                                null,
                                currentVaultKeyId,
                                isSnippetsPicker(),
                                Long.valueOf(getViewModel().getCurrentPackageId())
                        )
                )
        );
    }

    @Override
    public void onScreenShown() {
        Analytics.getInstance().trackScreenShown(Avo.OnScreen.SNIPPETS);
    }

    /**
     * The context-menu path has no target package, so -1L is passed as the target entity.
     */
    @Override
    public void onConflictsDetected(List failedToMoveItems, ConflictsResult moveData, VaultKeyId targetVaultKeyId, String limitResultType) {
        hideVaultSelectorSheet();
        dismissEditorSheet();
        handleMoveResult(failedToMoveItems, moveData, targetVaultKeyId, limitResultType, "context_menu", -1L);
    }

    /**
     * A finished context-menu move reports analytics and closes both vault sheets.
     */
    @Override
    public void onConfirmMove(VaultMoveResult result) {
        sendMoveAnalytics("Move");
        dismissVaultSheet();
        closeEditorSheet();
    }

    /**
     * Hook called from onCreateView right after initViews; empty here.
     */
    protected void onFragmentReady() {
    }

    protected void refreshList(Long packageId) {
        getViewModel().updateList(packageId);
    }

    /**
     * Stores the search flag, then reloads so the filter applies at once.
     */
    public void setSearchActive2(boolean isSearchActive) {
        getViewModel().setSearchActive(isSearchActive);
        refreshList(getViewModel().getCurrentPackageId());
    }

    /**
     * Inflates the menu into a standalone MenuBuilder that is never shown directly. It updates the
     * selection count and the only-snippet flag, then lets the menu helper bind items, which
     * publishes the menu through updateMenuState. An empty selection returns before anything is
     * published.
     */
    @Override
    public void onCreateMenu() {
        Menu contextualMenu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getBottomAppBarMenu(), contextualMenu);
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if (selectedItems.isEmpty()) {
            return;
        }
        ArrayList<SnippetsPackagesAdapter.ListItem> selectedContainers = new ArrayList<>();
        for (Integer integer : selectedItems) {
            selectedContainers.add(getViewModel().getFilteredContainers().get(integer));
        }
        getViewModel().updateSelectedItemsCount(selectedContainers.size());
        if (selectedContainers.size() == 1) {
            SnippetsPackagesAdapter.ListItem listItem = selectedContainers.get(0);
            getViewModel().updateOnlySnippetSelected(listItem.getType() == 0);
        } else {
            getViewModel().updateOnlySnippetSelected(false);
        }
        menuHelper.setContainers(getViewModel().getFilteredContainers());
        menuHelper.bindContextMenu(getViewLifecycleOwner(), contextualMenu, selectedItems, () -> updateMenuState(contextualMenu, selectedContainers));
    }

    /**
     * In edit mode a click opens the editor; outside action mode the first click selects the row
     * and starts action mode; inside action mode the click is handled by onItemActivated.
     */
    @Override
    public boolean onItemClick(int position, ContainerItem source) {
        SnippetsPackagesAdapter.ListItem listItem = getViewModel().getFilteredContainers().get(position);
        if (adapter.isEditMode()) {
            if (listItem.getType() == 0) {
                Analytics.getInstance().trackEditSnippetOpened();
                editRequestListener.onSyncResult(listItem.snippet.getId());
            } else if (listItem.getType() == 1) {
                openEditPackage(listItem.packageItem.getId());
            }
        } else if (!actionModeHelper.isActive()) {
            if (adapter.toggleSelection(position)) {
                source.onSelectionChanged(adapter.isSelected(position), adapter.getSelectionAnimation());
                actionModeHelper.start(this);
            }
        } else {
            onItemActivated(position, source);
        }
        return true;
    }

    /**
     * Event observers, the duplicate interactor and both result launchers are set up on every
     * create, before the fragment starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SnippetsScreenBindingsKt.observeEvents(this, getViewModel().getComposeActions());
        snippetInteractor = new SnippetDuplicateInteractor(snippetDb, this);
        snippetResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onSnippetResult(result));
        conflictsResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> onCopyResult(result));
        Analytics.getInstance().trackSnippetsScreenCreated();
        // If a listener is already set, the method returns here and also skips setting the picker
        // flag below.
        if (editRequestListener != null) {
            return;
        }
        // Redraws all rows, then navigates to the editor for the given snippet with the default
        // vault key and the current package.
        editRequestListener = new SyncHelper() {
            @Override
            public void onSyncResult(long snippetID) {
                adapter.notifyDataSetChanged();
                getViewModel().sendFragmentAction(
                        new SnippetsScreenViewModel.FragmentAction.Navigate(
                                new SnippetsNavGraphRoute.EditSnippetRoute(
                                        snippetID,
                                        VaultKeyId.Companion.getDefault(),
                                        isSnippetsPicker(),
                                        getViewModel().getCurrentPackageId()
                                )
                        )
                );
            }
        };
        SnippetsScreenViewModel viewModel = getViewModel();
        viewModel.setSnippetsPicker(isSnippetsPicker());
    }

    /**
     * The grid layout is inflated first and the swipeable list is added into its content frame.
     * initViews must run before the swipe layout, auto-scroll and sync observer are set up,
     * because they use the RecyclerView it finds.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        super.onCreateView(layoutInflater, container, bundle);
        View v = layoutInflater.inflate(R.layout.grid_view_layout, container, false);
        layoutInflater.inflate(R.layout.swipable_recycler_fragment,
                (FrameLayout) v.findViewById(R.id.content_frame));
        initViews(v);
        onFragmentReady();
        swipeRefreshLayout = (MultiSwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.setup(swipeRefreshLayout);
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(getRefreshListener());
        autoScrollHelper.attach(getActivity(), recyclerView);
        TermiusStorage.getInstance().getSyncingState().observe(getViewLifecycleOwner(), isSharingEnabled -> onSharingStateChanged(isSharingEnabled));
        setPendingSelection(pendingSelection);
        return v;
    }

    /**
     * Detaches the auto-scroll helper before the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        autoScrollHelper.detach();
        super.onDestroyView();
    }

    /**
     * Pull-to-refresh is enabled only while sync is on; the null check covers a start without a
     * view.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(TermiusStorage.getInstance().isSyncEnabled());
        }
    }

    /**
     * Binds the filtered-items observer to the adapter that onCreateView just made.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SnippetsScreenBindingsKt.observeSnippetsScreen(this, getViewModel().getFilteredItems(), getViewModel(), adapter);
    }

    @Override
    public void onSnippetDuplicated() {
        refreshSelection();
        List<SyncableModel> selectedModels = getSnippetModelsFromItems(getSelectedContainers());
        if (selectedModels.isEmpty()) {
            return;
        }
        SnippetDBModel snippet = (SnippetDBModel) selectedModels.get(0);
        if (snippet == null) {
            return;
        }

        // The new model is built from the title and expression only, then handed to
        // SnippetDuplicator; a reload and sync follow.
        SnippetDBModel duplicate = new SnippetDBModel(snippet.getTitle(), snippet.getExpression());

        SnippetDuplicator.Companion.duplicate(duplicate);
        refreshList(getViewModel().getCurrentPackageId());
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Returns false here; when it returns true, taps choose snippets instead of running them, and
     * editors open in picker mode.
     */
    protected boolean isSnippetsPicker() {
        return false;
    }

    /**
     * Closes the sheet without action when nothing is selected or every selected row is already in
     * the chosen vault. A multi-key target applies the action at once; otherwise host links
     * anywhere in the selection lead to the credentials choice. Example: moving one snippet with
     * host links from a multi-key vault opens the credentials sheet.
     */
    @Override
    public void onVaultSelected(EntryType entry) {
        List<SnippetsPackagesAdapter.ListItem> listItems = getSelectedContainers();

        if (listItems.isEmpty()) {
            hideVaultSelectorSheet();
            return;
        }

        VaultKeyId vaultId = getVaultKeyIdOf(listItems.get(0));
        VaultKeyId targetVaultId = entry.getVaultKeyId();

        if (isAllInVault(listItems, vaultId) && isSameVault(vaultId, targetVaultId)) {
            hideVaultSelectorSheet();
            return;
        }

        String discrimantor = entry.getAction();

        boolean multiKeyVault = (VaultUtils.isMultiKeyVault(targetVaultId));
        sendChangeVaultAnalytics(discrimantor, multiKeyVault);

        if (VaultUtils.isMultiKeyVault(targetVaultId)) {
            applyVaultAction(entry);
            return;
        }

        if (hasHostsInSnippetsOrPackages(listItems)) {
            Boolean containsVaulted = containsVaultedSnippet(listItems);
            handleSharedVaultChoice(entry, containsVaulted);
        } else {
            applyVaultAction(entry);
        }
    }
}
