/*
 * Wraps the setup_team_vault_entities_to_share layout: the constructor finds the toolbar view and
 * the ComposeView under the ConstraintLayout root, and the nested Toolbar finds its title and back
 * button inside the toolbar view. inflate is the only factory.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The views of the setup_team_vault_entities_to_share layout (SetupTeamVaultEntitiesToShareScreen). */
public final class SetupTeamVaultEntitiesToShareScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ComposeView composeView;

    /** The screen's toolbar: its title and back button. */
    public static final class Toolbar {
        @NonNull
        public final TextView title;

        @NonNull
        public final ImageButton backButton;

        /**
         * Both lookups search the toolbar subtree, so a title id used elsewhere in the screen is
         * not picked up.
         */
        private Toolbar(@NonNull View root) {
            this.title = root.findViewById(R.id.title);
            this.backButton = root.findViewById(R.id.back_button);
        }
    }

    private SetupTeamVaultEntitiesToShareScreenBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The toolbar view is found first and handed to Toolbar; if the toolbar id is absent, the
        // nested lookups run on null and throw NullPointerException.
        this.toolbar = new Toolbar(rootView.findViewById(R.id.toolbar));
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetupTeamVaultEntitiesToShareScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.setup_team_vault_entities_to_share, parent, false);
        if (attachToParent) {
            // parent is nullable, but attaching calls addView on it, so attachToParent true
            // requires a parent.
            parent.addView(root);
        }
        return new SetupTeamVaultEntitiesToShareScreenBinding((ConstraintLayout) root);
    }
}
