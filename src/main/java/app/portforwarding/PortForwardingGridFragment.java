/*
 * A grid screen of saved port-forwarding rules where the user can connect, edit, delete,
 * disconnect, share, and move or copy rules between vaults. A screen view model holds the filtered
 * list and the selection that the adapter draws. Adapter positions index straight into that
 * filtered list, so each selection helper resolves positions through getFilteredContainers. A tap
 * connects a rule, or edits it in the adapter's selection mode, and once a long press starts
 * action mode it toggles selection for the contextual menu. A move or copy goes through a vault
 * picker sheet and, when a source vault is locked, a second sheet, then the copier or the move
 * strategy; move conflicts open a separate screen that reports back through the activity-result
 * launcher.
 */
package app.portforwarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.adapters.PFRulesDBAdapter;
import com.server.auditor.ssh.client.database.models.RuleDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.fragments.conflictsflow.OrdinaryConflictsScreenArgs;
import com.server.auditor.ssh.client.fragments.conflictsflow.PortForwardingConflictArgs;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import com.server.auditor.ssh.client.fragments.hostngroups.GridSpacingDecoration;
import com.server.auditor.ssh.client.fragments.hostngroups.MenuItemsHelper;
import com.server.auditor.ssh.client.interactors.ConflictsChecker;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.models.viewitems.PFRuleViewItem;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingTypeSelector;
import com.server.auditor.ssh.client.navigation.portforwardingwizard.PortForwardingWizardData;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.PortForwardingNavGraphRoute;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.PortForwardingScreenViewModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.vaults.conflicts.ConflictsArgData;
import com.server.auditor.ssh.client.vaults.conflicts.SourceEntitiesArgData;
import com.server.auditor.ssh.client.widget.SnippetVaultSelectorSheet;
import com.server.auditor.ssh.client.widget.SnippetEditorListener;
import com.server.auditor.ssh.client.widget.SwipeRefreshHelper;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorCallback;

import recycler.RecyclerDecorator;

import app.helpers.InstanceHolder;
import app.helpers.VaultKeySelectionMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.di.RepositoryProvider;

import app.vaults.ui.VaultMoveResult;

import conflicts.ArgsMapper;
import conflicts.ConflictsResult;

import vault.copy.VaultModelCopier;

import app.subscription.SyncKeysSettings;

import vaultmove.VaultMoveStrategy;

import actionmode.ActionModeHelper;

import app.database.repository.DatabaseRepository;

import analytics.mapping.AvoEnumMapper;

import avoevents.ChangeVaultEvent;
import avoevents.MoveVaultEvent;

import vaultflow.EntryType;

import sessions.SessionPlaceholder;

import org.greenrobot.eventbus.Subscribe;

public class PortForwardingGridFragment extends Fragment implements ActionModeHelper.ActionModeCallback, PortForwardingAdapter.Listener, VaultSelectorCallback, VaultMoveStrategy.Callback, SnippetEditorListener {

    /**
     * Created once in onCreate and reused; connects, deletes and reports through a listener that
     * reloads the list or shows a toast.
     */
    private PortForwardingSessionHelper sessionHelper;
    /**
     * Built in setupRecyclerView from the view model's selection and filtered list, so its
     * selected positions are indices into getFilteredContainers.
     */
    protected PortForwardingAdapter adapter;
    private RecyclerView recyclerView;
    private MultiSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Vault picker for move or copy; kept so it can be dismissed later, and cleared to null only
     * by dismissVaultSheet.
     */
    private VaultSelectorBottomSheet vaultPickerSheet;
    /**
     * Second selector sheet, shown only when a selected rule sits in a locked vault; its choice
     * comes back through onVaultChosen.
     */
    private SnippetVaultSelectorSheet conflictSheet;

    private final Analytics analyticsTracker = Analytics.getInstance();
    private final RecyclerDecorator fastScroller = new RecyclerDecorator();
    protected ActionModeHelper actionModeHelper = new ActionModeHelper();
    private final TermiusStorage appSettings = TermiusStorage.getInstance();
    /**
     * Local rule lookups by id for selection, identifiers and edit data.
     */
    private final PFRulesDBAdapter pfRulesDbAdapter = RepositoryProvider.getInstance().getPFRulesDBAdapter();
    private final VaultKeySelectionMenu contextMenuHelper = new VaultKeySelectionMenu();
    private final ConflictsChecker conflictsChecker = new ConflictsChecker();
    /**
     * Built from the app preferences and handed to moveVaultController, so both work from the same
     * stored vault keys.
     */
    private final SyncKeysSettings vaultKeyStore = new SyncKeysSettings(appSettings.getPreferences());
    /**
     * Runs moves and calls back into this fragment through onConfirmMove or onConflictsDetected.
     */
    private final VaultMoveStrategy moveVaultController = new VaultMoveStrategy(vaultKeyStore);
    /**
     * Registered in onCreate; both conflicts screens launch through it, and their results reach
     * onActivityResultReceived.
     */
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Fallback cache used by getViewModel only while no shared view model exists.
     */
    private PortForwardingScreenViewModel viewModel;

    /**
     * Result handler for the conflicts screens. Only result code 1001 reloads the list; any other
     * code, including a cancelled screen, leaves it as it is.
     */
    private void onActivityResultReceived(ActivityResult result) {
        if (result.getResultCode() == 1001) {
            refreshList();
        }
    }

    /**
     * Called with each syncing-state change. A null value counts as not syncing, so the
     * pull-to-refresh spinner stops on null or false and keeps spinning while a sync runs.
     */
    private void stopRefreshingUnlessSyncing(Boolean busy) {
        if (busy != null && busy) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Unwraps the selected containers into rule view items so VaultUtils can check them all
     * against one vault. A single-item list passes when that item's vault matches.
     */
    private boolean isSameVault(List<PortForwardingAdapter.SelectedItem> items,
                                VaultKeyId firstVaultKeyId) {
        List<PFRuleViewItem> ruleViewItems = new ArrayList<>();
        for (PortForwardingAdapter.SelectedItem item : items) {
            ruleViewItems.add(item.item);
        }
        return VaultUtils.allInVault(ruleViewItems, firstVaultKeyId);
    }

    /**
     * Equality check between the origin vault and the picked vault in onVaultSelected.
     */
    private boolean isSameKey(VaultKeyId a, VaultKeyId b) {
        return a.equals(b);
    }

    /**
     * Ends action mode, then acts on the selected rules that are not yet in the target vault. Copy
     * runs at once, closes the sheets and logs the event. Move hands off to the move strategy,
     * which logs later through onConfirmMove. Any other action string does nothing here, but each
     * path still reloads the list and starts a full sync.
     */
    private void performVaultAction(EntryType type) {
        actionModeHelper.finish(this);
        List<RuleDBModel> rules = getSelectedRules(getSelectedContainers());
        // Rules already in the target vault drop out, so selecting two rules where one is already
        // there copies or moves only the other one.
        List forVault = DatabaseRepository.Companion.filterModelsNotInVault(rules, type.getVaultKeyId());
        VaultKeyId targetVaultKeyId = type.getVaultKeyId();
        String action = type.getAction();
        String credentialsMode = type.getCredentialsMode();
        switch (action) {
            case "Copy":
                VaultModelCopier.companion.copyModels(forVault, targetVaultKeyId, credentialsMode);
                dismissSheets();
                logMoveVault(action);
                break;
            case "Move":
                moveVaultController.moveToVault(forVault, targetVaultKeyId, credentialsMode, "context_menu", this);
                break;
        }
        refreshList();
        RepositoryProvider.getInstance()
                .getSyncServiceHelper()
                .startFullSync();
    }

    private boolean anyVaultLocked(List<PortForwardingAdapter.SelectedItem> selected) {
        for (PortForwardingAdapter.SelectedItem item : selected) {
            if (VaultUtils.isVaultLocked(item.item.getVaultKeyId())) {
                return true;
            }
        }
        return false;
    }

    private void showConflictSheet(EntryType type) {
        dismissVaultSheet();
        trackSharingDone();
        // The trailing true is passed to the sheet's constructor as given; the sheet reports its
        // choice back through onVaultChosen.
        this.conflictSheet = new SnippetVaultSelectorSheet(
                this,
                type,
                true
        );
        this.conflictSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    /**
     * Records a change-vault analytics event when the action name maps to a known action. Unknown
     * names send nothing and leave the wizard id unchanged.
     */
    private void changeVaultForSelection(String actionName, boolean targetVaultLocked) {
        Avo.ChangeVaultAction normalizedAction = AvoEnumMapper.Companion.toChangeVaultAction(actionName);
        if (normalizedAction != null) {
            // A fresh wizard id starts each change-vault flow. Later move, credentials-sharing,
            // sharing-done and conflicts-screen events reuse it so they group with this one.
            getViewModel().setVaultWizardId(UUID.randomUUID().toString());
            List<RuleDBModel> rules = getSelectedRules(getSelectedContainers());
            // With no rules resolvable from the database, the new wizard id is still set but no
            // event is sent; the current vault is taken from the first rule only.
            if (!rules.isEmpty()) {
                SyncableModel firstRule = rules.get(0);
                Avo.ChangeToVault changeToVault = AvoEnumMapper.Companion.toChangeToVault(targetVaultLocked);
                Avo.CurrentVault currentVault = AvoEnumMapper.Companion.toCurrentVault(firstRule.getVaultKeyId());
                Avo.Entity entity = AvoEnumMapper.Companion.toEntityFromModels(rules);
                ChangeVaultEvent event = new ChangeVaultEvent(
                        normalizedAction,
                        Avo.ChangeVaultSource.CONTEXT_MENU,
                        entity,
                        getViewModel().getVaultWizardId(),
                        changeToVault,
                        currentVault
                );
                Analytics.getInstance().trackChangeVault(event);
            }
        }
    }

    /**
     * Sends the move-vault analytics event under the current wizard id, for the rules still
     * selected at the time of the call.
     */
    private void logMoveVault(String actionName) {
        Avo.ChangeVaultAction normalizedAction = AvoEnumMapper.Companion.toChangeVaultAction(actionName);
        if (normalizedAction == null) {
            return;
        }
        List<RuleDBModel> rules = getSelectedRules(getSelectedContainers());
        Avo.Entity entity = AvoEnumMapper.Companion.toEntityFromModels(rules);
        MoveVaultEvent event = new MoveVaultEvent(
                normalizedAction,
                getViewModel().getVaultWizardId(),
                entity,
                Avo.ChangeVaultSource.CONTEXT_MENU
        );
        Analytics.getInstance().trackMoveVault(event);
    }

    /**
     * Reports the credentials mode picked in the second sheet, tied to the current wizard id.
     */
    private void trackCredentialsSharing(String mode) {
        Avo.CredentialsSharingMode sharingCredentialsMode = AvoEnumMapper.Companion.toCredentialsSharingMode(mode);
        Analytics.getInstance().trackCredentialsSharingMode(
                sharingCredentialsMode,
                getViewModel().getVaultWizardId()
        );
    }

    /**
     * Marks the sharing step done under the current wizard id just before the second sheet opens.
     */
    private void trackSharingDone() {
        Analytics.getInstance().trackSharingDone(getViewModel().getVaultWizardId());
    }

    /**
     * Fills wizard data from the stored rule so the edit screen opens pre-filled. The stored type
     * string is turned into the wizard's int type.
     */
    private PortForwardingWizardData buildEditRuleData(long id) {
        RuleDBModel rule = RepositoryProvider.getInstance().getPFRulesDBAdapter().getItemByLocalId(id);
        int oldType = PortForwardingTypeSelector.Companion.typeFromString(rule.getType());
        PortForwardingWizardData dataBundle = new PortForwardingWizardData();
        dataBundle.setIdOfExistRule(id);
        dataBundle.setPortForwardingType(oldType);
        dataBundle.setRuleLabel(rule.getLabel());
        dataBundle.setLocalPortNumber(rule.getLocalPort());
        dataBundle.setBindAddress(rule.getBoundAddress());
        dataBundle.setIntermediateHostId(rule.getHostId());
        dataBundle.setDestinationAddress(rule.getHost());
        dataBundle.setDestinationPortNumber(rule.getRemotePort());
        // Marks the wizard as editing an existing rule, together with setIdOfExistRule above.
        dataBundle.setOpenToEditExistRule(true);
        // Initial and target vault both start as the rule's current vault, so the rule stays put
        // unless the wizard changes the target.
        dataBundle.setInitialVaultKeyId(rule.getVaultKeyId());
        dataBundle.setTargetVaultKeyId(rule.getVaultKeyId());
        return dataBundle;
    }

    /**
     * Hard dismiss of the picker that also forgets it, so a later dismiss call finds null and
     * skips it.
     */
    private void dismissVaultSheet() {
        if (vaultPickerSheet != null) {
            vaultPickerSheet.dismiss();
            vaultPickerSheet = null;
        }
    }

    /**
     * Dismisses both sheets through dismissSheet but keeps the references; a sheet that was never
     * shown is skipped.
     */
    private void dismissSheets() {
        if (vaultPickerSheet != null) {
            vaultPickerSheet.dismissSheet();
        }
        if (conflictSheet != null) {
            conflictSheet.dismissSheet();
        }
    }

    /**
     * Opens a new vault picker for the given action with the given preselection, replacing the
     * stored reference.
     */
    private void showVaultSelector(VaultKeyIdSpecification vaultIdSpec, String action) {
        vaultPickerSheet = new VaultSelectorBottomSheet(ArgsMapper.Companion.createVaultSelectorArgs(vaultIdSpec, action), false, this);
        vaultPickerSheet.show(
                requireActivity().getSupportFragmentManager(),
                "EditorVaultSelectorBottomSheetDialogTag"
        );
    }

    /**
     * Connects the rule at a filtered-list position. Items whose type is not 1 are ignored, as are
     * all items while no session helper exists.
     */
    private void connectRuleAt(int position) {
        PortForwardingAdapter.SelectedItem selectedItem = getViewModel().getFilteredContainers().get(position);
        if (sessionHelper != null && selectedItem.getItemType() == 1) {
            PFRuleViewItem ruleViewItem = selectedItem.item;
            sessionHelper.connectRule(ruleViewItem, ruleViewItem.getId());
        }
    }

    /**
     * Opens the vault picker for move or copy. An empty selection opens nothing.
     */
    private void moveOrCopyToVault(String action) {
        List<PortForwardingAdapter.SelectedItem> selected = getSelectedContainers();
        if (selected.isEmpty()) {
            return;
        }
        VaultKeyId initialVaultId = getVaultKeyIdOf(selected.get(0));
        // With one rule, the picker preselects that rule's vault.
        if (selected.size() == 1) {
            VaultKeyIdSpecification vaultIdSpec = VaultUtils.specificationOf(initialVaultId);
            showVaultSelector(vaultIdSpec, action);
        } else {
            VaultKeyIdSpecification initialSpec = VaultUtils.specificationOf(initialVaultId);
            VaultKeyIdSpecification vaultIdSpec;
            // With several rules, the shared vault is preselected only when all of them are in it.
            // For example, two rules in vault A and one in vault B give NotSpecified.
            if (isSameVault(selected, initialVaultId)) {
                vaultIdSpec = initialSpec;
            } else {
                vaultIdSpec = VaultKeyIdSpecification.NotSpecified.INSTANCE;
            }
            showVaultSelector(vaultIdSpec, action);
        }
    }

    /**
     * Opens the multikey promotion flow instead of carrying out the vault action.
     */
    private void showMultikeyPromotion() {
        NavigationPopUpWhenLargeActivity.Companion.navigate(
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.MultikeyPromotionFlow.INSTANCE
        );
    }

    /**
     * Maps each selected position to the stored rule's database id and class, for the team vault
     * setup flow.
     */
    private List<TypedEntityIdentifier> getSelectedRuleIdentifiers() {
        List<TypedEntityIdentifier> identifiers = new ArrayList<>();
        for (Integer position : adapter.getSelectedPositions()) {
            long id = getViewModel().getFilteredContainers().get(position).item.getId();
            SyncableModel rule = pfRulesDbAdapter.getItemByLocalId(id);
            identifiers.add(new TypedEntityIdentifier(rule.getIdInDatabase(), rule.getClass()));
        }
        return identifiers;
    }

    /**
     * Resolves view items to stored rules by local id. Rules the lookup can't find are skipped, so
     * the result may be shorter than the input.
     */
    private List<RuleDBModel> getSelectedRules(List<PortForwardingAdapter.SelectedItem> items) {
        List<RuleDBModel> result = new ArrayList<>();
        for (PortForwardingAdapter.SelectedItem item : items) {
            long id = item.item.getId();
            RuleDBModel rule = pfRulesDbAdapter.getItemByLocalId(id);
            if (rule != null) {
                result.add(rule);
            }
        }
        return result;
    }

    private VaultKeyId getVaultKeyIdOf(PortForwardingAdapter.SelectedItem selectedItem) {
        return selectedItem.item.getVaultKeyId();
    }

    /**
     * Uses the contextual rule menu while action mode is active and the plain grid menu otherwise.
     */
    private int getContextMenuRes() {
        if (actionModeHelper.isActive()) {
            return getPfRulesMenuRes();
        }
        return R.menu.grid_menu;
    }

    /**
     * Turns adapter positions into filtered-list items in selection order. An empty filtered list
     * gives an empty result without reading the positions.
     */
    private List<PortForwardingAdapter.SelectedItem> getSelectedContainers() {
        List<PortForwardingAdapter.SelectedItem> items = getViewModel().getFilteredContainers();
        if (items.isEmpty()) {
            return Collections.emptyList();
        }
        List<Integer> selectedIds = adapter.getSelectedPositions();
        List<PortForwardingAdapter.SelectedItem> selected = new ArrayList<>(selectedIds.size());
        for (Integer selectedId : selectedIds) {
            PortForwardingAdapter.SelectedItem selectedItem = items.get(selectedId);
            selected.add(selectedItem);
        }
        return selected;
    }

    // Prefers the shared view model; falls back to an activity-scoped one while none is shared.
    private PortForwardingScreenViewModel getViewModel() {
        // The shared instance is read on every call, so the fragment follows it as it appears or
        // goes away.
        PortForwardingScreenViewModel shared = PortForwardingScreenViewModel.Companion.getCurrent();
        if (shared == null) {
            if (viewModel == null) {
                viewModel = new ViewModelProvider(requireActivity()).get(PortForwardingScreenViewModel.class);
            }
            return viewModel;
        } else {
            // Drops the fallback so that, once no shared instance exists, it is fetched again from
            // the activity's provider.
            viewModel = null;
            return shared;
        }
    }

    /**
     * Converts the move results into screen arguments. When the checker finds conflicts in them,
     * the port-forwarding conflicts screen opens; otherwise the ordinary conflicts screen opens.
     */
    private void openConflictsScreen(List items, ConflictsResult conflicts,
                                     VaultKeyId targetVaultKeyId, String mode) {
        ArgsMapper.Converter converter = ArgsMapper.Companion;
        ConflictsArgData[] conflictsArgs = converter.toConflictsArgs(conflicts);
        boolean hasConflicts = conflictsChecker.hasConflicts(conflictsArgs);
        SourceEntitiesArgData[] sourceEntitiesArgs = converter.toSourceEntitiesArgs(items);
        if (hasConflicts) {
            openPfConflicts(targetVaultKeyId, mode, conflictsArgs, sourceEntitiesArgs);
        } else {
            openOrdinaryConflicts(targetVaultKeyId, mode, conflictsArgs, sourceEntitiesArgs);
        }
    }

    /**
     * Launches the ordinary conflicts screen through the router activity. The action string picks
     * the screen, and the arguments travel as extras.
     */
    private void openOrdinaryConflicts(VaultKeyId targetVaultKeyId, String mode, ConflictsArgData[] conflictsArgs, SourceEntitiesArgData[] sourceEntitiesArgs) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showOrdinaryConflictsScreen");
        OrdinaryConflictsScreenArgs args = new OrdinaryConflictsScreenArgs.Builder("context_menu", getViewModel().getVaultWizardId(), -1L, targetVaultKeyId, mode, sourceEntitiesArgs, conflictsArgs).build();
        intent.putExtras(args.toBundle());
        launcher.launch(intent);
    }

    /**
     * Same launch path as openOrdinaryConflicts, but for the port-forwarding conflicts screen,
     * whose builder also takes a fixed "No conflicts" string.
     */
    private void openPfConflicts(VaultKeyId targetVaultKeyId, String mode, ConflictsArgData[] conflictsArgs, SourceEntitiesArgData[] sourceEntitiesArgs) {
        Intent intent = new Intent(requireActivity(), NavigationRouterActivity.class);
        intent.setAction("showPFConflictsScreen");
        PortForwardingConflictArgs args = new PortForwardingConflictArgs.Builder("context_menu", getViewModel().getVaultWizardId(), -1L, "No conflicts", targetVaultKeyId, mode, sourceEntitiesArgs, conflictsArgs).build();
        intent.putExtras(args.toBundle());
        launcher.launch(intent);
    }

    /**
     * True means a selected rule sits in a locked vault, so the second sheet is shown first; false
     * carries out the action at once.
     */
    private void handleVaultSelection(EntryType type, Boolean conflictsCheckRequired) {
        if (conflictsCheckRequired) {
            showConflictSheet(type);
        } else {
            performVaultAction(type);
        }
    }

    /**
     * Each team vault setup gets its own wizard id, used in both the analytics event and the
     * onboarding start. The identifier list may be empty.
     */
    private void startTeamVaultSetup(List<TypedEntityIdentifier> identifiers, Avo.OpenedFrom openedFrom) {
        String setupWizardId = UUID.randomUUID().toString();
        analyticsTracker.trackTeamVaultSetup(openedFrom, setupWizardId);
        NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding onboarding = new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(identifiers, setupWizardId);
        NavigationPopUpWhenLargeActivity.Companion.navigate(requireActivity(), new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(onboarding));
    }

    /**
     * Asks the view model to navigate to type selection for a new rule, then records that the
     * screen opened.
     */
    private void openPortForwardingTypeSelection() {
        PortForwardingScreenViewModel model = getViewModel();
        final PortForwardingNavGraphRoute.TypeSelectionScreenRoute route = PortForwardingNavGraphRoute.TypeSelectionScreenRoute.INSTANCE;
        model.sendFragmentAction(new PortForwardingScreenViewModel.Action.NavigateTo(route));
        Analytics.getInstance().trackTypeSelectionOpened();
    }

    /**
     * Must run after the recycler layout has been inflated into content_frame, since it looks up
     * recycler_view in the given view.
     */
    private void setupRecyclerView(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        int horizontalSpacingDp = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int verticalSpacingDp = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        int recyclerTopPadding = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        int recyclerSidePadding = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int recyclerBottomPadding = (int) getResources().getDimension(R.dimen.recycler_padding_bottom);
        recyclerView.setPadding(recyclerSidePadding, recyclerTopPadding, recyclerSidePadding, recyclerBottomPadding);
        recyclerView.addItemDecoration(new GridSpacingDecoration(horizontalSpacingDp, verticalSpacingDp));
        // Brings the helper in line with the view model's navigation mode, so action mode stays on
        // when the view is rebuilt while it was active.
        boolean actionMode = getViewModel().getActionMode().getValue() instanceof NavigationMode.ActionMode;
        actionModeHelper.check(actionMode);
        // The adapter gets the view model's selection and filtered list directly, so reloads in
        // the view model show up without passing new data here.
        adapter = new PortForwardingAdapter(
                getViewModel().getSelectedItems(),
                getViewModel().getFilteredContainers(),
                this
        );
        // The tablet flag is read from the session manager each time the adapter asks, not
        // captured once.
        adapter.setTabletLayoutProvider(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        // No item animator, so list changes show without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static forwarder that hands an activity result to the given fragment's result handler.
     */
    @SuppressWarnings("unused")
    public static void lambda$made$1(PortForwardingGridFragment fragment, ActivityResult result) {
        fragment.onActivityResultReceived(result);
    }

    /**
     * Static forwarder used by the syncing-state observer in onCreateView.
     */
    @SuppressWarnings("unused")
    public static void lambda$made$4(PortForwardingGridFragment fragment, Boolean visible) {
        fragment.stopRefreshingUnlessSyncing(visible);
    }

    /**
     * In the adapter's selection mode a tap edits the rule. In action mode it toggles the item's
     * selection and ends action mode once nothing is left selected. Otherwise it connects the
     * rule.
     */
    @Override
    public void onItemClick(int position, ContainerItem viewHolder) {
        if (adapter.isSelectionMode()) {
            openEditRule(position);
        } else {
            if (actionModeHelper.isActive()) {
                // The click delay is set to 300 before each selection toggle in action mode.
                adapter.setClickDelay(300L);
                if (adapter.isSelectable(position)) {
                    viewHolder.select(adapter.getItemView(position), adapter.getItemBounds());
                    if (adapter.getSelectedCount() == 0) {
                        actionModeHelper.finish(this);
                    } else {
                        actionModeHelper.refresh(this);
                    }
                }
            } else {
                connectRuleAt(position);
            }
        }
    }

    /**
     * Returns true in every branch, so the long press is always consumed. The point is not read,
     * which lets onItemLongClickNoPoint pass null.
     */
    @Override
    public boolean onItemLongClick(
            int position, Point point, ContainerItem viewHolder) {
        adapter.setClickDelay(300L);
        if (adapter.isSelectionMode()) {
            openEditRule(position);
        } else {
            // The first long press on a selectable item selects it and starts action mode. During
            // action mode a long press acts like a tap and toggles selection.
            if (!actionModeHelper.isActive()) {
                if (adapter.isSelectable(position)) {
                    viewHolder.select(adapter.getItemView(position), adapter.getItemBounds());
                    actionModeHelper.start(this);
                }
            } else {
                onItemClick(position, viewHolder);
            }
        }
        return true;
    }

    /**
     * Entry for long presses without a touch point; forwards with a null point.
     */
    @Override
    public boolean onItemLongClickNoPoint(int position, ContainerItem viewHolder) {
        return onItemLongClick(position, null, viewHolder);
    }

    /**
     * Disconnects the session of the rule at the position. It acts only when the position is in
     * range, the item is active and its id, cast to int, is among the open port-forwarding session
     * ids.
     */
    @Override
    public void disconnectSessionAt(int position) {
        List<Integer> sessionIdList = SessionManager.getInstance().getPFSessionsIds();
        if (getViewModel().getFilteredContainers().size() > position) {
            PortForwardingAdapter.SelectedItem container = getViewModel().getFilteredContainers().get(position);
            if (container.item != null &&
                    container.item.isActive() &&
                    sessionIdList.contains((int) container.item.getId())) {
                SessionManager.getInstance().getPFSessionById(container.item.getId());
                SessionManager.getInstance().disconnectPFSession(container.item.getId());
                // Disconnecting also leaves action mode and clears the selection, so no stale
                // selection stays on the rule.
                if (actionModeHelper != null && actionModeHelper.isActive()) {
                    adapter.setClickDelay(0);
                    adapter.clearSelection();
                    actionModeHelper.finish(this);
                }
            }
        }
    }

    /**
     * Ends action mode before reloading, so the reload runs outside action mode.
     */
    public void resetSelectionAndRefresh() {
        actionModeHelper.finish(this);
        refreshList();
    }

    public void refreshList() {
        getViewModel().updateList();
    }

    /**
     * With exactly one selected rule, Add connects it and leaves action mode. With no selection or
     * with several, it opens type selection for a new rule.
     */
    public void onAddClick() {
        if (adapter.getSelectedPositions().size() == 1) {
            connectRuleAt(adapter.getSelectedPositions().get(0));
            actionModeHelper.finish(this);
        } else {
            openPortForwardingTypeSelection();
        }
    }

    /**
     * Builds an id array parallel to the selected positions and deletes through the session
     * helper. Positions whose item type is not 1 stay -1; for example positions [0, 2] with item 2
     * not a rule give [id0, -1].
     */
    public void deleteSelected() {
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        if (selectedPositions.isEmpty()) {
            return;
        }
        adapter.setClickDelay(0);
        long[] ids = new long[selectedPositions.size()];
        for (int i = 0; i < selectedPositions.size(); i++) {
            ids[i] = -1;
            int pos = selectedPositions.get(i);
            if (getViewModel().getFilteredContainers().get(pos).getItemType() == 1) {
                ids[i] = getViewModel().getFilteredContainers().get(pos).item.getId();
            }
        }

        // The list is reloaded right after deletion so the grid stops showing removed rules.
        sessionHelper.deleteRules(ids, true);
        refreshList();
    }

    /**
     * Editing works on exactly one selected rule; none or several does nothing.
     */
    public void editSelected() {
        List<Integer> selectedItems = adapter.getSelectedPositions();
        if (selectedItems == null || selectedItems.size() != 1) {
            return;
        }
        openEditRule(selectedItems.get(0));
    }

    /**
     * Collects the menu's items and the selection count into an ActionMode navigation mode for the
     * view model to show.
     */
    private void sendActionMenuItems(Menu menu, ArrayList<PortForwardingAdapter.SelectedItem> items) {
        List actionItems = MenuItemsHelper.collectMenuItems(requireContext(), menu);
        getViewModel().sendFragmentAction(new PortForwardingScreenViewModel.Action.SetNavigationMode(
                new NavigationMode.ActionMode(new ArrayList<>(actionItems), items.size())
        ));
    }

    /**
     * Pull-to-refresh starts a full sync; the spinner stops when the syncing state turns false or
     * null.
     */
    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        return () -> RepositoryProvider.getInstance()
                .getSyncServiceHelper()
                .startFullSync();
    }

    @Override
    public void onNoopCallback() {
    }

    /**
     * Handles the vault picker's choice. An empty selection, or a selection already all in the
     * chosen vault, only closes the picker.
     */
    @Override
    public void onVaultSelected(EntryType type) {
        List<PortForwardingAdapter.SelectedItem> items = getSelectedContainers();
        if (items.isEmpty()) {
            dismissVaultSheet();
            return;
        }
        VaultKeyId originKeyId = getVaultKeyIdOf(items.get(0));
        VaultKeyId selectedKeyId = type.getVaultKeyId();
        // Both checks use the first rule's vault, so a mixed selection always proceeds even when
        // some of its rules are already in the chosen vault.
        if (isSameVault(items, originKeyId) && isSameKey(originKeyId, selectedKeyId)) {
            dismissVaultSheet();
            return;
        }
        // The change-vault event is sent before branching, so it is recorded on both paths.
        changeVaultForSelection(type.getAction(), VaultUtils.isVaultLocked(type.getVaultKeyId()));
        // A locked target skips the second sheet. An unlocked target shows it only when a selected
        // rule's vault is locked.
        if (VaultUtils.isVaultLocked(selectedKeyId)) {
            performVaultAction(type);
        } else {
            handleVaultSelection(type, anyVaultLocked(items));
        }
    }

    /**
     * Move-strategy callback after a move is confirmed: closes the sheets and logs the move under
     * the current wizard id.
     */
    @Override
    public void onConfirmMove(VaultMoveResult result) {
        dismissSheets();
        logMoveVault("Move");
    }

    /**
     * Choice from the second sheet. The multikey mode shows the promotion instead of acting while
     * the stored preference allows it, which is the default when the key is unset. Other modes are
     * tracked and carried out.
     */
    @Override
    public void onVaultChosen(EntryType type) {
        boolean wasEnabled = TermiusStorage.getInstance().getPreferences()
                .getBoolean("authorized_feature_show_multikey_promotion", true);
        if (type.getCredentialsMode().equals("multikey") && wasEnabled) {
            showMultikeyPromotion();
            return;
        }
        trackCredentialsSharing(type.getCredentialsMode());
        performVaultAction(type);
    }

    /**
     * Move-strategy callback: closes both sheets, then routes the conflicts to the matching
     * conflicts screen.
     */
    @Override
    public void onConflictsDetected(List items,
                                    ConflictsResult conflicts, VaultKeyId targetVaultKeyId,
                                    String action) {
        dismissBottomSheets();
        openConflictsScreen(items, conflicts, targetVaultKeyId, action);
    }

    /**
     * Opens team vault setup with the selected rules. The analytics source depends on how many
     * rules are selected: none keeps the vault-picker source and sends no sharing-button event,
     * one uses the single-rule values, more uses the multi-select values.
     */
    @Override
    public void onShareClick() {
        Avo.OpenedFrom openedSharingFrom = Avo.OpenedFrom.VAULT_PICKER;
        List<TypedEntityIdentifier> selectedRules = getSelectedRuleIdentifiers();
        if (!selectedRules.isEmpty()) {
            openedSharingFrom = Avo.OpenedFrom.CONTEXT_MULTISELECT_PORT_FORWARDING;
            Avo.SharingButtonLocation buttonLocation = Avo.SharingButtonLocation.PORT_FORWARDING_MULTIMINUSSELECT_CONTEXT_MENU;
            Avo.SharedEntity entity = Avo.SharedEntity.PORT_FORWARDING_MULTIMINUSSELECT;
            if (selectedRules.size() == 1) {
                openedSharingFrom = Avo.OpenedFrom.CONTEXT_PORT_FORWARDING;
                buttonLocation = Avo.SharingButtonLocation.PORT_FORWARDING_CONTEXT_MENU;
                entity = Avo.SharedEntity.PORT_FORWARDING;
            }
            analyticsTracker.trackSharingButton(buttonLocation, entity);
        }
        // Identifiers are collected above before action mode ends here.
        actionModeHelper.finish(this);
        startTeamVaultSetup(selectedRules, openedSharingFrom);
    }

    /**
     * Runs a contextual menu action on the selection. Handled items return true, and unknown ids
     * return false. Connect uses only the first selected rule, and Close disconnects the session
     * of every selected rule.
     */
    public boolean onContextMenuItemClick(int itemId) {
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        switch (itemId) {
            case R.id.connect:
                if (!selectedPositions.isEmpty()) {
                    PFRuleViewItem ruleViewItem = getViewModel().getFilteredContainers().get(selectedPositions.get(0)).item;
                    sessionHelper.connectRule(ruleViewItem, ruleViewItem.getId());
                }
                break;
            case R.id.edit:
                editSelected();
                break;
            case R.id.delete:
                deleteSelected();
                break;
            // Move and copy return before resetSelectionAndRefresh, leaving action mode and the
            // selection in place, because onVaultSelected and performVaultAction read the
            // selection again later.
            case R.id.move_to_vault:
                moveOrCopyToVault("Move");
                return true;
            case R.id.copy_to_vault:
                moveOrCopyToVault("Copy");
                return true;
            case R.id.close:
                for (long selectedPosition : selectedPositions) {
                    PFRuleViewItem ruleViewItem = getViewModel().getFilteredContainers().get((int) selectedPosition).item;
                    SessionManager.getInstance().disconnectPFSession(ruleViewItem.getId());
                }
                break;
            default:
                return false;
        }
        // Connect, edit, delete and close all end in leaving action mode and reloading the list.
        resetSelectionAndRefresh();
        return true;
    }

    /**
     * Builds the context menu off screen, without showing it. With an empty selection it stops
     * after inflating. Otherwise it binds the menu to the selection, and the bound callback sends
     * the items to the view model.
     */
    @Override
    public void onCreateMenu() {
        Menu menu = new MenuBuilder(requireContext());
        requireActivity().getMenuInflater().inflate(getContextMenuRes(), menu);
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        if (selectedPositions.isEmpty()) {
            return;
        }
        // The selected items are captured here, so the count sent later matches the selection at
        // the time the menu was built.
        ArrayList<PortForwardingAdapter.SelectedItem> selectedItems = new ArrayList<>();
        for (Integer selectedPosition : selectedPositions) {
            selectedItems.add(getViewModel().getFilteredContainers().get(selectedPosition));
        }
        contextMenuHelper.replaceItems(getViewModel().getFilteredContainers());
        contextMenuHelper.bindContextMenu(
                getViewLifecycleOwner(),
                menu,
                selectedPositions,
                () -> sendActionMenuItems(menu, selectedItems)
        );
    }

    /**
     * Leaves action mode, returns the screen to base navigation mode, and then clears any
     * selection the adapter still holds, redrawing the items.
     */
    @Override
    public void onSelectionCleared() {
        resetSelectionAndRefresh();
        getViewModel().sendFragmentAction(
                new PortForwardingScreenViewModel.Action.SetNavigationMode(NavigationMode.BaseMode.INSTANCE)
        );
        if (adapter.getSelectedCount() > 0) {
            adapter.clearSelection();
            adapter.refreshItems();
        }
    }

    /**
     * Sets up parts that must exist before the view: the compose action bindings, the result
     * launcher, and the session helper.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PortForwardingBindingsKt.bindEvents(this, getViewModel().getComposeActions());
        // registerForActivityResult has to be called while the fragment is being created, before
        // it starts, so it runs here and not when a conflicts screen opens.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);
        // The helper is made only once per fragment instance and kept on later calls.
        if (this.sessionHelper == null) {
            PortForwardingSessionHelper.Listener sessionHelperListener = new PortForwardingSessionHelper.Listener() {
                @Override
                public void onRefresh() {
                    refreshList();
                }

                @Override
                public void onMessage(String message) {
                    // A message that arrives after the fragment has left its context is dropped
                    // instead of shown.
                    Context context = getContext();
                    if (context != null) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                }
            };
            this.sessionHelper = new PortForwardingSessionHelper(
                    requireContext(),
                    sessionHelperListener,
                    RepositoryProvider.getInstance().getPFRulesDBAdapter()) {
            };
        }
    }

    /**
     * Inflates the outer grid layout, then the swipeable recycler layout into its content_frame,
     * and wires up the recycler, pull-to-refresh, fast scroller and syncing observer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.grid_view_layout, container, false);
        inflater.inflate(R.layout.swipable_recycler_fragment, view.findViewById(R.id.content_frame));
        // This order is needed: recycler_view exists only after the second inflate.
        setupRecyclerView(view);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshHelper.setup(swipeRefreshLayout);
        // Lets the refresh gesture start from the recycler view.
        swipeRefreshLayout.setSwipeableChildren(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(createRefreshListener());
        fastScroller.attach(getActivity(), recyclerView);
        // Observes with the view's lifecycle, so the observer goes away with the view and never
        // touches a destroyed refresh layout.
        TermiusStorage.getInstance().getSyncingState().observe(getViewLifecycleOwner(),
                syncing -> PortForwardingGridFragment.lambda$made$4(PortForwardingGridFragment.this, syncing));
        return view;
    }

    /**
     * Detaches the fast scroller from the recycler view before the view is torn down.
     */
    @Override
    public void onDestroyView() {
        fastScroller.detach();
        super.onDestroyView();
    }

    /**
     * The fragment is registered with InstanceHolder only while it is resumed.
     */
    @Override
    public void onPause() {
        InstanceHolder.getInstance().unregister(this);
        super.onPause();
    }

    /**
     * Registers again and reloads on every resume, so changes made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        InstanceHolder.getInstance().register(this);
        refreshList();
    }

    /**
     * EventBus handler: reloads once the session storage service is connected.
     */
    @Subscribe
    public void onSessionStorageServiceConnected(SessionManager.OnSessionStorageServiceConnectedEvent event) {
        refreshList();
    }

    /**
     * Enables pull-to-refresh according to the stored setting. The null check covers a fragment
     * that starts without a view.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (swipeRefreshLayout != null) {
            boolean syncable = TermiusStorage.getInstance().isSwipeRefreshEnabled();
            swipeRefreshLayout.setEnabled(syncable);
        }
    }

    /**
     * Binds the view model's filtered items to the adapter; this runs after onCreateView, so the
     * adapter already exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PortForwardingBindingsKt.bindScreen(
                this,
                getViewModel().getFilteredItems(),
                getViewModel(),
                adapter
        );
    }

    /**
     * EventBus handler: reloads when a session event arrives, so connection state stays current.
     */
    @Subscribe
    public void updateCurrentConnections(SessionPlaceholder event) {
        refreshList();
    }

    /**
     * Opens the edit screen for the item at a filtered-list position. Items whose type is not 1
     * are ignored.
     */
    public void openEditRule(int position) {
        PortForwardingAdapter.SelectedItem selectedItem = getViewModel().getFilteredContainers().get(position);
        if (selectedItem.getItemType() == 1) {
            long id = selectedItem.item.getId();
            PortForwardingWizardData dataBundle = buildEditRuleData(id);
            getViewModel().sendFragmentAction(
                    new PortForwardingScreenViewModel.Action.NavigateTo(
                            new PortForwardingNavGraphRoute.EditRuleRoute(
                                    dataBundle
                            )
                    )
            );
        }
    }

    /**
     * Menu resource used while action mode is active.
     */
    public int getPfRulesMenuRes() {
        return R.menu.pfrules_contextual_menu;
    }

    /**
     * Stores the search state and reloads, so the filtered list matches the new state.
     */
    public void onSearchActiveChanged(boolean isActive) {
        getViewModel().setSearchActive(isActive);
        refreshList();
    }

    @Override
    public void trackScreenView() {
        Analytics.getInstance().trackScreenShown(Avo.OnScreen.PORT_FORWARDING);
    }

    /**
     * Dismisses both sheets with dismiss() but keeps their references; used before a conflicts
     * screen opens.
     */
    public void dismissBottomSheets() {
        if (vaultPickerSheet != null) {
            vaultPickerSheet.dismiss();
        }
        if (conflictSheet != null) {
            conflictSheet.dismiss();
        }
    }
}
