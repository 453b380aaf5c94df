/*
 * Exposes the pin_screen layout's views as public final fields: the password input, error text,
 * unlock and visibility buttons, lockout progress bar and two message texts. inflate creates the
 * layout and adds it to the parent if asked. It then resolves every child with findViewById in one
 * constructor call. Nothing here reads or changes the views; the class only gives typed access to
 * one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** The views of the pin_screen layout (app.lock2.PinScreenFragment): the password form and the PIN lockout. */
public final class PinScreenBinding {
    private final LinearLayout rootView;

    public final EditText passwordEditText;

    public final TextView passwordError;

    public final Button unlockButton;

    public final ImageButton visibilityToggleButton;

    public final ProgressBar timeoutProgressBar;

    public final TextView messageTextView;

    public final TextView timeoutTextView;

    /**
     * Parameters arrive in the order inflate passes them. Swapping two of the same type, such as
     * the three TextViews, would still compile but bind the wrong views.
     */
    private PinScreenBinding(LinearLayout rootView, EditText passwordEditText, TextView passwordError, Button unlockButton, ImageButton visibilityToggleButton,
            ProgressBar timeoutProgressBar, TextView messageTextView, TextView timeoutTextView) {
        this.rootView = rootView;
        this.passwordEditText = passwordEditText;
        this.passwordError = passwordError;
        this.unlockButton = unlockButton;
        this.visibilityToggleButton = visibilityToggleButton;
        this.timeoutProgressBar = timeoutProgressBar;
        this.messageTextView = messageTextView;
        this.timeoutTextView = timeoutTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PinScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_screen, parent, false);
        // This needs a non-null parent. Attaching happens before any child lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        // An ID absent from the tree gives null for that field. The root cast needs a
        // LinearLayout.
        return new PinScreenBinding((LinearLayout) root, root.findViewById(R.id.password_edit_text),
                root.findViewById(R.id.password_error), root.findViewById(R.id.unlock_button),
                root.findViewById(R.id.visibility_toggle_button), root.findViewById(R.id.timeout_progress_bar),
                root.findViewById(R.id.message_text_view), root.findViewById(R.id.timeout_text_view));
    }
}
