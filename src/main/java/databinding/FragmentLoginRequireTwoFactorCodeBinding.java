/*
 * Inflates the two-factor code login fragment layout and collects its views into final fields in a
 * single pass inside the constructor. There is no bind method, so inflate is the only entry point.
 * Every lookup uses findViewById on the FrameLayout root, which searches the whole tree. The
 * submit button is wrapped in the nested SubmitContainer holder rather than stored directly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/** The views of the fragment_login_require_two_factor_code layout (LoginRequireTwoFactorCode). */
public final class FragmentLoginRequireTwoFactorCodeBinding implements ViewBinding {
    /** The footer's back row: its button. */
    public static final class SubmitContainer {
        @NonNull
        public final Button submitButton;

        /**
         * Package-private, so only the enclosing binding creates it.
         */
        SubmitContainer(@NonNull Button submitButton) {
            this.submitButton = submitButton;
        }
    }

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final NestedScrollView contentScrollContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final TextView promptText;
    @NonNull
    public final TextInputLayout totp2faCodeInputLayout;
    @NonNull
    public final TextInputEditText totp2faCodeInputField;
    @NonNull
    public final TextView twoFaError;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final SubmitContainer submitContainer;

    private FragmentLoginRequireTwoFactorCodeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Each field is filled once, from findViewById at construction, so views added or replaced
        // in the tree later are not reflected in these fields.
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.footer = rootView.findViewById(R.id.footer);
        this.promptText = rootView.findViewById(R.id.prompt_text);
        this.totp2faCodeInputLayout = rootView.findViewById(R.id.totp_2fa_code_input_layout);
        this.totp2faCodeInputField = rootView.findViewById(R.id.totp_2fa_code_input_field);
        this.twoFaError = rootView.findViewById(R.id.two_fa_error);
        this.actionButton = rootView.findViewById(R.id.action_button);
        // The submit button is fetched from the same root, then grouped under submitContainer, so
        // callers reach it as submitContainer.submitButton.
        this.submitContainer = new SubmitContainer(rootView.findViewById(R.id.submit_button));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLoginRequireTwoFactorCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only supplies layout params. The addView below
        // attaches the root, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_login_require_two_factor_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentLoginRequireTwoFactorCodeBinding((FrameLayout) root);
    }
}
