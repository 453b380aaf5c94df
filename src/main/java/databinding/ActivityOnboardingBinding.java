/*
 * Inflates the onboarding layout and binds its seven required child views into final fields,
 * failing as soon as one is absent. Either inflate overload ends in bind, which casts the root to
 * LinearLayout and resolves each child through the private required helper. The resulting binding
 * is immutable, and getRoot hands back the inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

/** The views of the onboarding screen (the activity_onboarding layout). */
public final class ActivityOnboardingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout planContainer;

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final LinearLayout createAccountSectionLayout;

    @NonNull
    public final Button createAccountButton;

    @NonNull
    public final LinearLayout upgradeSectionLayout;

    @NonNull
    public final Button upgradeButton;

    private ActivityOnboardingBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull FrameLayout planContainer,
            @NonNull LinearLayout bottomContainer, @NonNull LinearLayout createAccountSectionLayout, @NonNull Button createAccountButton,
            @NonNull LinearLayout upgradeSectionLayout, @NonNull Button upgradeButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.planContainer = planContainer;
        this.bottomContainer = bottomContainer;
        this.createAccountSectionLayout = createAccountSectionLayout;
        this.createAccountButton = createAccountButton;
        this.upgradeSectionLayout = upgradeSectionLayout;
        this.upgradeButton = upgradeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the parent shape the root's layout
        // params while deferring the attach. When attachToParent is true, parent must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnboardingBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the first absent view in this list is the one
        // reported. For example, if plan_container is missing, toolbar has already been found and
        // the exception reads "Missing required view with ID: plan_container".
        return new ActivityOnboardingBinding((LinearLayout) rootView,
                required(rootView, R.id.toolbar, "toolbar"),
                required(rootView, R.id.plan_container, "plan_container"),
                required(rootView, R.id.bottom_container, "bottom_container"),
                required(rootView, R.id.create_account_section_layout, "create_account_section_layout"),
                required(rootView, R.id.create_account_button, "create_account_button"),
                required(rootView, R.id.upgrade_section_layout, "upgrade_section_layout"),
                required(rootView, R.id.upgrade_button, "upgrade_button"));
    }

    /**
     * T is inferred from the constructor parameter it fills, so a child of the wrong class fails
     * with ClassCastException rather than this message. The name argument is used only for the
     * error text.
     */
    private static <T extends View> T required(View rootView, int id, String name) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + name);
        }
        return view;
    }
}
