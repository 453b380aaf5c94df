/*
 * Binds nineteen fields of the account screen: the subscription labels and buttons, the two-factor
 * row with its switch, the list items, the logout button, and the included action bar, which is
 * wrapped in its own AccountActionBarBinding. inflate creates the view and defers to bind, and
 * bind calls the constructor. The constructor resolves every id through find, so both entry points
 * fail the same way on a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.server.auditor.ssh.client.R;

/** The views of the account screen (layout/fragment_account_start). */
public final class FragmentAccountStartBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * This is a nested binding, not a view. Its children are reached as actionBar.avatar and so
     * on, and actionBar.getRoot() is the included view whose id is action_bar.
     */
    @NonNull
    public final AccountActionBarBinding actionBar;
    @NonNull
    public final TextView subscriptionTitleLabel;
    @NonNull
    public final TextView expireInfoLabel;
    @NonNull
    public final TextView oneLineSubscriptionInfoLabel;
    @NonNull
    public final LinearLayout subscriptionManagedByContainer;
    @NonNull
    public final TextView subscriptionManagedByLabel;
    @NonNull
    public final LinearLayout upgradeButtonLayout;
    @NonNull
    public final ImageView upgradeIcon;
    @NonNull
    public final Button manageSubscriptionButton;
    @NonNull
    public final Button restoreSubscriptionButton;
    @NonNull
    public final LinearLayout twoFactorItem;
    @NonNull
    public final TextView twoFactorTitle;
    @NonNull
    public final SwitchCompat twoFactorSwitch;
    @NonNull
    public final TextView change2faStateItem;
    @NonNull
    public final TextView verifyEmailItem;
    @NonNull
    public final TextView restoreSubscriptionItem;
    @NonNull
    public final TextView billingItem;
    @NonNull
    public final TextView supportItem;
    @NonNull
    public final Button logoutButton;

    /**
     * The action bar is bound first, so a layout missing both the bar and a label reports
     * action_bar. If the bar exists but lacks an inner view, the exception comes from
     * AccountActionBarBinding's own find and names that inner id instead.
     */
    private FragmentAccountStartBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.actionBar = AccountActionBarBinding.bind(find(rootView, R.id.action_bar));
        this.subscriptionTitleLabel = find(rootView, R.id.subscription_title_label);
        this.expireInfoLabel = find(rootView, R.id.expire_info_label);
        this.oneLineSubscriptionInfoLabel = find(rootView, R.id.one_line_subscription_info_label);
        this.subscriptionManagedByContainer = find(rootView, R.id.subscription_managed_by_container);
        this.subscriptionManagedByLabel = find(rootView, R.id.subscription_managed_by_label);
        this.upgradeButtonLayout = find(rootView, R.id.upgrade_button_layout);
        this.upgradeIcon = find(rootView, R.id.upgrade_icon);
        this.manageSubscriptionButton = find(rootView, R.id.manage_subscription_button);
        this.restoreSubscriptionButton = find(rootView, R.id.restore_subscription_button);
        this.twoFactorItem = find(rootView, R.id.two_factor_item);
        this.twoFactorTitle = find(rootView, R.id.two_factor_title);
        // twoFactorSwitch is declared as SwitchCompat, so the view under two_factor_switch must be
        // a SwitchCompat or a subclass of it; otherwise the assignment throws ClassCastException.
        this.twoFactorSwitch = find(rootView, R.id.two_factor_switch);
        this.change2faStateItem = find(rootView, R.id.change_2fa_state_item);
        this.verifyEmailItem = find(rootView, R.id.verify_email_item);
        this.restoreSubscriptionItem = find(rootView, R.id.restore_subscription_item);
        this.billingItem = find(rootView, R.id.billing_item);
        this.supportItem = find(rootView, R.id.support_item);
        this.logoutButton = find(rootView, R.id.logout_button);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is called with attach false so that it returns the inflated root rather than the
        // parent, which is what bind needs. parent may be null only when attachToParent is false,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_account_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountStartBinding bind(@NonNull View rootView) {
        return new FragmentAccountStartBinding(rootView);
    }

    /**
     * Because T is inferred from the receiving field, a view of the wrong class fails with
     * ClassCastException in the constructor. An absent id fails here instead, with the resource
     * name from getResourceName.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
