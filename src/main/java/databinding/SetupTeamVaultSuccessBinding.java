/*
 * Binds the setup team vault success layout, whose content is a single ComposeView under a
 * ConstraintLayout root. inflate builds the tree, attaches it if asked, and passes the root to the
 * private constructor, which finds the ComposeView by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The views of the setup_team_vault_success layout (SetupTeamVaultSuccessScreen). */
public final class SetupTeamVaultSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    private SetupTeamVaultSuccessBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.compose_view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SetupTeamVaultSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand. A true attachToParent needs a non-null parent,
        // and the cast below needs a ConstraintLayout root.
        View root = inflater.inflate(R.layout.setup_team_vault_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SetupTeamVaultSuccessBinding((ConstraintLayout) root);
    }
}
