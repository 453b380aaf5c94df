/*
 * Wraps one inflated edit_ssh_key view tree in an object that holds typed, final references to its
 * root and to each child the screen works with, so callers reach widgets through fields instead of
 * repeated id lookups. A caller gets an instance from inflate, which inflates the layout,
 * optionally adds it to a parent and then calls bind, or from bind directly on a tree it inflated
 * itself. bind resolves every child before the private constructor runs, so a binding exists only
 * when all required views were found. Otherwise it throws rather than returning a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ProgressButton;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

import androidx.viewbinding.ViewBindings;

/**
 * Final and with only a private constructor, so instances come solely from bind, directly or
 * through inflate, and the class cannot be subclassed.
 */
public final class EditSshKeyBinding {
  /**
   * The CoordinatorLayout at the top of the tree, kept private and exposed through getRoot.
   */
  private final CoordinatorLayout rootView;

  public final ConstraintLayout addCertificateButton;

  public final Flow addCertificateHorizontalFlow;

  public final AppCompatImageView addCertificateIcon;

  public final AppCompatTextView addCertificateText;

  public final AppCompatImageView addCertificateUpgradeIcon;

  public final MaterialButton addPrivateKeyButton;

  public final RecyclerView attachedList;

  public final AppCompatImageView attachedToExpandToggle;

  public final AppCompatTextView attachedToLabel;

  public final ConstraintLayout attachedToPanel;

  /**
   * Typed as a plain View, so bind accepts whatever view class the layout uses for this id without
   * a cast; privateKeyDivider works the same way.
   */
  public final View certificateDivider;

  public final AppCompatImageView certificateIcon;

  public final AppCompatTextView certificateItemTime;

  public final AppCompatTextView certificateLabelReadonly;

  public final AppCompatTextView certificateMaterial;

  public final AppCompatImageView certificateOptions;

  public final AppCompatImageView certificateUpgradeIcon;

  public final TextInputEditText editForPassphrase;

  public final TextInputEditText editForTitleOfPublicKey;

  public final MaterialButton exportPublicKeyButton;

  public final TextInputLayout inputLayoutForTitleOfPublicKey;

  public final TextInputLayout layoutEditPassphrase;

  public final ConstraintLayout nestedLayout;

  public final LinearLayoutCompat passphraseLayout;

  public final AppCompatTextView passphraseReadonlyLabel;

  public final ConstraintLayout passphraseReadonlyLayout;

  public final AppCompatImageView passphraseReadonlyOptions;

  public final AppCompatTextView passphraseReadonlyValue;

  public final View privateKeyDivider;

  public final AppCompatImageView privateKeyIcon;

  public final ConstraintLayout privateKeyItemLayout;

  public final AppCompatTextView privateKeyItemTime;

  public final AppCompatTextView privateKeyItemTitle;

  public final AppCompatTextView privateKeyMaterial;

  public final AppCompatImageView privateKeyOptions;

  public final ConstraintLayout publicKeyLayout;

  public final AppCompatImageView publicKeyOptions;

  public final NestedScrollView sshAddPublicKeyRoot;

  public final ConstraintLayout sshCertificatePanel;

  /**
   * Holds the same object as rootView: bind casts the root itself into this slot instead of
   * searching for a child, so it has no id lookup and no null check.
   */
  public final CoordinatorLayout rootCoordinatorLayout;

  public final LinearLayoutCompat sshKeyPanel;

  public final AppCompatTextView sshPublicKeyLabel;

  public final AppCompatTextView sshPublicKeyValue;

  public final AppCompatTextView sshPublicKeyValueLong;

  public final ProgressButton validatePassphraseButton;

  public final VaultSelectorView vaultSelector;

  /**
   * Private so that every instance passes through bind's checks first; it only stores its 47
   * arguments in the order bind passes them and does no lookups or validation itself. Many
   * parameters share a type (AppCompatTextView, AppCompatImageView, ConstraintLayout), so swapping
   * two of them in bind's call would still compile but would wire the wrong widget to a field.
   */
  private EditSshKeyBinding(CoordinatorLayout rootView,
      ConstraintLayout addCertificateButton,
      Flow addCertificateHorizontalFlow, AppCompatImageView addCertificateIcon,
      AppCompatTextView addCertificateText,
      AppCompatImageView addCertificateUpgradeIcon,
      MaterialButton addPrivateKeyButton, RecyclerView attachedList,
      AppCompatImageView attachedToExpandToggle,
      AppCompatTextView attachedToLabel, ConstraintLayout attachedToPanel,
      View certificateDivider, AppCompatImageView certificateIcon,
      AppCompatTextView certificateItemTime,
      AppCompatTextView certificateLabelReadonly,
      AppCompatTextView certificateMaterial,
      AppCompatImageView certificateOptions,
      AppCompatImageView certificateUpgradeIcon,
      TextInputEditText editForPassphrase,
      TextInputEditText editForTitleOfPublicKey,
      MaterialButton exportPublicKeyButton,
      TextInputLayout inputLayoutForTitleOfPublicKey,
      TextInputLayout layoutEditPassphrase, ConstraintLayout nestedLayout,
      LinearLayoutCompat passphraseLayout,
      AppCompatTextView passphraseReadonlyLabel,
      ConstraintLayout passphraseReadonlyLayout,
      AppCompatImageView passphraseReadonlyOptions,
      AppCompatTextView passphraseReadonlyValue, View privateKeyDivider,
      AppCompatImageView privateKeyIcon, ConstraintLayout privateKeyItemLayout,
      AppCompatTextView privateKeyItemTime,
      AppCompatTextView privateKeyItemTitle,
      AppCompatTextView privateKeyMaterial, AppCompatImageView privateKeyOptions,
      ConstraintLayout publicKeyLayout, AppCompatImageView publicKeyOptions,
      NestedScrollView sshAddPublicKeyRoot,
      ConstraintLayout sshCertificatePanel,
      CoordinatorLayout rootCoordinatorLayout,
      LinearLayoutCompat sshKeyPanel, AppCompatTextView sshPublicKeyLabel,
      AppCompatTextView sshPublicKeyValue,
      AppCompatTextView sshPublicKeyValueLong,
      ProgressButton validatePassphraseButton,
      VaultSelectorView vaultSelector) {
    // Plain assignments with no null checks; bind is what guarantees that each field holds a view
    // that was found.
    this.rootView = rootView;
    this.addCertificateButton = addCertificateButton;
    this.addCertificateHorizontalFlow = addCertificateHorizontalFlow;
    this.addCertificateIcon = addCertificateIcon;
    this.addCertificateText = addCertificateText;
    this.addCertificateUpgradeIcon = addCertificateUpgradeIcon;
    this.addPrivateKeyButton = addPrivateKeyButton;
    this.attachedList = attachedList;
    this.attachedToExpandToggle = attachedToExpandToggle;
    this.attachedToLabel = attachedToLabel;
    this.attachedToPanel = attachedToPanel;
    this.certificateDivider = certificateDivider;
    this.certificateIcon = certificateIcon;
    this.certificateItemTime = certificateItemTime;
    this.certificateLabelReadonly = certificateLabelReadonly;
    this.certificateMaterial = certificateMaterial;
    this.certificateOptions = certificateOptions;
    this.certificateUpgradeIcon = certificateUpgradeIcon;
    this.editForPassphrase = editForPassphrase;
    this.editForTitleOfPublicKey = editForTitleOfPublicKey;
    this.exportPublicKeyButton = exportPublicKeyButton;
    this.inputLayoutForTitleOfPublicKey = inputLayoutForTitleOfPublicKey;
    this.layoutEditPassphrase = layoutEditPassphrase;
    this.nestedLayout = nestedLayout;
    this.passphraseLayout = passphraseLayout;
    this.passphraseReadonlyLabel = passphraseReadonlyLabel;
    this.passphraseReadonlyLayout = passphraseReadonlyLayout;
    this.passphraseReadonlyOptions = passphraseReadonlyOptions;
    this.passphraseReadonlyValue = passphraseReadonlyValue;
    this.privateKeyDivider = privateKeyDivider;
    this.privateKeyIcon = privateKeyIcon;
    this.privateKeyItemLayout = privateKeyItemLayout;
    this.privateKeyItemTime = privateKeyItemTime;
    this.privateKeyItemTitle = privateKeyItemTitle;
    this.privateKeyMaterial = privateKeyMaterial;
    this.privateKeyOptions = privateKeyOptions;
    this.publicKeyLayout = publicKeyLayout;
    this.publicKeyOptions = publicKeyOptions;
    this.sshAddPublicKeyRoot = sshAddPublicKeyRoot;
    this.sshCertificatePanel = sshCertificatePanel;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.sshKeyPanel = sshKeyPanel;
    this.sshPublicKeyLabel = sshPublicKeyLabel;
    this.sshPublicKeyValue = sshPublicKeyValue;
    this.sshPublicKeyValueLong = sshPublicKeyValueLong;
    this.validatePassphraseButton = validatePassphraseButton;
    this.vaultSelector = vaultSelector;
  }

  /**
   * Returns the same root instance on every call, the view that was passed to bind.
   */
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView;
   * when it is false, the new tree is returned unattached.
   */
  public static EditSshKeyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below keeps the returned view the new root in both
    // cases; with true, LayoutInflater would return parent instead, and bind would then search the
    // parent rather than the new tree.
    View root = inflater.inflate(R.layout.edit_ssh_key, parent, false);
    // addView appends root as the parent's last child, using the layout params the inflater built
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required child is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding from an inflated edit_ssh_key tree and throws NullPointerException naming
   * the first required id that ViewBindings.findChildViewById does not find.
   */
  public static EditSshKeyBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Labeled block used as a single exit: if every lookup succeeds, the method returns from
    // inside it. A break jumps to the error code after the block with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.add_certificate_button;
      // Lookups run in a fixed order that follows the id names alphabetically, so when several
      // views are missing the error names the earliest. For example, with both certificate_icon
      // and vault_selector absent, the block stops at certificate_icon and reports that one. A
      // view that exists under an id but has another class fails its cast with ClassCastException
      // rather than the NullPointerException below.
      ConstraintLayout addCertificateButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateButton == null) {
        break missingId;
      }

      id = R.id.add_certificate_horizontal_flow;
      Flow addCertificateHorizontalFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateHorizontalFlow == null) {
        break missingId;
      }

      id = R.id.add_certificate_icon;
      AppCompatImageView addCertificateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateIcon == null) {
        break missingId;
      }

      id = R.id.add_certificate_text;
      AppCompatTextView addCertificateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateText == null) {
        break missingId;
      }

      id = R.id.add_certificate_upgrade_icon;
      AppCompatImageView addCertificateUpgradeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (addCertificateUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.add_private_key_button;
      MaterialButton addPrivateKeyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (addPrivateKeyButton == null) {
        break missingId;
      }

      id = R.id.attached_list;
      RecyclerView attachedList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachedList == null) {
        break missingId;
      }

      id = R.id.attached_to_expand_toggle;
      AppCompatImageView attachedToExpandToggle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (attachedToExpandToggle == null) {
        break missingId;
      }

      id = R.id.attached_to_label;
      AppCompatTextView attachedToLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachedToLabel == null) {
        break missingId;
      }

      id = R.id.attached_to_panel;
      ConstraintLayout attachedToPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (attachedToPanel == null) {
        break missingId;
      }

      id = R.id.certificate_divider;
      // No cast here because the field is a plain View, so only a missing id can fail this step.
      View certificateDivider = ViewBindings.findChildViewById(rootView, id);
      if (certificateDivider == null) {
        break missingId;
      }

      id = R.id.certificate_icon;
      AppCompatImageView certificateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateIcon == null) {
        break missingId;
      }

      id = R.id.certificate_item_time;
      AppCompatTextView certificateItemTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateItemTime == null) {
        break missingId;
      }

      id = R.id.certificate_label_readonly;
      AppCompatTextView certificateLabelReadonly = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateLabelReadonly == null) {
        break missingId;
      }

      id = R.id.certificate_material;
      AppCompatTextView certificateMaterial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (certificateMaterial == null) {
        break missingId;
      }

      id = R.id.certificate_options;
      AppCompatImageView certificateOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateOptions == null) {
        break missingId;
      }

      id = R.id.certificate_upgrade_icon;
      AppCompatImageView certificateUpgradeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (certificateUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.edit_for_passphrase;
      TextInputEditText editForPassphrase = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editForPassphrase == null) {
        break missingId;
      }

      id = R.id.edit_for_title_of_public_key;
      TextInputEditText editForTitleOfPublicKey = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editForTitleOfPublicKey == null) {
        break missingId;
      }

      id = R.id.export_public_key_button;
      MaterialButton exportPublicKeyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (exportPublicKeyButton == null) {
        break missingId;
      }

      id = R.id.input_layout_for_title_of_public_key;
      TextInputLayout inputLayoutForTitleOfPublicKey = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutForTitleOfPublicKey == null) {
        break missingId;
      }

      id = R.id.layout_edit_passphrase;
      TextInputLayout layoutEditPassphrase = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEditPassphrase == null) {
        break missingId;
      }

      id = R.id.nested_layout;
      ConstraintLayout nestedLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (nestedLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_layout;
      LinearLayoutCompat passphraseLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (passphraseLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_label;
      AppCompatTextView passphraseReadonlyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyLabel == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_layout;
      ConstraintLayout passphraseReadonlyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyLayout == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_options;
      AppCompatImageView passphraseReadonlyOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyOptions == null) {
        break missingId;
      }

      id = R.id.passphrase_readonly_value;
      AppCompatTextView passphraseReadonlyValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (passphraseReadonlyValue == null) {
        break missingId;
      }

      id = R.id.private_key_divider;
      // Like certificate_divider, this is typed as View, so there is no cast and no class check.
      View privateKeyDivider = ViewBindings.findChildViewById(rootView, id);
      if (privateKeyDivider == null) {
        break missingId;
      }

      id = R.id.private_key_icon;
      AppCompatImageView privateKeyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyIcon == null) {
        break missingId;
      }

      id = R.id.private_key_item_layout;
      ConstraintLayout privateKeyItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemLayout == null) {
        break missingId;
      }

      id = R.id.private_key_item_time;
      AppCompatTextView privateKeyItemTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemTime == null) {
        break missingId;
      }

      id = R.id.private_key_item_title;
      AppCompatTextView privateKeyItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyItemTitle == null) {
        break missingId;
      }

      id = R.id.private_key_material;
      AppCompatTextView privateKeyMaterial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyMaterial == null) {
        break missingId;
      }

      id = R.id.private_key_options;
      AppCompatImageView privateKeyOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (privateKeyOptions == null) {
        break missingId;
      }

      id = R.id.public_key_layout;
      ConstraintLayout publicKeyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (publicKeyLayout == null) {
        break missingId;
      }

      id = R.id.public_key_options;
      AppCompatImageView publicKeyOptions = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (publicKeyOptions == null) {
        break missingId;
      }

      id = R.id.ssh_add_public_key_root;
      NestedScrollView sshAddPublicKeyRoot = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (sshAddPublicKeyRoot == null) {
        break missingId;
      }

      id = R.id.ssh_certificate_panel;
      ConstraintLayout sshCertificatePanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sshCertificatePanel == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast and reused. A root of any other class therefore
      // throws ClassCastException here, only after all the earlier lookups have passed, and no id
      // is recorded for it.
      CoordinatorLayout rootCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ssh_key_panel;
      LinearLayoutCompat sshKeyPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (sshKeyPanel == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_label;
      AppCompatTextView sshPublicKeyLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyLabel == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_value;
      AppCompatTextView sshPublicKeyValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyValue == null) {
        break missingId;
      }

      id = R.id.ssh_public_key_value_long;
      AppCompatTextView sshPublicKeyValueLong = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sshPublicKeyValueLong == null) {
        break missingId;
      }

      // Custom widget classes such as this one and the vault selector below are checked the same
      // way as library widgets: a null result breaks out of the block, and a class mismatch fails
      // the cast.
      id = R.id.validate_passphrase_button;
      ProgressButton validatePassphraseButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (validatePassphraseButton == null) {
        break missingId;
      }

      // Last required lookup; passing it means all 45 ids resolved and the constructor call below
      // can run.
      id = R.id.vault_selector;
      VaultSelectorView vaultSelector = (VaultSelectorView) ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // The root is cast again here, and the same object also fills the rootCoordinatorLayout
      // slot, so getRoot() and rootCoordinatorLayout give one instance. The arguments must match
      // the constructor's parameter order exactly.
      return new EditSshKeyBinding((CoordinatorLayout) rootView, addCertificateButton,
          addCertificateHorizontalFlow, addCertificateIcon, addCertificateText,
          addCertificateUpgradeIcon, addPrivateKeyButton, attachedList, attachedToExpandToggle,
          attachedToLabel, attachedToPanel, certificateDivider, certificateIcon,
          certificateItemTime, certificateLabelReadonly, certificateMaterial, certificateOptions,
          certificateUpgradeIcon, editForPassphrase, editForTitleOfPublicKey, exportPublicKeyButton,
          inputLayoutForTitleOfPublicKey, layoutEditPassphrase, nestedLayout, passphraseLayout,
          passphraseReadonlyLabel, passphraseReadonlyLayout, passphraseReadonlyOptions,
          passphraseReadonlyValue, privateKeyDivider, privateKeyIcon, privateKeyItemLayout,
          privateKeyItemTime, privateKeyItemTitle, privateKeyMaterial, privateKeyOptions,
          publicKeyLayout, publicKeyOptions, sshAddPublicKeyRoot, sshCertificatePanel,
          rootCoordinatorLayout, sshKeyPanel, sshPublicKeyLabel, sshPublicKeyValue,
          sshPublicKeyValueLong, validatePassphraseButton, vaultSelector);
    }
    // This point is reached only through a break, so id is the first lookup that failed.
    // getResourceName turns it into a readable name of the form package:id/entry, for example
    // ending in id/vault_selector when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind see a NullPointerException for a missing view; its message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
