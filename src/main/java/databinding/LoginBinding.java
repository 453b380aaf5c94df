/*
 * Inflates the login layout and collects its seven child views into final fields inside the
 * constructor; inflate is the only construction path. Every field comes from findViewById on the
 * FrameLayout root, so views nested at any depth are reached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

/** The views of the login layout (MasterPasswordEnterEmailScreen). */
public final class LoginBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView contentScrollContainer;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MaterialButton actionBarLogoutButton;

    @NonNull
    public final EditText emailEditText;

    @NonNull
    public final TextView emailError;

    /**
     * Typed as a plain View, so without a cast only generic View operations, such as changing
     * visibility, are available.
     */
    @NonNull
    public final View scrollShadow;

    @NonNull
    public final Button continueButton;

    private LoginBinding(@NonNull FrameLayout rootView) {
        // Each lookup runs once, here, and the fields keep those references for the binding's
        // lifetime.
        this.rootView = rootView;
        this.contentScrollContainer = rootView.findViewById(R.id.content_scroll_container);
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        this.actionBarLogoutButton = rootView.findViewById(R.id.action_bar_logout_button);
        this.emailEditText = rootView.findViewById(R.id.email_edit_text);
        this.emailError = rootView.findViewById(R.id.email_error);
        this.scrollShadow = rootView.findViewById(R.id.scroll_shadow);
        this.continueButton = rootView.findViewById(R.id.continue_button);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params. The addView below does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoginBinding((FrameLayout) root);
    }
}
