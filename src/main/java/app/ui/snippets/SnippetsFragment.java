/*
 * Adapts the shared snippets screen for use beside the terminal: activating a snippet hands it to
 * the view model's terminal snippet handler, activating a package opens that package, plain clicks
 * and drags answer false, and the list reloads when a SnippetWrapper event arrives.
 */
package app.ui.snippets;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.Subscribe;
import app.snippets.SnippetWrapper;
import app.snippets.SnippetsScreenFragment;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem;
import com.server.auditor.ssh.client.models.PackageItem;
import com.server.auditor.ssh.client.models.SnippetItem;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.SnippetsScreenViewModel;

public class SnippetsFragment extends SnippetsScreenFragment {

    private View rootView;

    @Override
    protected SnippetsScreenViewModel getViewModel() {
        // Prefers the view model's shared companion instance and falls back to one scoped to this
        // fragment only when none exists; the result is kept in the inherited field.
        if (this.viewModel == null && (this.viewModel = SnippetsScreenViewModel.Companion.getInstance()) == null) {
            this.viewModel = new ViewModelProvider(this).get(SnippetsScreenViewModel.class);
        }
        return this.viewModel;
    }

    @Override
    public boolean onItemClick(int pos, ContainerItem item) {
        return false;
    }

    @Override
    public void onItemActivated(int pos, ContainerItem item) {
        SnippetItem snippet = this.getSnippetItemAt(pos);
        // A position holds either a snippet or a package; when neither lookup finds one, nothing
        // happens.
        if (snippet == null) {
            PackageItem pkg = getPackageItemAt(pos);
            if (pkg != null) {
                this.openPackage(pkg.getId());
            }
            return;
        }
        this.viewModel.onTerminalSnippetItemClick(snippet);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        this.rootView = super.onCreateView(inflater, container, state);
        // Dimensions are truncated to whole pixels; the horizontal value pads both sides and the
        // top value pads top and bottom.
        int horizontalPadding = (int)this.getResources().getDimension(R.dimen.recycler_padding_right_left);
        int verticalPadding = (int)this.getResources().getDimension(R.dimen.recycler_padding_top);
        this.recyclerView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        return this.rootView;
    }

    @Override
    public boolean onStartDrag(int position, Point touchPoint, ContainerItem item) {
        return false;
    }

    @Subscribe
    public void onSnippetCreated(SnippetWrapper snippet) {
        // Reloads the package currently shown so a snippet created elsewhere appears.
        this.refreshList(getViewModel().getCurrentPackageId());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
