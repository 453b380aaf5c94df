/*
 * Shows the terminal's command history and lets the user pick commands to save as snippets.
 * onResume starts loader 2, whose SnippetHistoryLoader reads commands from the view model through
 * CommandSource; onLoadFinished passes them to updateCommands, which hands them to
 * CommandHistoryAdapter, then the options menu is rebuilt. A long press or the create-snippet menu
 * item enters selection mode through ActionModeHelper, where clicks toggle rows and the save
 * action posts each selected command as a new snippet. Outside selection mode a click sends
 * SnippetClicked to the view model.
 */
package app.ui.snippets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import actionmode.ActionModeHelper;
import callbacks.IntFilter;
import callbacks.PositionListener;
import app.helpers.InstanceHolder;
import androidx.loader.content.Loader;
import app.di.RepositoryProvider;
import app.snippets.SnippetWrapper;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.TerminalHistoryScreenViewModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TerminalHistoryFragment
extends Fragment
implements ActionModeHelper.ActionModeCallback,
LoaderManager.LoaderCallbacks {
    private CommandHistoryAdapter adapter2;
    private TerminalHistoryScreenViewModel viewModel2;
    /**
     * Set when action mode starts, so the first refresh happens even before any row is selected;
     * cleared once a row is toggled.
     */
    private boolean pendingSelection2;
    /**
     * True while rows are being selected; it decides whether a click toggles a row or opens the
     * command.
     */
    private boolean selectionMode = false;
    private boolean initialLoad = true;
    protected ActionModeHelper actionModeHelper2 = new ActionModeHelper();
    private boolean loaded = false;

    static TerminalHistoryScreenViewModel getViewModel(TerminalHistoryFragment fragment) {
        return fragment.ensureViewModel();
    }

    private PositionListener createClickListener() {
        return position -> {
            this.onItemClicked(position);
        };
    }

    private IntFilter createLongClickListener() {
        return position -> {
            return this.onItemLongClicked(position);
        };
    }

    private TerminalHistoryScreenViewModel ensureViewModel() {
        // Uses the companion's shared instance when one exists, else a fragment-scoped one, and
        // caches it.
        if (this.viewModel2 == null && (this.viewModel2 = TerminalHistoryScreenViewModel.Companion.getInstance()) == null) {
            this.viewModel2 = new ViewModelProvider(this).get(TerminalHistoryScreenViewModel.class);
        }
        return this.viewModel2;
    }

    private Loader startLoader() {
        // initLoader reuses a loader already registered under id 2 and only calls onCreateLoader
        // when none exists, so repeated resumes do not rebuild it.
        return this.getLoaderManager().initLoader(2, null, this);
    }

    private void onItemClicked(int position) {
        if (this.selectionMode) {
            this.pendingSelection2 = false;
            this.adapter2.toggleSelection(position);
            this.adapter2.notifyItemChanged(position);
            // Deselecting the last row ends selection; e.g. with two rows selected, tapping both
            // finishes the action mode and redraws the list.
            if (this.adapter2.getSelectedCount() == 0) {
                this.actionModeHelper2.finish(this);
                this.adapter2.notifyDataSetChanged();
            } else {
                this.actionModeHelper2.refresh(this);
            }
            return;
        }
        SnippetItem item = this.adapter2.getItem(position);
        this.ensureViewModel().sendFragmentAction(new TerminalHistoryScreenViewModel.FragmentAction.SnippetClicked(item));
    }

    private boolean onItemLongClicked(int position) {
        // The row is toggled before startActionMode, so when this press begins selection the first
        // refresh already counts it.
        this.adapter2.toggleSelection(position);
        this.adapter2.notifyItemChanged(position);
        this.startActionMode();
        // Refreshes if anything is selected or action mode has just started; otherwise, such as a
        // long press deselecting the only selected row, action mode ends.
        if (this.adapter2.getSelectedCount() != 0 || this.pendingSelection2) {
            this.actionModeHelper2.refresh(this);
            this.pendingSelection2 = false;
        } else {
            this.actionModeHelper2.finish(this);
            this.adapter2.notifyDataSetChanged();
        }
        return true;
    }

    private void saveSnippet(SnippetItem historyItem) {
        // Sends the new snippet to the snippet API adapter, then posts a SnippetWrapper event so
        // subscribers can refresh.
        RepositoryProvider.getInstance().getSnippetApiAdapter().postItem(new SnippetDBModel(historyItem.getTitle(), historyItem.getScript()));
        InstanceHolder.getInstance().post(new SnippetWrapper(historyItem));
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        this.onCommandsLoaded(loader, (List)data);
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // The source reads the view model at load time, not at creation, so newer commands appear
        // on the next load.
        return new SnippetHistoryLoader(this.getActivity(), new CommandSource());
    }

    @Override
    public void onSelectionCleared() {
        this.selectionMode = false;
        // Clears adapter selection and redraws all rows, then announces the end through a
        // SelectionState event and tells the view model the action bar is hidden.
        this.adapter2.refreshSelection();
        this.adapter2.notifyDataSetChanged();
        InstanceHolder.getInstance().post(new SelectionState(false));
        this.ensureViewModel().sendFragmentAction(new TerminalHistoryScreenViewModel.FragmentAction.UpdateActionMode(TerminalHistoryScreenViewModel.ActionModeState.Hidden.INSTANCE));
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Empties the adapter once the loader's data is no longer valid.
        this.updateCommands(new ArrayList());
    }

    public void onScreenShown() {
        this.selectionMode = true;
    }

    public void finishActionMode() {
        if (this.selectionMode) {
            this.actionModeHelper2.finish(this);
        }
    }

    public void startActionMode() {
        if (!this.selectionMode) {
            // Runs only when not already selecting, so repeated long presses or menu taps do not
            // restart action mode.
            this.pendingSelection2 = true;
            this.actionModeHelper2.start(this);
            this.onScreenShown();
            this.adapter2.markDirty();
            this.adapter2.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreateMenu() {
        String saveMessage;
        MenuBuilder menuBuilder = new MenuBuilder(this.requireContext());
        this.requireActivity().getMenuInflater().inflate(R.menu.editor_menu, menuBuilder);
        int selectedCount = this.adapter2.getSelectedCount();
        // The title shows the count once any row is selected, e.g. the format string filled with 3
        // for three rows; with none it shows the plain prompt.
        if (selectedCount == 0) {
            saveMessage = this.getString(R.string.history_commands_add_to_snippets);
        }else {
            saveMessage = this.getString(R.string.history_commands_add_to_snippets_d, selectedCount);
        }
        this.ensureViewModel().sendFragmentAction(new TerminalHistoryScreenViewModel.FragmentAction.UpdateActionMode(new TerminalHistoryScreenViewModel.ActionModeState.Visible(saveMessage)));
    }

    protected void setupRecyclerView(View fragmentView) {
        this.adapter2 = new CommandHistoryAdapter(this.createClickListener(), this.createLongClickListener());
        RecyclerView recyclerView = fragmentView.findViewById(R.id.listView);
        recyclerView.setAdapter(this.adapter2);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this.getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComposeActionsBinder.bind(this, this.ensureViewModel().getComposeActions());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.terminal_history_contextual_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.history_commands_list_layout, container, false);
        this.setupRecyclerView(fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.create_snippet_from_history) {
            this.startActionMode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem createSnippetButton = menu.findItem(R.id.create_snippet_from_history);
        if (createSnippetButton != null) {
            // Hidden while the list is empty; onCommandsLoaded invalidates the menu so this runs
            // again after each load.
            createSnippetButton.setVisible(this.adapter2.getItemCount() >= 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isLoaded()) {
            this.startLoader();
        }
    }

    public boolean onActionItemClicked(int actionId) {
        // Selected entries are used as adapter positions for getItem.
        List selectedItems = this.adapter2.getSelectedIds();
        if (actionId == R.id.save) {
            int commandCount = selectedItems.size();
            // Nothing is saved or shown for an empty selection, but action mode still ends.
            if (commandCount > 0) {
                String saveMsg = MessageFormat.format(this.getString(R.string.command_has_been_saved_plurals), commandCount);
                for (Integer position : (List<Integer>) selectedItems) {
                    this.saveSnippet(this.adapter2.getItem(position));
                }
                Toast.makeText(this.getActivity(), saveMsg, Toast.LENGTH_SHORT).show();
            }
            this.actionModeHelper2.finish(this);
            return true;
        }
        return false;
    }

    public void onCommandsLoaded(Loader loader, List data) {
        this.initialLoad = false;
        this.updateCommands(data);
        this.requireActivity().invalidateOptionsMenu();
    }

    protected void updateCommands(List commands) {
        this.adapter2.setCommands(commands);
        this.adapter2.notifyDataSetChanged();
    }

    /**
     * Lets the loader read the current commands from this fragment's view model without holding
     * the view model itself.
     */
    class CommandSource {

        List getCommands2() {
            return TerminalHistoryFragment.getViewModel(TerminalHistoryFragment.this).getCommands();
        }
    }
}
