/*
 * Inflates fingerprint_step and keeps its message text and accept button. inflate resolves both
 * children and passes them with the root to the private constructor, and there is no bind path for
 * a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** The views of the fingerprint_step layout: the connection flow's host key step (FingerprintStepView). */
public final class FingerprintStepBinding {
    private final LinearLayout rootView;

    public final TextView messageText;

    public final Button acceptButton;

    private FingerprintStepBinding(LinearLayout rootView, TextView messageText, Button acceptButton) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.acceptButton = acceptButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FingerprintStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false flag makes inflate return the layout root instead of the parent, so the cast
        // and lookups below act on it.
        View root = inflater.inflate(R.layout.fingerprint_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Neither lookup is null-checked, so a missing message_text or accept_button leaves that
        // field null.
        return new FingerprintStepBinding((LinearLayout) root, root.findViewById(R.id.message_text), root.findViewById(R.id.accept_button));
    }
}
