/*
 * Wraps the host_step layout's scroll view, message text and two buttons in public final fields.
 * inflate creates the layout and attaches it to the parent if asked. It then looks up each child
 * by ID and passes them to the private constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** The views of the host_step layout: the connection flow's ready step (HostStepView). */
public final class HostStepBinding {
    private final LinearLayout rootView;

    public final ScrollView scrollView;

    public final TextView messageText;

    public final Button hostButton;

    public final Button editHostButton;

    private HostStepBinding(LinearLayout rootView, ScrollView scrollView, TextView messageText, Button hostButton, Button editHostButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.messageText = messageText;
        this.hostButton = hostButton;
        this.editHostButton = editHostButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static HostStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.host_step, parent, false);
        // If attachToParent is true and parent is null, this call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById returns null for an ID that is not in the tree, and no check follows, so a
        // field can hold null. The cast needs a LinearLayout root.
        return new HostStepBinding((LinearLayout) root, root.findViewById(R.id.scroll_view), root.findViewById(R.id.message_text), root.findViewById(R.id.host_button), root.findViewById(R.id.edit_host_button));
    }
}
