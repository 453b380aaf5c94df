/*
 * Wraps the password_step layout's title, input field and three buttons as public final fields.
 * inflate builds the layout and adds it to the parent if asked. It then finds each child by ID and
 * passes them to the private constructor in the constructor's parameter order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.server.auditor.ssh.client.R;

/** The views of the password_step layout: the connection flow's prompt step (PasswordStepView). */
public final class PasswordStepBinding {
    private final LinearLayout rootView;

    public final TextView titleText;

    public final EditText interactiveInputField;

    public final Button revealButton;

    public final Button continueButton;

    public final Button submitButton;

    private PasswordStepBinding(LinearLayout rootView, TextView titleText, EditText interactiveInputField, Button revealButton, Button continueButton, Button submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.interactiveInputField = interactiveInputField;
        this.revealButton = revealButton;
        this.continueButton = continueButton;
        this.submitButton = submitButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PasswordStepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.password_step, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The argument order must match the constructor's parameters; three of them are Buttons,
        // so a swap would compile. findViewById yields null for an absent ID, and that null is
        // stored without a check.
        return new PasswordStepBinding((LinearLayout) root, root.findViewById(R.id.title_text), root.findViewById(R.id.interactive_input_field), root.findViewById(R.id.reveal_button), root.findViewById(R.id.continue_button), root.findViewById(R.id.submit_button));
    }
}
