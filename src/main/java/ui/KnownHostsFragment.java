/*
 * Shows the known-hosts list. It builds a grid-spaced RecyclerView whose adapter uses the view
 * model's filtered items and selection map, and a swipe-to-refresh gesture starts a full sync. On
 * tablet layouts, or outside action mode, a tap opens the host; after a long press starts action
 * mode, taps toggle selection. The contextual menu then moves, adds or deletes the selected hosts.
 * Selected positions are resolved against the view model's filtered list, so that list and the
 * selection must stay in step. A vault move goes through a bottom sheet whose choice becomes
 * database models for the move strategy, followed by a list refresh and a full sync.
 */
package ui;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.fragments.containers.MultiSwipeRefreshLayout;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerPickerListener;
import com.server.auditor.ssh.client.fragments.hostngroups.GridSpacingDecoration;
import com.server.auditor.ssh.client.models.KnownHost;
import com.server.auditor.ssh.client.models.TypedEntityIdentifier;
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity;
import com.server.auditor.ssh.client.navigation.ui.compose.ContextAction;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;
import com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostsScreenViewModel;
import com.server.auditor.ssh.client.navigation.ui.compose.navigation.KnownHostsNavGraphRoute;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyIdSpecification;
import com.server.auditor.ssh.client.ui.vaults.data.VaultUtils;
import com.server.auditor.ssh.client.utils.analytics.Avo;
import com.server.auditor.ssh.client.utils.analytics.Analytics;
import com.server.auditor.ssh.client.widget.VaultSelectorBottomSheet;
import com.server.auditor.ssh.client.widget.VaultSelectorCallback;
import com.server.auditor.ssh.client.widget.SwipeRefreshStyler;

import app.helpers.VaultMenuController;
import app.di.RepositoryProvider;
import app.subscription.SyncKeysSettings;
import app.vaults.ui.VaultMoveResult;
import recycler.RecyclerDecorator;
import common.BottomAppBarController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ui.KnownHostsAdapter.KnownHostItem;
import com.valmenex.termius.libtermius.wrappers.sftp.SelectionModeState;
import vaultpicker.VaultSelectorArgs;
import vaultentities.VaultEntityCollector;
import actionmode.ActionModeHelper;
import vaultmove.VaultMoveStrategy;
import vaultflow.EntryType;

/**
 * The fragment is its own action-mode, item-pick, vault-selector and vault-move callback, so the
 * adapter, bottom sheet and move strategy all call back into it.
 */
public class KnownHostsFragment extends Fragment implements ActionModeHelper.ActionModeCallback, ContainerPickerListener, VaultSelectorCallback, VaultMoveStrategy.Callback {

    private final Analytics analytics = Analytics.getInstance();
    private RecyclerView recyclerView;
    private MultiSwipeRefreshLayout swipeRefresh;
    private KnownHostsActions actions;
    private final RecyclerDecorator decorator = new RecyclerDecorator();
    private KnownHostsAdapter adapter;
    protected ActionModeHelper actionModeHelper = new ActionModeHelper();
    protected BottomAppBarController screenSetup = new BottomAppBarController();
    private KnownHostsScreenViewModel viewModel;
    private final VaultMenuController vaultMenuController = new VaultMenuController();
    private final SyncKeysSettings syncKeysSettings = new SyncKeysSettings(TermiusStorage.getInstance().getPreferences());
    /**
     * Fields initialize in textual order, so syncKeysSettings must stay declared above this line,
     * which passes it to the constructor.
     */
    private final VaultMoveStrategy vaultMoveStrategy = new VaultMoveStrategy(syncKeysSettings);

    /**
     * Holds the open vault selector so later callbacks can close it. It is null when no sheet is
     * open and after dismissBottomSheet runs.
     */
    private VaultSelectorBottomSheet bottomSheet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View windowLayoutView = inflater.inflate(R.layout.grid_view_layout, container, false);
        ViewGroup contentFrame = windowLayoutView.findViewById(R.id.content_frame);
        // The swipeable list goes into the grid layout's content frame, so its views are found
        // through the outer windowLayoutView.
        inflater.inflate(R.layout.swipable_recycler_fragment, contentFrame);

        // This call assigns recyclerView, which decorator.attach uses further down, so it must
        // come first.
        setupRecyclerView(windowLayoutView);
        setupToolbar();

        swipeRefresh = windowLayoutView.findViewById(R.id.swipeRefreshLayout);
        SwipeRefreshStyler.apply(swipeRefresh);
        swipeRefresh.setSwipeableChildren(R.id.recycler_view);
        swipeRefresh.setOnRefreshListener(createRefreshListener());
        decorator.attach(getActivity(), recyclerView);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        TermiusStorage.getInstance().getSyncingState().observe(getViewLifecycleOwner(), this::updateRefreshing);
        return windowLayoutView;
    }

    /**
     * Only turns the spinner off. A true value leaves it alone, because the swipe gesture shows
     * it, and null counts as not refreshing.
     */
    private void updateRefreshing(Boolean isRefreshing) {
        if (isRefreshing == null || !isRefreshing) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Collection starts once the view exists, because the adapter it feeds is created in
        // onCreateView.
        LifecycleFlowsKt.collectItems(
                this,
                getViewModel().getFilteredItems(),
                getViewModel(),
                adapter
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LifecycleFlowsKt.collectFlow(this, getViewModel().getComposeActions());
        // onCreate can run again on the same instance, so this guard keeps the existing actions
        // object, while the compose-action collection above runs each time.
        if (actions != null) return;
        actions = new KnownHostsActions(new KnownHostsActions.KnownHostsActionsListener() {
            @Override
            public void onHostAction(String query) {
                getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.AddHost(query));
            }

            @Override
            public void onHostOpened(KnownHost host) {
                // Marks the opened host as current and redraws every row so the highlight moves,
                // then asks the view model to navigate to that host's detail route.
                adapter.setCurrentId(host.getId());
                adapter.notifyDataSetChanged();
                getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.Navigate(new KnownHostsNavGraphRoute.ViewKnownHostRoute(host.getId())));
            }

            @Override
            public void onListChanged() {
                refreshList();
            }
        });
    }

    protected void setupToolbar(){
        screenSetup.init(requireActivity());
        screenSetup.setShowCondition(() -> true);
        screenSetup.setMenu(getMenuResId());
        // The bar counts as active only while the fragment is resumed.
        screenSetup.setActiveCondition(this::isResumed);
        observeMenuState();
    }

    private void observeMenuState(){
        screenSetup.setHideCondition(this::hasVisibleMenuItems);
    }

    /**
     * Returns true, meaning hide, when no menu exists yet or none of its items is visible.
     */
    private Boolean hasVisibleMenuItems(Boolean isFragmentVisible) {
        Menu appBarMenu = screenSetup.getMenu();
        if (appBarMenu == null){
            return true;
        }
        return !appBarMenu.hasVisibleItems();
    }

    private int getMenuResId() {
        // While action mode is active, the contextual menu replaces the bottom-bar menu.
        if(actionModeHelper.isActive()) return getContextualMenuResId();
        return R.menu.known_hosts_bottom_app_bar;
    }

    public int getContextualMenuResId() {
        return R.menu.known_hosts_contextual_menu;
    }

    protected void setupRecyclerView(View windowLayoutView) {
        recyclerView = windowLayoutView.findViewById(R.id.recycler_view);
        int gridSpaceHorizontal = getResources().getDimensionPixelSize(R.dimen.horizontal_space_grid);
        int gridSpaceVertical = getResources().getDimensionPixelSize(R.dimen.vertical_space_grid);
        recyclerView.addItemDecoration(new GridSpacingDecoration(gridSpaceHorizontal, gridSpaceVertical));
        int paddingLeftRight = (int) getResources().getDimension(R.dimen.recycler_padding_right_left);
        int paddingTop = (int) getResources().getDimension(R.dimen.recycler_padding_bottom);
        int paddingBottom = (int) getResources().getDimension(R.dimen.recycler_padding_top);
        recyclerView.setPadding(paddingLeftRight, paddingBottom, paddingLeftRight, paddingTop);

        // Action mode is restored from the view model's state before the adapter is built, so a
        // recreated view resumes in the same mode.
        actionModeHelper.check(getViewModel().getActionMode().getValue() instanceof NavigationMode.ActionMode);
        // The fragment later looks up the same selected positions in getFilteredContainers, which
        // is the list the adapter is given here.
        adapter = new KnownHostsAdapter(getViewModel().getSelectedItems(), getViewModel().getFilteredContainers(), this);
        // The provider reads the tablet flag whenever the adapter asks, not once at setup.
        adapter.setEnabledProvider(() -> SessionManager.getInstance().terminalSessionHelper.isTabletLayout().getValue());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    public void refreshList() {
        getViewModel().updateList();
    }

    public void setSearchActive(boolean active) {
        getViewModel().setSearchActive(active);
        refreshList();
    }

    @Override
    public boolean onItemLongClick(int position, Point clickPoint, ContainerItem holder) {
        adapter.setDelayMs(300L);
        if (adapter.isTabletLayout()) {
            KnownHostsAdapter.KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(position);
            if (actions != null) {
                actions.onHostSelected(knownHostItem.host);
            }
        } else {
            if (actionModeHelper.isActive()) {
                onItemClick(position, holder);
            } else if (adapter.toggleSelection(position)) {
                holder.onSelectionChanged(adapter.isSelected(position), adapter.getDelayMs());
                actionModeHelper.start(this);
            }
        }

        return true;
    }

    @Override
    public void onItemClick(int position, ContainerItem holder) {
        if (adapter.isTabletLayout()) {
            KnownHostsAdapter.KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(position);
            if (actions != null) {
                actions.onHostSelected(knownHostItem.host);
            }
        } else {
            if (actionModeHelper.isActive()) {
                adapter.setDelayMs(300L);
                if (adapter.toggleSelection(position)) {
                    holder.onSelectionChanged(adapter.isSelected(position), adapter.getDelayMs());
                    if (adapter.getSelectedCount() == 0) {
                        finishActionMode();
                    } else {
                        actionModeHelper.refresh(this);
                    }
                }
            } else {
                KnownHostsAdapter.KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(position);
                if (actions != null) {
                    actions.onHostSelected(knownHostItem.host);
                }
            }
        }
    }

    @Override
    public boolean onItemSelect(int position, ContainerItem holder) {
        return onItemLongClick(position, null, holder);
    }

    /**
     * Ends action mode first, then reloads the list from the view model.
     */
    public void finishActionMode() {
        actionModeHelper.finish(this);
        refreshList();
    }

    protected SwipeRefreshLayout.OnRefreshListener createRefreshListener() {
        // The spinner this gesture shows is turned off by updateRefreshing once the syncing state
        // reports false.
        return () -> RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Move returns straight away and leaves action mode open, because the vault sheet still reads
     * the selection later. Add-host and delete break out to finishActionMode. Unknown ids return
     * false so other handlers can take them.
     */
    public boolean onContextItemSelected(int position) {
        adapter.getSelectedIds();
        switch (position) {
            case R.id.move_to_vault:
                moveSelectedToVault("Move");
                return true;
            case R.id.add_to_host:
                // Only the first selected position is used. Its host string goes through
                // onSearchQuery, which the listener turns into an AddHost action.
                int relativePosition = (Integer) adapter.getSelectedIds().get(0);
                KnownHostsAdapter.KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(relativePosition);
                KnownHost knownHost = knownHostItem.host;
                this.actions.onSearchQuery(knownHost.getHost());
                break;
            case R.id.delete:
                deleteSelectedHosts();
                break;
            default:
                return false;
        }
        finishActionMode();
        return true;
    }

    @Override
    public void onDestroyView() {
        decorator.detach();
        super.onDestroyView();
    }

    /**
     * Clears only the highlighted current host; the multi-selection is left as it is.
     */
    public void clearSelection() {
        this.adapter.setCurrentId(null);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Positions are fetched before refreshSelection, and each one is mapped through the filtered
     * list to a host id. The boxed ids are then unboxed into the primitive array that deleteHosts
     * expects. A null selection skips deletion, but the rows are still redrawn.
     */
    public void deleteSelectedHosts() {
        List<Long> longList = new ArrayList<>();
        List<Integer> selected = adapter.getSelectedIds();
        adapter.refreshSelection();

        if (selected != null) {
            for (Integer i : selected) {
                KnownHostsAdapter.KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(i);
                longList.add(knownHostItem.host.getId());
            }
            Long[] hostIdsString = new Long[longList.size()];
            longList.toArray(hostIdsString);
            actions.deleteHosts(org.apache.commons.lang3.ArrayUtils.toPrimitive(hostIdsString));
        }
        this.adapter.notifyDataSetChanged();
    }


    /**
     * Collects the context actions found in the inflated menu and switches the view model into
     * action mode, carrying those actions and the number of selected hosts.
     */
    private void showContextMenu(Menu menu, ArrayList<KnownHostItem> mapped) {
        List<ContextAction.ContextActionItem> actionItems = KnownHostsMenuHelper.buildMenuActions(requireContext(), menu);

        getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.UpdateMode(
                new NavigationMode.ActionMode(new ArrayList<>(actionItems),
                        mapped.size())));
    }

    public void onVaultSelectorShown() {
    }

    @Override
    public void onVaultSelectionCleared() {
        Analytics.getInstance().trackScreen(Avo.OnScreen.KNOWN_HOSTS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pull-to-refresh works only for a logged-in user. Each resume also reloads the list and
        // reapplies the bar's hide rule.
        if (!TermiusStorage.getInstance().isLoggedIn()) {
            swipeRefresh.setEnabled(false);
        } else {
            swipeRefresh.setEnabled(true);
        }
        refreshList();
        observeMenuState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreateMenu() {
        // Inflate the menu
        Menu menu = new MenuBuilder(requireContext());
        // The menu is inflated into a standalone MenuBuilder rather than shown on screen, because
        // its items are only turned into context actions. With no selection, nothing else happens.
        requireActivity().getMenuInflater().inflate(getMenuResId(), menu);

        List selected = adapter.getSelectedIds();
        if (selected.isEmpty()) {
            return;
        }

        ArrayList<KnownHostItem> mapped = new ArrayList<>();
        for (Object o : selected) {
            int position = (Integer) o;
            KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(position);
            mapped.add(knownHostItem);
        }

        // The vault controller gets the full filtered list along with the selected positions, and
        // bind receives showContextMenu as the callback that publishes the actions.
        vaultMenuController.setContainers(getViewModel().getFilteredContainers());

        vaultMenuController.bind(
                getViewLifecycleOwner(),
                menu,
                selected,
                () -> showContextMenu(menu,mapped)
        );
    }

    @Override
    public void onSelectionCleared() {
        finishActionMode();
        getViewModel().sendFragmentAction(new KnownHostsScreenViewModel.FragmentAction.UpdateMode(NavigationMode.BaseMode.INSTANCE));
        if (adapter.getSelectedCount() > 0) {
            adapter.refreshSelection();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShareClick() {
        Avo.OpenedFrom openedFrom = Avo.OpenedFrom.VAULT_PICKER;
        List<TypedEntityIdentifier> knownHostsTypedIdList = getSelectedTypedIdentifiers();
        if (!knownHostsTypedIdList.isEmpty()) {
            openedFrom = Avo.OpenedFrom.CONTEXT_MULTISELECT_KNOWN_HOSTS;
            Avo.SharedEntity sharedEntity = Avo.SharedEntity.KNOWN_HOSTS_MULTIMINUSSELECT;
            Avo.SharingButtonLocation sharingButtonLocation = Avo.SharingButtonLocation.KNOWN_HOSTS_MULTIMINUSSELECT_CONTEXT_MENU;
            if (knownHostsTypedIdList.size() == 1) {
                openedFrom = Avo.OpenedFrom.CONTEXT_KNOWN_HOSTS;
                sharedEntity = Avo.SharedEntity.KNOWN_HOSTS;
                sharingButtonLocation = Avo.SharingButtonLocation.KNOWN_HOSTS_CONTEXT_MENU;
            }
            analytics.trackSharingButtonClicked(sharingButtonLocation, sharedEntity);
        }
        finishActionMode();
        openVaultSetup(knownHostsTypedIdList, openedFrom);
    }

    private List getSelectedTypedIdentifiers() {
        List knownHostsTypedIdList = new ArrayList<>();
        List<Integer> selected = adapter.getSelectedIds();
        for (int position : selected) {
            KnownHostsAdapter.KnownHostItem knownHostItem = getViewModel().getFilteredContainers().get(position);
            // Each selected host is reloaded from the database to get its database id and model
            // class for the typed identifier.
            KnownHostsDBModel knownHosts = RepositoryProvider.getInstance().getKnownHostsDBAdapter().getItemByLocalId(knownHostItem.host.getId());
            knownHostsTypedIdList.add(new TypedEntityIdentifier(knownHosts.getIdInDatabase(), knownHosts.getClass()));
        }
        return knownHostsTypedIdList;
    }

    private List getSelectedDatabaseModels(List selectedItems) {
        List<KnownHostsDBModel> result = new ArrayList<>();
        for (Object obj : selectedItems) {
            KnownHostItem item = (KnownHostItem) obj;
            long hostId = item.host.getId();
            KnownHostsDBModel model = RepositoryProvider.getInstance().getKnownHostsDBAdapter().getItemByLocalId(hostId);
            // Hosts that are no longer in the database are skipped, so the result can be shorter
            // than the selection.
            if (model != null) result.add(model);
        }
        return result;
    }

    public void onVaultsLoaded(List list, SelectionModeState selectionModeState, VaultKeyId currentVaultKeyId, String entryPoint) {

        //no-op
    }

    @Override
    public void onVaultSelected(EntryType entry) {
        List selectedItems = getSelectedHostItems();
        if (selectedItems.isEmpty()) {
            dismissBottomSheet();
            return;
        }

        KnownHostItem first = (KnownHostItem) selectedItems.get(0);
        VaultKeyId currentVaultKeyId = getVaultKeyId(first);
        VaultKeyId targetId = entry.getVaultKeyId();

        if (allInVault(selectedItems, currentVaultKeyId) && isSameVault(currentVaultKeyId, targetId)) {
            dismissBottomSheet();
            return;
        }

        applyVaultSelection(entry);
    }

    private List getSelectedHostItems() {
        List<KnownHostItem> allItems = getViewModel().getFilteredContainers();
        // An empty filtered list returns at once, before any selected position is used as an
        // index.
        if (allItems.isEmpty()) {
            return Collections.emptyList();
        }
        List selected = adapter.getSelectedIds();
        List result = new ArrayList<>(selected.size());
        for (Object o : selected) {
            int pos = (Integer) o;
            result.add(allItems.get(pos));
        }
        return result;
    }

    // Prefers the shared view model instance; falls back to an activity-scoped one.
    private KnownHostsScreenViewModel getViewModel() {
        KnownHostsScreenViewModel sharedViewModel = KnownHostsScreenViewModel.Companion.getActiveInstance();
        // When a shared instance exists, the cached fallback is dropped. A later call without one
        // fetches it again from the activity-scoped ViewModelProvider.
        if (sharedViewModel == null) {
            if (viewModel == null) {
                viewModel = new ViewModelProvider(requireActivity()).get(KnownHostsScreenViewModel.class);
            }
            return viewModel;
        }
        if (viewModel != null) {
            viewModel = null;
        }
        return sharedViewModel;
    }

    private boolean allInVault(List selectedItems, VaultKeyId targetVaultId) {
        List<KnownHost> selectedHosts = new ArrayList<>();
        for (Object obj : selectedItems) {
            selectedHosts.add(((KnownHostItem) obj).host);
        }
        // The hosts are unwrapped from their rows so VaultUtils can compare each one's vault
        // against the target id.
        return VaultUtils.allInVault(selectedHosts, targetVaultId);
    }

    private VaultKeyId getVaultKeyId(KnownHostItem item) {
        return item.host.getVaultKeyId();
    }

    private boolean isSameVault(VaultKeyId currentVaultKeyId, VaultKeyId targetVaultKeyId) {
        // The current id is the receiver of equals, so it must not be null.
        return currentVaultKeyId.equals(targetVaultKeyId);
    }

    /**
     * A single host preselects its own vault. For several hosts, the first host's vault is
     * preselected only when all of them share it; otherwise NotSpecified is used. Example: two
     * hosts in A preselect A, while one in A and one in B preselect nothing.
     */
    private void moveSelectedToVault(String entryPointName) {
        List selectedItems = getSelectedHostItems();
        if (selectedItems.isEmpty()) {
            return;
        }
        KnownHostItem first = (KnownHostItem) selectedItems.get(0);
        VaultKeyId currentVaultKeyId = getVaultKeyId(first);

        if (selectedItems.size() == 1) {
            VaultKeyIdSpecification specification = VaultUtils.toSpecification(currentVaultKeyId);
            showVaultSelector(specification, entryPointName);
            return;
        }

        VaultKeyIdSpecification specification = VaultUtils.toSpecification(currentVaultKeyId);
        boolean isAllInVault = allInVault(selectedItems, currentVaultKeyId);

        showVaultSelector(isAllInVault
                ? specification
                : VaultKeyIdSpecification.NotSpecified.INSTANCE, entryPointName);
    }

    private void showVaultSelector(VaultKeyIdSpecification specification, String entryPointName) {
        bottomSheet = new VaultSelectorBottomSheet(
                VaultSelectorArgs.Companion.create(specification, entryPointName),
                false,
                this
        );

        // The fixed tag names this sheet inside the activity's fragment manager.
        bottomSheet.show(requireActivity().getSupportFragmentManager(), "EditorVaultSelectorBottomSheetDialogTag");
    }

    private void openVaultSetup(List typedIdList, Avo.OpenedFrom openedFrom) {
        // A fresh random id links the tracked setup event to the flow started with it below.
        String sharingReferenceId = UUID.randomUUID().toString();
        analytics.trackSharingSetupStarted(
                openedFrom,
                sharingReferenceId
        );
        NavigationPopUpWhenLargeActivity.Companion.start(
                requireActivity(),
                new NavigationPopUpWhenLargeActivity.NavigationDestination.SetupTeamVaultFlow(
                        new NavigationPopUpWhenLargeActivity.SetupTeamVaultFlowStartDestination.Onboarding(
                                typedIdList,
                                sharingReferenceId
                        )

                )
        );
    }

    private void applyVaultSelection(EntryType entry) {
        // The items are read before finishActionMode, because ending the mode clears the
        // selection.
        List selectedItems = getSelectedHostItems();
        List dbModels = getSelectedDatabaseModels(selectedItems);
        finishActionMode();

        // Entities are gathered for the target vault and moved with the chosen credentials mode
        // and a context_menu source, then the list reloads and a full sync starts.
        List entities = VaultEntityCollector.Companion.collect(dbModels, entry.getVaultKeyId());

        vaultMoveStrategy.moveToVault(entities, entry.getVaultKeyId(), entry.getCredentialsMode(), "context_menu", this);

        refreshList();
        RepositoryProvider.getInstance().getSyncServiceHelper().startFullSync();
    }

    /**
     * Clearing the reference keeps later callbacks from reaching a sheet that is already closed.
     */
    private void dismissBottomSheet() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
            bottomSheet = null;
        }
    }

    @Override
    public void onConfirmMove(VaultMoveResult result) {
        if (bottomSheet != null) {
            bottomSheet.dismissSheet();
        }
    }

    @Override
    public void onConflictsDetected(List items, conflicts.ConflictsResult conflicts, VaultKeyId targetVaultKeyId, String action) {
        // The target vault is locked on this device: nothing moved.
        dismissBottomSheet();
    }
}
