/*
 * Shows the stored shortcut groups in a reorderable list, with add, delete-with-undo and
 * restore-defaults actions. loadShortcuts reads the groups from the database into shortcutGroups
 * and copies them into the adapter. Drags reorder only the adapter's list, and GroupSorter saves
 * the dropped group when ShortcutsTouchCallback reports the drop. Deletes remove the database
 * record at once and keep the group on a stack, so the snackbar's undo can add it back with a
 * fresh sort position. dataChanged, set by every write, decides whether the top groups go to
 * analytics when the view is destroyed.
 */
package app.shortcuts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShortcutsFragmentBinding;

import com.google.android.material.snackbar.Snackbar;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.AppSettings;
import com.server.auditor.ssh.client.database.adapters.ShortcutsTrainDBAdapter;
import com.server.auditor.ssh.client.database.models.ShortcutsTrainDBModel;
import com.server.auditor.ssh.client.fragments.shortcuts.CreateShortcutsViewModel;
import com.server.auditor.ssh.client.help.ShortcutGroupsMapper;
import com.server.auditor.ssh.client.ssh.terminal.bottompanel.additionalkeyboard.ShortcutGroup;
import com.server.auditor.ssh.client.utils.analytics.Analytics;

import ui.content.TabletContentFragment;

import app.di.RepositoryProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import events.VisibilityChangedEvent;

import app.helpers.InstanceHolder;
import app.helpers.SnackbarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import model.ShortcutsOpenedEvent;

import reporting.ErrorReporter;

public class ShortcutsFragment extends TabletContentFragment {

    private ShortcutsFragmentBinding binding;

    private ShortcutGroupsAdapter adapter;
    private ShortcutsTrainDBAdapter dbAdapter;

    /**
     * Fragment-side list of groups, refilled by loadShortcuts and deleteShortcutGroup. The adapter
     * holds a separate copy, so after a drag this list keeps the old order until the next reload
     * or delete.
     */
    private final List shortcutGroups = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    /**
     * A new listener is created with each new snackbar, and its stack gathers every group deleted
     * while that snackbar is shown.
     */
    private UndoDeleteListener undoListener;
    private Snackbar snackbar;
    /**
     * Set when any of the shortcut groups was changed;
     * used to send analytics when the screen is left
     */
    private boolean dataChanged = false;

    /**
     * Must run after the binding and adapter exist. The touch helper created here is the one the
     * listener from createDragListener calls.
     */
    private void setupRecyclerView() {
        binding.groupsList.setAdapter(adapter);
        binding.groupsList.setLayoutManager(createLayoutManager());
        binding.emptyLabel.setVisibility(View.GONE);

        // The adapter acts as mover for live reordering, and GroupSorter saves the result on drop.
        ShortcutsTouchCallback callback = new ShortcutsTouchCallback(adapter, new GroupSorter());

        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.groupsList);
    }

    //region Actions & Menu

    private void onRestoreDefaultConfirmed(DialogInterface dialog, int which) {
        restoreDefaults();
    }

    /**
     * Every emission from the view model triggers a full reload from the database, whatever the
     * value.
     */
    private void onProStatusChanged(Boolean pro) {
        loadShortcuts();
        adapter.notifyDataSetChanged();
    }

    private void onAddClicked(View v) {
        showAddShortcutDialog();
    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private boolean onMenuItemSelected(MenuItem item) {
        // Only the restore-default item is handled; any other item returns false.
        switch (item.getItemId()) {
            case R.id.restore_default:
                String dialogTitle = getString(R.string.shortcuts_restore_default_title);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                // Defaults are replaced only from the positive button; cancel just dismisses the
                // dialog.
                builder.setTitle(dialogTitle)
                        .setMessage(getString(R.string.shortcuts_restore_default_message))
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(getString(R.string.shortcuts_restore_button), (dialog, which) -> this.onRestoreDefaultConfirmed(dialog, which));

                builder.create().show();

                return true;
        }

        return false;
    }

    //endregion

    private class UndoDeleteListener implements View.OnClickListener {

        /**
         * Last in, first out, so undo restores the most recent delete first. Each stored position
         * then matches the list as it was when that group was removed, provided the list was not
         * changed in between.
         */
        private final Stack<DeletedGroup> deletedGroups = new Stack<>();

        void addDeleted(DeletedGroup deletedGroup) {
            deletedGroups.push(deletedGroup);
        }

        int getDeletedCount() {
            return deletedGroups.size();
        }

        @Override
        public void onClick(View v) {
            // restore all deleted groups

            while (!deletedGroups.empty()) {
                DeletedGroup deletedGroup = deletedGroups.pop();

                final ShortcutGroup group = deletedGroup.group;
                final int position = deletedGroup.position;

                // reset local id so the group is stored as a new record
                group.setLocalId(0);

                // order could be broken, need to compute a new sort position
                if (position == 0) {
                    // should place before the first element
                    // the list may be empty when the only group was deleted
                    if (shortcutGroups.size() > 0) {
                        // For example, a first group at 50 puts the restored group at -50.
                        group.setSortPosition(((ShortcutGroup) shortcutGroups.get(0)).getSortPosition() - 100);
                    } else {
                        group.setSortPosition(100);
                    }
                } else if (position == shortcutGroups.size()) {
                    // should place last
                    group.setSortPosition(((ShortcutGroup) shortcutGroups.get(shortcutGroups.size() - 1)).getSortPosition() + 100);
                } else {
                    // should place between two elements
                    final double topPosition = ((ShortcutGroup) shortcutGroups.get(position)).getSortPosition();
                    // These are the groups that will surround it. With 100 above and 200 below,
                    // the restored group gets 150.
                    final double topSuggestedPos = ((ShortcutGroup) shortcutGroups.get(position - 1)).getSortPosition();
                    group.setSortPosition(topSuggestedPos + ((topPosition - topSuggestedPos) / 2));
                }

                // The group is inserted before the next one is popped, so the next stored position
                // is measured against this partly restored list.
                shortcutGroups.add(position, group);

                ShortcutsTrainDBModel saveModel = new ShortcutsTrainDBModel(group);
                // Stored as a new record because the local id was reset to 0.
                dbAdapter.add(saveModel);

                adapter.notifyDataSetChanged();
                dataChanged = true;
            }

            // After all inserts, the database is read again, replacing shortcutGroups and the
            // adapter's copy with what was stored.
            loadShortcuts();

            binding.groupsList.smoothScrollToPosition(0);
        }
    }

    //region MISC UI

    private RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    private OnGroupDeleteListener createDeleteListener() {
        return new OnGroupDeleteListener() {
            @Override
            public void onDelete(int position) {
                deleteShortcutGroup(position);
            }
        };
    }

    /**
     * itemTouchHelper is read only when a drag starts, so setupRecyclerView must have run by then.
     */
    private OnStartDragListener createDragListener() {
        return new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                itemTouchHelper.startDrag(viewHolder);
            }
        };
    }

    private void setActionBarTitle() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(R.string.shortcuts_title);
            }
        }
    }

    /**
     * The preview is chosen only when the view is created, so a later change in pro access does
     * not update it here.
     */
    private void updatePreviewImage() {
        if (AppSettings.getInstance().hasProAccess()) {
            binding.keyboardPreview.setActualImageResource(R.drawable.premium_keyboard_preview);
        } else {
            binding.keyboardPreview.setActualImageResource(R.drawable.free_keyboard_preview);
        }
    }

    //endregion

    public void restoreDefaults() {
        adapter.setItems(new ArrayList<>());
        adapter.notifyDataSetChanged();
        // Passing false puts the pro keys into the defaults and sets their preference flag. The
        // adapter was emptied just before, and the reload below fills it from the new records.
        ShortcutsDefaults.populateDefaults(/* promoted not set */ false);
        dataChanged = true;
        loadShortcuts();
        adapter.notifyDataSetChanged();
        binding.groupsList.smoothScrollToPosition(0);
    }

    private void reloadAfterAdd() {
        loadShortcuts();
        adapter.notifyDataSetChanged();
        binding.groupsList.smoothScrollToPosition(0);
        dataChanged = true;
    }

    /**
     * Builds a new ShortcutGroup from each database model, in the order the database returns them.
     * setItems then copies the references, so the fragment and the adapter hold separate lists of
     * the same group objects. Callers notify the adapter themselves.
     */
    private void loadShortcuts() {
        List<ShortcutsTrainDBModel> dbModels = dbAdapter.getItemList(null);
        shortcutGroups.clear();
        for (int i = 0; i < dbModels.size(); i++) {
            ShortcutsTrainDBModel dbModel = dbModels.get(i);
            ShortcutGroup group = new ShortcutGroup(dbModel);
            shortcutGroups.add(group);
        }
        adapter.setItems(shortcutGroups);

        // show empty label only if there are no shortcuts
        if (shortcutGroups.size() == 0) {
            binding.emptyLabel.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLabel.setVisibility(View.GONE);
        }
    }

    private void syncTopShortcuts() {
        // At most the first two groups are reported. min keeps subList in range when fewer exist,
        // and an empty list gives an empty sublist.
        List<ShortcutGroup> topShortcuts = shortcutGroups.subList(0, Math.min(shortcutGroups.size(), 2));
        List shortcuts = ShortcutGroupsMapper.Companion.mapGroups(topShortcuts);
        Analytics.getInstance().reportShortcutGroups(shortcuts);
    }

    private void showAddShortcutDialog() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        DialogFragment shortcutsDialog = new ShortcutEditDialogFragment();

        // Tablets show the fragment as a dialog. Other devices add it into drawer_layout with a
        // back-stack entry, so pressing back removes it.
        if (getResources().getBoolean(R.bool.isTablet)) {
            shortcutsDialog.show(fragmentManager, "default");
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.drawer_layout, shortcutsDialog)
                    .addToBackStack(null)
                    .commit();
        }
    }

    //region Fragment Lifecycle

    @Override
    protected void configureScreen() {
        super.configureScreen();

        screenConfig.setFabClickListener(this::onAddClicked);
        screenConfig.setFabIcon(R.drawable.ic_plus_action);
        screenConfig.setMenu(R.menu.shortcuts_option_menu);

        screenConfig.setActionEnabledSupplier(() -> false);
        screenConfig.setActionEnabledFunction(given0 -> false);

        screenConfig.setMenuItemClickListener(this::onMenuItemSelected);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled result for request code 1234 still reloads the list, which also sets
        // dataChanged.
        if (requestCode == 1234 && resultCode == Activity.RESULT_CANCELED) {
            reloadAfterAdd();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The adapter is created in onCreate. When it exists, a fresh layout manager replaces the
        // old one and every row is rebound.
        if (adapter != null) {
            binding.groupsList.setLayoutManager(createLayoutManager());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        InstanceHolder.getInstance().post(new ShortcutsOpenedEvent());

        // Created before any view exists, from the still empty shortcutGroups; the first real load
        // happens in onResume.
        adapter = new ShortcutGroupsAdapter(createDragListener(), createDeleteListener());
        adapter.setItems(shortcutGroups);

        dbAdapter = RepositoryProvider.getInstance().getShortcutsTrainDBAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = ShortcutsFragmentBinding.inflate(inflater, container, false);
        View view = createContentFrame(binding.getRoot(), R.layout.base_fragment_with_bg, R.dimen.layout_util_no_top_margin);

        setActionBarTitle();
        updatePreviewImage();
        setupRecyclerView();

        // The view model is scoped to the activity, so it is shared with other fragments of that
        // activity. Observing with the view lifecycle owner stops updates once the view is
        // destroyed.
        CreateShortcutsViewModel viewModel = new ViewModelProvider(requireActivity()).get(CreateShortcutsViewModel.class);
        viewModel.getShortcutsCreate().observe(getViewLifecycleOwner(), given0 -> {
            onProStatusChanged(given0);
        });

        // Paired with the true event posted in onDestroyView.
        InstanceHolder.getInstance().post(new VisibilityChangedEvent(false));

        return view;
    }

    @Override
    public void onDestroyView() {
        if (dataChanged) { // only send update if data were modified
            // syncTopShortcuts reads only shortcutGroups, not the binding.
            syncTopShortcuts();
        }

        super.onDestroyView();
        binding = null;
        InstanceHolder.getInstance().post(new VisibilityChangedEvent(true));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume reads the database again; after onCreateView, this is the first load of the
        // list.
        loadShortcuts();
        adapter.notifyDataSetChanged();
    }

    /**
     * Saves the sort position of a group after dragging;
     * on collisions all positions are recalculated 100 apart: 0 100 200 300
     */
    class GroupSorter {
        /**
         * Check for sorting collisions
         * @return false if there are no collisions and sorting was okay, true otherwise
         */
        private boolean hasDuplicatePositions() {
            // Compares each group only with the one before it in list order, so only adjacent
            // equal values count as a collision. The starting value, Double.MIN_VALUE, is the
            // smallest positive double.
            double previousPosition = Double.MIN_VALUE;
            for (ShortcutGroup group : (List<ShortcutGroup>) adapter.getItems()) {
                if (previousPosition != group.getSortPosition()) {
                    previousPosition = group.getSortPosition();
                } else {
                    return true;
                }
            }
            return false;
        }

        /**
         * Adjust positions to provide space between them
         */
        private void repairCollisions() {
            List groups = adapter.getItems();
            for (int i = 0; i < groups.size(); i++) {
                ShortcutGroup group = (ShortcutGroup) groups.get(i);
                // Renumbers in display order (0, 100, 200, …) and saves every group, not only the
                // dragged one.
                group.setSortPosition(i * 100d);
                updateShortcutGroup(group);
            }

            // A non-fatal report is sent each time a repair runs.
            ErrorReporter.Companion.reportNonFatal(new RuntimeException("Non fatal, shortcuts groups sorting collision was repaired"));
        }

        /**
         * index is the dropped row's adapter position. Without collisions, only that group is
         * written, since it is the only one whose sort position move() changed.
         */
        void saveGroupAt(int index) {
            // on a sorting collision all positions are recalculated and saved
            if (!hasDuplicatePositions()) {
                ShortcutGroup group = (ShortcutGroup) adapter.getItems().get(index);
                updateShortcutGroup(group);
            } else {
                repairCollisions();
            }
        }
    }

    /**
     * Pairs a deleted group with the adapter position it had when removed; undo uses that position
     * as its insert index.
     */
    protected static class DeletedGroup {
        int position;
        ShortcutGroup group;

        DeletedGroup(int position, ShortcutGroup g) {
            this.position = position;
            this.group = g;
        }
    }

    /**
     * Writes the group over the record with the same local id and sets dataChanged.
     */
    private void updateShortcutGroup(ShortcutGroup group){
        ShortcutsTrainDBModel dbModel = new ShortcutsTrainDBModel(group);
        dbAdapter.editByLocalId(group.getLocalId(), dbModel);
        dataChanged = true;
    }

    /**
     * index is the adapter position from the delete click.
     */
    private void deleteShortcutGroup(int index) {
        final ShortcutGroup group = (ShortcutGroup) adapter.getItem(index);
        // The fragment's list takes the adapter's current order, then the group is removed before
        // the adapter copies it, so both stay in step.
        shortcutGroups.clear();
        shortcutGroups.addAll(adapter.getItems());
        shortcutGroups.remove(index);
        adapter.setItems(shortcutGroups);
        adapter.notifyDataSetChanged();

        // Only groups with a positive local id have their record removed and set dataChanged.
        if (group.getLocalId() > 0) {
            dbAdapter.removeItemByLocalId(group.getLocalId());
            dataChanged = true;
        }

        CharSequence textToShow;
        // While a snackbar from earlier deletes is still showing, its text shows the running count
        // (stack size plus this group), so a third delete in a row shows 3. The same undo listener
        // keeps collecting. Otherwise a new listener and snackbar start a fresh batch.
        if (snackbar != null && snackbar.isShown()) {
            if (snackbar.isShown()) {
                textToShow = new StringBuilder()
                        .append(undoListener.getDeletedCount() + 1)
                        .append(" ")
                        .append(getString(R.string.shortcut_groups_deleted));
                snackbar.setText(textToShow);
            }
        } else {
            undoListener = new UndoDeleteListener();

            snackbar = SnackbarHelper.Companion
                    .makeInfo(requireActivity(), binding.groupsList, R.string.shortcuts_group_deleted_snackbar, 0)
                    .setAction(R.string.undo, undoListener)
                    .setActionTextColor(ContextCompat.getColor(requireActivity(), R.color.palette_blue));
        }

        // Pushed after the snackbar branch, so the count computed above does not yet include this
        // group.
        undoListener.addDeleted(new DeletedGroup(index, group));
        snackbar.show();
    }

    //endregion
}
