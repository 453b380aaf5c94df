/*
 * Holds typed references to the title text and the done button of the
 * fragment_business_vaults_request_info layout, whose root is a ConstraintLayout. inflate builds
 * the views and passes the root to bind. bind finds both children by ID and stores them through
 * the private constructor. If either view is absent, bind throws a NullPointerException naming its
 * ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.server.auditor.ssh.client.R;

public final class FragmentBusinessVaultsRequestInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView businessVaultsRequestInfoTitle;

  @NonNull
  public final MaterialButton doneButton;

  private FragmentBusinessVaultsRequestInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView businessVaultsRequestInfoTitle,
      @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.businessVaultsRequestInfoTitle = businessVaultsRequestInfoTitle;
    this.doneButton = doneButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here, so callers always supply a parent (or null) and
   * the attach flag. The inflater never attaches; with attachToParent true, parent must be
   * non-null and receives the root through addView.
   */
  @NonNull
  public static FragmentBusinessVaultsRequestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_vaults_request_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessVaultsRequestInfoBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.business_vaults_request_info_title;
      AppCompatTextView businessVaultsRequestInfoTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (businessVaultsRequestInfoTitle == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      return new FragmentBusinessVaultsRequestInfoBinding((ConstraintLayout) rootView,
          businessVaultsRequestInfoTitle, doneButton);
    }
    // Reached only through break missingId. id then holds whichever ID failed first, the title's
    // or the button's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
