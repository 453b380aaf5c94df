/*
 * Inflates the master password entry screen and collects its views into final fields in the
 * constructor, which is reached only through inflate. All lookups use findViewById on the
 * FrameLayout root, so views at any depth are found. The back button differs only in where it is
 * stored: it sits inside the nested ToolbarLayout, so callers reach it as
 * toolbarLayout.backButton.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;

/** The views of the master_password_enter_password layout (MasterPasswordEnterPasswordScreen). */
public final class MasterPasswordEnterPasswordBinding implements ViewBinding {
    /** The screen's toolbar: its back button. */
    public static final class ToolbarLayout {
        @NonNull
        public final ImageButton backButton;

        /**
         * Package-private, so only the enclosing binding builds it.
         */
        ToolbarLayout(@NonNull ImageButton backButton) {
            this.backButton = backButton;
        }
    }

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ToolbarLayout toolbarLayout;
    @NonNull
    public final NestedScrollView contentScrollContainer;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final TextView usernameInfo;
    @NonNull
    public final TextInputLayout passwordInputLayout;
    @NonNull
    public final TextInputEditText passwordEditText;
    @NonNull
    public final TextView emailError;
    /**
     * The throttled-login container and its message text are bound separately, so the container's
     * visibility and the text can be set independently.
     */
    @NonNull
    public final LinearLayout loginThrottledMessageContainer;
    @NonNull
    public final TextView loginThrottledMessage;
    @NonNull
    public final Button forgotPasswordButton;
    @NonNull
    public final Button continueButton;

    private MasterPasswordEnterPasswordBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // back_button is looked up from the root like every other view, not from a toolbar
        // subtree. If the id appeared more than once in the layout, the first match found by the
        // search would be used.
        this.toolbarLayout = new ToolbarLayout(rootView.findViewById(R.id.back_button));
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.bottomContainer = rootView.findViewById(R.id.bottom_container);
        this.usernameInfo = rootView.findViewById(R.id.username_info);
        this.passwordInputLayout = rootView.findViewById(R.id.password_input_layout);
        this.passwordEditText = rootView.findViewById(R.id.password_edit_text);
        this.emailError = rootView.findViewById(R.id.email_error);
        this.loginThrottledMessageContainer = rootView.findViewById(R.id.login_throttled_message_container);
        this.loginThrottledMessage = rootView.findViewById(R.id.login_throttled_message);
        this.forgotPasswordButton = rootView.findViewById(R.id.forgot_password_button);
        this.continueButton = rootView.findViewById(R.id.continue_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MasterPasswordEnterPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. The addView below does the attaching and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.master_password_enter_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new MasterPasswordEnterPasswordBinding((FrameLayout) root);
    }
}
