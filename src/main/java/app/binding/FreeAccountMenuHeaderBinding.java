/*
 * Binds an inflated free_account_menu_header tree by the same pattern. inflate creates the tree
 * and passes it to bind, which looks up nine required children under the root. bind then either
 * builds a binding holding all of them or throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.NotificationBellView;

import androidx.viewbinding.ViewBindings;

public final class FreeAccountMenuHeaderBinding {
  /**
   * Private and set once from the view that bind received.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView firstLetter;

  public final CircularProgressIndicator loadingIndicator;

  public final NotificationBellView notificationBell;

  public final SimpleDraweeView profileIconView;

  public final AppCompatImageView smallUpgradeIcon;

  public final AppCompatTextView starterBadge;

  public final Flow subtitleBarrier;

  public final AppCompatTextView trialBadge;

  public final AppCompatTextView username;

  /**
   * Private; only bind calls it, and only after every child has been found.
   */
  private FreeAccountMenuHeaderBinding(ConstraintLayout rootView,
      AppCompatTextView firstLetter,
      CircularProgressIndicator loadingIndicator,
      NotificationBellView notificationBell,
      SimpleDraweeView profileIconView,
      AppCompatImageView smallUpgradeIcon, AppCompatTextView starterBadge,
      Flow subtitleBarrier, AppCompatTextView trialBadge,
      AppCompatTextView username) {
    this.rootView = rootView;
    this.firstLetter = firstLetter;
    this.loadingIndicator = loadingIndicator;
    this.notificationBell = notificationBell;
    this.profileIconView = profileIconView;
    this.smallUpgradeIcon = smallUpgradeIcon;
    this.starterBadge = starterBadge;
    this.subtitleBarrier = subtitleBarrier;
    this.trialBadge = trialBadge;
    this.username = username;
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with false and adding by hand
   * keeps the new root, not parent, as the tree that bind searches.
   */
  public static FreeAccountMenuHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_account_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FreeAccountMenuHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.first_letter;
      // Lookups run in alphabetical id order, so with both first_letter and username missing, the
      // error names first_letter.
      AppCompatTextView firstLetter = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstLetter == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.notification_bell;
      NotificationBellView notificationBell = (NotificationBellView) ViewBindings.findChildViewById(rootView, id);
      if (notificationBell == null) {
        break missingId;
      }

      id = R.id.profile_icon_view;
      SimpleDraweeView profileIconView = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (profileIconView == null) {
        break missingId;
      }

      id = R.id.small_upgrade_icon;
      AppCompatImageView smallUpgradeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (smallUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.starter_badge;
      AppCompatTextView starterBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (starterBadge == null) {
        break missingId;
      }

      id = R.id.subtitle_barrier;
      Flow subtitleBarrier = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (subtitleBarrier == null) {
        break missingId;
      }

      id = R.id.trial_badge;
      AppCompatTextView trialBadge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (trialBadge == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups, so a root of
      // another class passes every lookup and then fails with ClassCastException.
      return new FreeAccountMenuHeaderBinding((ConstraintLayout) rootView, firstLetter,
          loadingIndicator, notificationBell, profileIconView, smallUpgradeIcon, starterBadge,
          subtitleBarrier, trialBadge, username);
    }
    // id still holds the failed lookup's id when this runs, since the only way here is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
