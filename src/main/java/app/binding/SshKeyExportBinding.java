/*
 * Holds the title, a divider, and the save, share, copy, export-to-host and attach-to action texts
 * of the ssh_key_export layout. inflate creates the layout and attaches it to the parent if asked.
 * The private constructor then finds each child by ID under the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** Binding for ssh_key_export, the key action sheet. */
public final class SshKeyExportBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView saveAction;
    public final TextView shareAction;
    public final TextView copyAction;
    /**
     * Typed as a View, so whatever view carries this ID is accepted.
     */
    public final View firstDivider;
    public final TextView exportToHostAction;
    public final TextView attachToAction;

    /**
     * findViewById gives null for any ID not in the tree, and that null is stored as is.
     */
    private SshKeyExportBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.saveAction = rootView.findViewById(R.id.save_action);
        this.shareAction = rootView.findViewById(R.id.share_action);
        this.copyAction = rootView.findViewById(R.id.copy_action);
        this.firstDivider = rootView.findViewById(R.id.first_divider);
        this.exportToHostAction = rootView.findViewById(R.id.export_to_host_action);
        this.attachToAction = rootView.findViewById(R.id.attach_to_action);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SshKeyExportBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ssh_key_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's top element to be a LinearLayout.
        return new SshKeyExportBinding((LinearLayout) root);
    }
}
