/*
 * Inflates new_connection_flow and holds its root FrameLayout, which is exposed both as the
 * ViewBinding root and as mainContent, the frame that content is placed into.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.server.auditor.ssh.client.R;

/** The binding of layout/new_connection_flow: the frame the connection flow dialog goes in. */
public final class NewConnectionFlowBinding implements ViewBinding {
    private final FrameLayout root;
    public final FrameLayout mainContent;

    private NewConnectionFlowBinding(FrameLayout root) {
        this.root = root;
        // mainContent is the root itself, not a child found by id.
        this.mainContent = root;
    }

    public static NewConnectionFlowBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent, so the caller adds the root to a container
        // itself.
        return new NewConnectionFlowBinding((FrameLayout) inflater.inflate(R.layout.new_connection_flow, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
