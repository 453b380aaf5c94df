/*
 * Holds typed references to the views of one new_hosts_recycler_item layout, whose root is a
 * ConstraintLayout. inflate builds the views and hands the root to bind. bind finds each child by
 * ID and stores it through the private constructor. It throws a NullPointerException naming the
 * first absent ID. The root is exposed twice: through getRoot and through the contentLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.fragments.hostngroups.SwivelCheckView;
import com.server.auditor.ssh.client.widget.DashRectangleView;

public final class NewHostsRecyclerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView additionalClickableInfo;

  /**
   * Holds the same object as the root returned by getRoot. bind assigns it by casting rootView,
   * not by looking it up.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final DashRectangleView roundRectProgress;

  @NonNull
  public final SwivelCheckView swivelCheck;

  private NewHostsRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView additionalClickableInfo,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView footerText,
      @NonNull AppCompatTextView headerText, @NonNull DashRectangleView roundRectProgress,
      @NonNull SwivelCheckView swivelCheck) {
    this.rootView = rootView;
    this.additionalClickableInfo = additionalClickableInfo;
    this.contentLayout = contentLayout;
    this.footerText = footerText;
    this.headerText = headerText;
    this.roundRectProgress = roundRectProgress;
    this.swivelCheck = swivelCheck;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument inflate is offered. Pass the intended container as parent so the root's
   * layout parameters are built from it. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NewHostsRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_hosts_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHostsRecyclerItemBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    missingId: {
      // Example: if additional_clickable_info is missing, the block exits here with id equal to
      // R.id.additional_clickable_info. The message then names that resource, and no other lookup
      // runs.
      id = R.id.additional_clickable_info;
      AppCompatTextView additionalClickableInfo = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (additionalClickableInfo == null) {
        break missingId;
      }

      // Cast with no null check. A root that is not a ConstraintLayout fails here with
      // ClassCastException, before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.header_text;
      AppCompatTextView headerText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.round_rect_progress;
      DashRectangleView roundRectProgress = (DashRectangleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (roundRectProgress == null) {
        break missingId;
      }

      id = R.id.swivel_check;
      SwivelCheckView swivelCheck = (SwivelCheckView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swivelCheck == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and contentLayout hold
      // the same object.
      return new NewHostsRecyclerItemBinding((ConstraintLayout) rootView, additionalClickableInfo,
          contentLayout, footerText, headerText, roundRectProgress, swivelCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
