/*
 * Holds typed references to the views of the edit_biometric_ssh_key layout, whose root is a
 * CoordinatorLayout. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child view by resource ID and hands them all to the private constructor.
 * Callers then reach the views through the public final fields and the root through getRoot, and
 * nothing is reassigned after construction. If any required ID cannot be found, bind throws a
 * NullPointerException naming that ID, so no binding exists for an incomplete layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class EditBiometricSshKeyBinding {
  /**
   * This field is private and is exposed only through getRoot. bind passes the same rootView
   * object here and to coordinatorRoot, so the two fields refer to one view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addCertificateButton;

  /**
   * This is a ConstraintLayout Flow helper. It positions the views it references within its parent
   * ConstraintLayout and draws nothing of its own.
   */
  @NonNull
  public final Flow addCertificateHorizontalFlow;

  @NonNull
  public final AppCompatImageView addCertificateIcon;

  @NonNull
  public final AppCompatTextView addCertificateText;

  @NonNull
  public final AppCompatImageView addCertificateUpgradeIcon;

  @NonNull
  public final RecyclerView attachedList;

  @NonNull
  public final AppCompatImageView attachedToExpandToggle;

  @NonNull
  public final AppCompatTextView attachedToLabel;

  @NonNull
  public final ConstraintLayout attachedToPanel;

  @NonNull
  public final AppCompatTextView biometricKeyDisclaimer;

  @NonNull
  public final View certificateDivider;

  @NonNull
  public final AppCompatImageView certificateIcon;

  @NonNull
  public final AppCompatTextView certificateItemTime;

  @NonNull
  public final AppCompatTextView certificateLabelReadonly;

  @NonNull
  public final AppCompatTextView certificateMaterial;

  @NonNull
  public final AppCompatImageView certificateOptions;

  @NonNull
  public final AppCompatImageView certificateUpgradeIcon;

  /**
   * This is a ConstraintLayout Group. Setting its visibility or elevation applies to every view it
   * references, so those views are shown or hidden together through this one reference.
   */
  @NonNull
  public final Group disclaimerGroup;

  /**
   * A NestedScrollView found by ID lookup under rootView. It is a different object from the
   * CoordinatorLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView editBiometricKeyRoot;

  @NonNull
  public final ConstraintLayout editBiometricPanel;

  @NonNull
  public final MaterialButton exportPublicKeyButton;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final AppCompatImageView infoIconView;

  @NonNull
  public final TextInputEditText keyTitleEdit;

  @NonNull
  public final TextInputLayout keyTitleLayout;

  @NonNull
  public final ConstraintLayout nestedLayout;

  @NonNull
  public final AppCompatImageView privateKeyIcon;

  @NonNull
  public final ConstraintLayout privateKeyItemLayout;

  @NonNull
  public final AppCompatTextView privateKeyItemTime;

  @NonNull
  public final AppCompatTextView privateKeyItemTitle;

  @NonNull
  public final ConstraintLayout publicKeyLayout;

  @NonNull
  public final AppCompatImageView publicKeyOptions;

  @NonNull
  public final ConstraintLayout sshCertificatePanel;

  /**
   * Holds the same object as rootView. bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final AppCompatTextView sshPublicKeyLabel;

  @NonNull
  public final AppCompatTextView sshPublicKeyValue;

  @NonNull
  public final AppCompatTextView sshPublicKeyValueLong;

  @NonNull
  public final VaultSelectorView vaultSelector;

  /**
   * Only stores the references. All lookups, null checks and casts happen in bind, which is the
   * only caller.
   */
  private EditBiometricSshKeyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addCertificateButton,
      @NonNull Flow addCertificateHorizontalFlow, @NonNull AppCompatImageView addCertificateIcon,
      @NonNull AppCompatTextView addCertificateText,
      @NonNull AppCompatImageView addCertificateUpgradeIcon,
      @NonNull RecyclerView attachedList, @NonNull AppCompatImageView attachedToExpandToggle,
      @NonNull AppCompatTextView attachedToLabel, @NonNull ConstraintLayout attachedToPanel,
      @NonNull AppCompatTextView biometricKeyDisclaimer, @NonNull View certificateDivider,
      @NonNull AppCompatImageView certificateIcon,
      @NonNull AppCompatTextView certificateItemTime,
      @NonNull AppCompatTextView certificateLabelReadonly,
      @NonNull AppCompatTextView certificateMaterial,
      @NonNull AppCompatImageView certificateOptions,
      @NonNull AppCompatImageView certificateUpgradeIcon, @NonNull Group disclaimerGroup,
      @NonNull NestedScrollView editBiometricKeyRoot,
      @NonNull ConstraintLayout editBiometricPanel,
      @NonNull MaterialButton exportPublicKeyButton, @NonNull View horizontalDivider,
      @NonNull AppCompatImageView infoIconView, @NonNull TextInputEditText keyTitleEdit,
      @NonNull TextInputLayout keyTitleLayout, @NonNull ConstraintLayout nestedLayout,
      @NonNull AppCompatImageView privateKeyIcon,
      @NonNull ConstraintLayout privateKeyItemLayout,
      @NonNull AppCompatTextView privateKeyItemTime,
      @NonNull AppCompatTextView privateKeyItemTitle, @NonNull ConstraintLayout publicKeyLayout,
      @NonNull AppCompatImageView publicKeyOptions,
      @NonNull ConstraintLayout sshCertificatePanel,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull AppCompatTextView sshPublicKeyLabel,
      @NonNull AppCompatTextView sshPublicKeyValue,
      @NonNull AppCompatTextView sshPublicKeyValueLong, @NonNull VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.addCertificateButton = addCertificateButton;
    this.addCertificateHorizontalFlow = addCertificateHorizontalFlow;
    this.addCertificateIcon = addCertificateIcon;
    this.addCertificateText = addCertificateText;
    this.addCertificateUpgradeIcon = addCertificateUpgradeIcon;
    this.attachedList = attachedList;
    this.attachedToExpandToggle = attachedToExpandToggle;
    this.attachedToLabel = attachedToLabel;
    this.attachedToPanel = attachedToPanel;
    this.biometricKeyDisclaimer = biometricKeyDisclaimer;
    this.certificateDivider = certificateDivider;
    this.certificateIcon = certificateIcon;
    this.certificateItemTime = certificateItemTime;
    this.certificateLabelReadonly = certificateLabelReadonly;
    this.certificateMaterial = certificateMaterial;
    this.certificateOptions = certificateOptions;
    this.certificateUpgradeIcon = certificateUpgradeIcon;
    this.disclaimerGroup = disclaimerGroup;
    this.editBiometricKeyRoot = editBiometricKeyRoot;
    this.editBiometricPanel = editBiometricPanel;
    this.exportPublicKeyButton = exportPublicKeyButton;
    this.horizontalDivider = horizontalDivider;
    this.infoIconView = infoIconView;
    this.keyTitleEdit = keyTitleEdit;
    this.keyTitleLayout = keyTitleLayout;
    this.nestedLayout = nestedLayout;
    this.privateKeyIcon = privateKeyIcon;
    this.privateKeyItemLayout = privateKeyItemLayout;
    this.privateKeyItemTime = privateKeyItemTime;
    this.privateKeyItemTitle = privateKeyItemTitle;
    this.publicKeyLayout = publicKeyLayout;
    this.publicKeyOptions = publicKeyOptions;
    this.sshCertificatePanel = sshCertificatePanel;
    this.coordinatorRoot = coordinatorRoot;
    this.sshPublicKeyLabel = sshPublicKeyLabel;
    this.sshPublicKeyValue = sshPublicKeyValue;
    this.sshPublicKeyValueLong = sshPublicKeyValueLong;
    this.vaultSelector = vaultSelector;
  }

  /**
   * Returns the CoordinatorLayout that bind received, which is the top of the inflated tree that
   * every field lies under.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the inflater has no
   * container to build layout parameters from, so the root's layout_* attributes are not applied
   * until the root is added to a parent.
   */
  @NonNull
  public static EditBiometricSshKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout parameters for the root. If attachToParent is true, parent
   * must be non-null, since addView is called on it.
   */
  @NonNull
  public static EditBiometricSshKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, even when attaching is wanted. Asked to attach, inflate
    // would return the parent rather than the inflated root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.edit_biometric_ssh_key, parent, false);
    // Attaching happens here after inflation, so the root is added to parent exactly once. It is
    // added before bind runs, so a failed bind still leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child by ID under rootView in a fixed order and casts it to the field's type. A
   * view that is present but has a different class fails with a ClassCastException, not with the
   * missing-ID error. rootView itself must be a CoordinatorLayout, because bind casts it for both
   * the root and coordinatorRoot.
   */
  @NonNull
  public static EditBiometricSshKeyBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // This is a labeled block. Any failed lookup breaks out to the throw after the block. id still
    // holds the failing ID at that point, because each assignment to id comes before its lookup.
    // Reaching the end of the block returns, so the throw runs only after a miss.
    missingId: {
      // Example: if add_certificate_button is absent, this first check breaks with id equal to
      // R.id.add_certificate_button. None of the later lookups run, and the message names that
      // resource.
      id = R.id.add_certificate_button;
      ConstraintLayout addCertificateButton = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addCertificateButton == null) {
        break missingId;
      }

      id = R.id.add_certificate_horizontal_flow;
      Flow addCertificateHorizontalFlow = (Flow) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addCertificateHorizontalFlow == null) {
        break missingId;
      }

      id = R.id.add_certificate_icon;
      AppCompatImageView addCertificateIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addCertificateIcon == null) {
        break missingId;
      }

      id = R.id.add_certificate_text;
      AppCompatTextView addCertificateText = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addCertificateText == null) {
        break missingId;
      }

      id = R.id.add_certificate_upgrade_icon;
      AppCompatImageView addCertificateUpgradeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addCertificateUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.attached_list;
      RecyclerView attachedList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachedList == null) {
        break missingId;
      }

      id = R.id.attached_to_expand_toggle;
      AppCompatImageView attachedToExpandToggle = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachedToExpandToggle == null) {
        break missingId;
      }

      id = R.id.attached_to_label;
      AppCompatTextView attachedToLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachedToLabel == null) {
        break missingId;
      }

      id = R.id.attached_to_panel;
      ConstraintLayout attachedToPanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (attachedToPanel == null) {
        break missingId;
      }

      id = R.id.biometric_key_disclaimer;
      AppCompatTextView biometricKeyDisclaimer = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (biometricKeyDisclaimer == null) {
        break missingId;
      }

      id = R.id.certificate_divider;
      // The field type is plain View, so the lookup result is stored without a cast.
      View certificateDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateDivider == null) {
        break missingId;
      }

      id = R.id.certificate_icon;
      AppCompatImageView certificateIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }

      id = R.id.certificate_item_time;
      AppCompatTextView certificateItemTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateItemTime == null) {
        break missingId;
      }

      id = R.id.certificate_label_readonly;
      AppCompatTextView certificateLabelReadonly = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateLabelReadonly == null) {
        break missingId;
      }

      id = R.id.certificate_material;
      AppCompatTextView certificateMaterial = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateMaterial == null) {
        break missingId;
      }

      id = R.id.certificate_options;
      AppCompatImageView certificateOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateOptions == null) {
        break missingId;
      }

      id = R.id.certificate_upgrade_icon;
      AppCompatImageView certificateUpgradeIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (certificateUpgradeIcon == null) {
        break missingId;
      }

      // The Group is itself found by ID like any other view. A layout without it fails here even
      // though a Group draws nothing.
      id = R.id.disclaimer_group;
      Group disclaimerGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disclaimerGroup == null) {
        break missingId;
      }

      id = R.id.edit_biometric_key_root;
      NestedScrollView editBiometricKeyRoot = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editBiometricKeyRoot == null) {
        break missingId;
      }

      id = R.id.edit_biometric_panel;
      ConstraintLayout editBiometricPanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editBiometricPanel == null) {
        break missingId;
      }

      id = R.id.export_public_key_button;
      MaterialButton exportPublicKeyButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (exportPublicKeyButton == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.info_icon_view;
      AppCompatImageView infoIconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoIconView == null) {
        break missingId;
      }

      id = R.id.key_title_edit;
      TextInputEditText keyTitleEdit = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (keyTitleEdit == null) {
        break missingId;
      }

      id = R.id.key_title_layout;
      TextInputLayout keyTitleLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (keyTitleLayout == null) {
        break missingId;
      }

      id = R.id.nested_layout;
      ConstraintLayout nestedLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.private_key_icon;
      AppCompatImageView privateKeyIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privateKeyIcon == null) {
        break missingId;
      }

      id = R.id.private_key_item_layout;
      ConstraintLayout privateKeyItemLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemLayout == null) {
        break missingId;
      }

      id = R.id.private_key_item_time;
      AppCompatTextView privateKeyItemTime = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemTime == null) {
        break missingId;
      }

      id = R.id.private_key_item_title;
      AppCompatTextView privateKeyItemTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemTitle == null) {
        break missingId;
      }

      id = R.id.public_key_layout;
      ConstraintLayout publicKeyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (publicKeyLayout == null) {
        break missingId;
      }

      id = R.id.public_key_options;
      AppCompatImageView publicKeyOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (publicKeyOptions == null) {
        break missingId;
      }

      id = R.id.ssh_certificate_panel;
      ConstraintLayout sshCertificatePanel = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sshCertificatePanel == null) {
        break missingId;
      }

      // Taken directly from rootView with no null check or lookup. A root of another class fails
      // here with ClassCastException, before the four remaining lookups run.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.ssh_public_key_label;
      AppCompatTextView sshPublicKeyLabel = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyLabel == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_value;
      AppCompatTextView sshPublicKeyValue = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyValue == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_value_long;
      AppCompatTextView sshPublicKeyValueLong = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyValueLong == null) {
        break missingId;
      }

      // This is the last lookup. Only when it succeeds are all the references complete and the
      // constructor called.
      id = R.id.vault_selector;
      VaultSelectorView vaultSelector = (VaultSelectorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so getRoot and coordinatorRoot
      // return the same object.
      return new EditBiometricSshKeyBinding((CoordinatorLayout) rootView, addCertificateButton,
          addCertificateHorizontalFlow, addCertificateIcon, addCertificateText,
          addCertificateUpgradeIcon, attachedList, attachedToExpandToggle, attachedToLabel,
          attachedToPanel, biometricKeyDisclaimer, certificateDivider, certificateIcon,
          certificateItemTime, certificateLabelReadonly, certificateMaterial, certificateOptions,
          certificateUpgradeIcon, disclaimerGroup, editBiometricKeyRoot, editBiometricPanel,
          exportPublicKeyButton, horizontalDivider, infoIconView, keyTitleEdit, keyTitleLayout,
          nestedLayout, privateKeyIcon, privateKeyItemLayout, privateKeyItemTime,
          privateKeyItemTitle, publicKeyLayout, publicKeyOptions, sshCertificatePanel,
          coordinatorRoot, sshPublicKeyLabel, sshPublicKeyValue, sshPublicKeyValueLong,
          vaultSelector);
    }
    // Reached only through break missingId. getResourceName turns the numeric id into its full
    // resource name, in the form package:type/entry, so the message identifies the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, with the resource name appended to the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
