/*
 * Gives typed access to the 38 child views of the identity_editor_item_layout layout plus its
 * LinearLayout root. inflate creates the view tree without attaching it, optionally adds it to the
 * parent, and passes the root to bind. bind can also wrap a tree built elsewhere. It looks up
 * every child id in one fixed sequence and stops at the first absent one with a
 * NullPointerException naming that id, so a partly filled binding is never returned. Every field
 * is final and keeps referring to the same views for the object's lifetime. The class holds no
 * other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.sharingmodeselector.CredentialsModeSelectorView;

public final class IdentityEditorItemBinding {
  /**
   * Set from bind's cast of the passed view, so the layout's top-level element must be a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * anchor and the two credentials mode lines are typed as plain View, so any view class under
   * those ids is accepted. Every other field needs the layout to supply its declared class or a
   * subclass.
   */
  @NonNull
  public final View anchor;

  /**
   * The four attach and detach buttons are AppCompatImageButton. Using a different widget class
   * for any of these ids makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton attachIdentityButton;

  @NonNull
  public final AppCompatTextView attachIdentityHint;

  @NonNull
  public final AppCompatImageButton attachKeyButton;

  @NonNull
  public final AppCompatTextView attachedIdentityInfo;

  @NonNull
  public final AppCompatTextView attachedKeyInfo;

  /**
   * attachedSshKeyHint is a plain TextView, while the neighbouring hint and info fields are
   * AppCompatTextView. Each field type has to match what the layout declares for its id.
   */
  @NonNull
  public final TextView attachedSshKeyHint;

  @NonNull
  public final View credentialsModeBottomLine;

  /**
   * A custom view from the app's widget package. It is only located here, and this class sets no
   * listener or state on it.
   */
  @NonNull
  public final CredentialsModeSelectorView credentialsModeSelector;

  @NonNull
  public final View credentialsModeTopLine;

  @NonNull
  public final AppCompatImageButton detachIdentityButton;

  @NonNull
  public final AppCompatImageButton detachKeyButton;

  /**
   * The first_multikey footer, header and icon ids are looked up on their own, separately from
   * multikey_item, so each one must exist in the tree in its own right.
   */
  @NonNull
  public final AppCompatTextView firstMultikeyFooterText;

  @NonNull
  public final AppCompatTextView firstMultikeyHeaderText;

  @NonNull
  public final AppCompatImageView firstMultikeyIcon;

  /**
   * The two flip animation containers are RelativeLayout. This class starts no animation and
   * changes no visibility on them.
   */
  @NonNull
  public final RelativeLayout flipAnimationIdentityLayout;

  @NonNull
  public final RelativeLayout flipAnimationKeyLayout;

  @NonNull
  public final ConstraintLayout identityContainer;

  /**
   * identityDivider and keyDivider are FrameLayout containers rather than plain View lines, so a
   * layout that replaces them with simple views fails the typed lookup.
   */
  @NonNull
  public final FrameLayout identityDivider;

  /**
   * Each of the four inheritance groups (identity, key, password, username) is a LinearLayout
   * container id plus a separate AppCompatTextView name id, and both ids of every group are
   * required.
   */
  @NonNull
  public final LinearLayout identityInheritanceInfoContainer;

  @NonNull
  public final AppCompatTextView identityInheritanceName;

  /**
   * There are six ConstraintLayout children: identity_container, identity_section_container,
   * key_section_container, multikey_item, password_section_container and username_container. bind
   * checks each one even where they may nest.
   */
  @NonNull
  public final ConstraintLayout identitySectionContainer;

  @NonNull
  public final FrameLayout keyDivider;

  @NonNull
  public final LinearLayout keyInheritanceInfoContainer;

  @NonNull
  public final AppCompatTextView keyInheritanceName;

  @NonNull
  public final ConstraintLayout keySectionContainer;

  @NonNull
  public final ConstraintLayout multikeyItem;

  /**
   * Each edit text and its TextInputLayout are resolved under separate ids, so both must be
   * present for password and for username.
   */
  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final LinearLayout passwordInheritanceInfoContainer;

  @NonNull
  public final AppCompatTextView passwordInheritanceName;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ConstraintLayout passwordSectionContainer;

  /**
   * A ToggleButton, so its checked state lives in the view itself. Nothing in this class reads or
   * sets it.
   */
  @NonNull
  public final ToggleButton revealPasswordButton;

  @NonNull
  public final ConstraintLayout usernameContainer;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final LinearLayout usernameInheritanceInfoContainer;

  @NonNull
  public final AppCompatTextView usernameInheritanceName;

  @NonNull
  public final TextInputLayout usernameInputLayout;

  /**
   * Only bind calls this. It passes the 38 children in the same order as the lookups, which is
   * sorted by resource id name. Many parameters share a type, for example nine AppCompatTextView
   * and four AppCompatImageButton, so a reordering compiles but silently binds the wrong views.
   */
  private IdentityEditorItemBinding(@NonNull LinearLayout root, @NonNull View anchor,
      @NonNull AppCompatImageButton attachIdentityButton,
      @NonNull AppCompatTextView attachIdentityHint,
      @NonNull AppCompatImageButton attachKeyButton,
      @NonNull AppCompatTextView attachedIdentityInfo,
      @NonNull AppCompatTextView attachedKeyInfo, @NonNull TextView attachedSshKeyHint,
      @NonNull View credentialsModeBottomLine,
      @NonNull CredentialsModeSelectorView credentialsModeSelector,
      @NonNull View credentialsModeTopLine, @NonNull AppCompatImageButton detachIdentityButton,
      @NonNull AppCompatImageButton detachKeyButton,
      @NonNull AppCompatTextView firstMultikeyFooterText,
      @NonNull AppCompatTextView firstMultikeyHeaderText,
      @NonNull AppCompatImageView firstMultikeyIcon,
      @NonNull RelativeLayout flipAnimationIdentityLayout,
      @NonNull RelativeLayout flipAnimationKeyLayout, @NonNull ConstraintLayout identityContainer,
      @NonNull FrameLayout identityDivider,
      @NonNull LinearLayout identityInheritanceInfoContainer,
      @NonNull AppCompatTextView identityInheritanceName,
      @NonNull ConstraintLayout identitySectionContainer, @NonNull FrameLayout keyDivider,
      @NonNull LinearLayout keyInheritanceInfoContainer,
      @NonNull AppCompatTextView keyInheritanceName,
      @NonNull ConstraintLayout keySectionContainer, @NonNull ConstraintLayout multikeyItem,
      @NonNull TextInputEditText passwordEditText,
      @NonNull LinearLayout passwordInheritanceInfoContainer,
      @NonNull AppCompatTextView passwordInheritanceName,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull ConstraintLayout passwordSectionContainer,
      @NonNull ToggleButton revealPasswordButton, @NonNull ConstraintLayout usernameContainer,
      @NonNull TextInputEditText usernameEditText,
      @NonNull LinearLayout usernameInheritanceInfoContainer,
      @NonNull AppCompatTextView usernameInheritanceName,
      @NonNull TextInputLayout usernameInputLayout) {
    // Plain assignments with no null checks. Non-nullness rests on bind calling the constructor
    // only after every lookup has succeeded.
    this.root = root;
    this.anchor = anchor;
    this.attachIdentityButton = attachIdentityButton;
    this.attachIdentityHint = attachIdentityHint;
    this.attachKeyButton = attachKeyButton;
    this.attachedIdentityInfo = attachedIdentityInfo;
    this.attachedKeyInfo = attachedKeyInfo;
    this.attachedSshKeyHint = attachedSshKeyHint;
    this.credentialsModeBottomLine = credentialsModeBottomLine;
    this.credentialsModeSelector = credentialsModeSelector;
    this.credentialsModeTopLine = credentialsModeTopLine;
    this.detachIdentityButton = detachIdentityButton;
    this.detachKeyButton = detachKeyButton;
    this.firstMultikeyFooterText = firstMultikeyFooterText;
    this.firstMultikeyHeaderText = firstMultikeyHeaderText;
    this.firstMultikeyIcon = firstMultikeyIcon;
    this.flipAnimationIdentityLayout = flipAnimationIdentityLayout;
    this.flipAnimationKeyLayout = flipAnimationKeyLayout;
    this.identityContainer = identityContainer;
    this.identityDivider = identityDivider;
    this.identityInheritanceInfoContainer = identityInheritanceInfoContainer;
    this.identityInheritanceName = identityInheritanceName;
    this.identitySectionContainer = identitySectionContainer;
    this.keyDivider = keyDivider;
    this.keyInheritanceInfoContainer = keyInheritanceInfoContainer;
    this.keyInheritanceName = keyInheritanceName;
    this.keySectionContainer = keySectionContainer;
    this.multikeyItem = multikeyItem;
    this.passwordEditText = passwordEditText;
    this.passwordInheritanceInfoContainer = passwordInheritanceInfoContainer;
    this.passwordInheritanceName = passwordInheritanceName;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordSectionContainer = passwordSectionContainer;
    this.revealPasswordButton = revealPasswordButton;
    this.usernameContainer = usernameContainer;
    this.usernameEditText = usernameEditText;
    this.usernameInheritanceInfoContainer = usernameInheritanceInfoContainer;
    this.usernameInheritanceName = usernameInheritanceName;
    this.usernameInputLayout = usernameInputLayout;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one that was passed to bind.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IdentityEditorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the layout root itself rather than parent.
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.identity_editor_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdentityEditorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor, with id left on
    // the absent view's id.
    missingId: {
      id = R.id.anchor;
      // First lookup. findChildViewById searches the root's descendants only, so an id carried by
      // the root itself would not match here.
      View anchor = ViewBindings.findChildViewById(rootView, id);
      if (anchor == null) {
        break missingId;
      }

      id = R.id.attach_identity_button;
      AppCompatImageButton attachIdentityButton = ViewBindings.findChildViewById(rootView, id);
      if (attachIdentityButton == null) {
        break missingId;
      }

      id = R.id.attach_identity_hint;
      AppCompatTextView attachIdentityHint = ViewBindings.findChildViewById(rootView, id);
      if (attachIdentityHint == null) {
        break missingId;
      }

      id = R.id.attach_key_button;
      AppCompatImageButton attachKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (attachKeyButton == null) {
        break missingId;
      }

      id = R.id.attached_identity_info;
      AppCompatTextView attachedIdentityInfo = ViewBindings.findChildViewById(rootView, id);
      if (attachedIdentityInfo == null) {
        break missingId;
      }

      id = R.id.attached_key_info;
      AppCompatTextView attachedKeyInfo = ViewBindings.findChildViewById(rootView, id);
      if (attachedKeyInfo == null) {
        break missingId;
      }

      id = R.id.attached_ssh_key_hint;
      TextView attachedSshKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (attachedSshKeyHint == null) {
        break missingId;
      }

      id = R.id.credentials_mode_bottom_line;
      View credentialsModeBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (credentialsModeBottomLine == null) {
        break missingId;
      }

      id = R.id.credentials_mode_selector;
      // The result is assigned to the custom view type. A view of another class under
      // credentials_mode_selector throws ClassCastException at this assignment instead of reaching
      // the missing-id path.
      CredentialsModeSelectorView credentialsModeSelector = ViewBindings.findChildViewById(rootView, id);
      if (credentialsModeSelector == null) {
        break missingId;
      }

      id = R.id.credentials_mode_top_line;
      View credentialsModeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (credentialsModeTopLine == null) {
        break missingId;
      }

      id = R.id.detach_identity_button;
      AppCompatImageButton detachIdentityButton = ViewBindings.findChildViewById(rootView, id);
      if (detachIdentityButton == null) {
        break missingId;
      }

      id = R.id.detach_key_button;
      AppCompatImageButton detachKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (detachKeyButton == null) {
        break missingId;
      }

      id = R.id.first_multikey_footer_text;
      AppCompatTextView firstMultikeyFooterText = ViewBindings.findChildViewById(rootView, id);
      if (firstMultikeyFooterText == null) {
        break missingId;
      }

      id = R.id.first_multikey_header_text;
      AppCompatTextView firstMultikeyHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (firstMultikeyHeaderText == null) {
        break missingId;
      }

      id = R.id.first_multikey_icon;
      AppCompatImageView firstMultikeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstMultikeyIcon == null) {
        break missingId;
      }

      id = R.id.flip_animation_identity_layout;
      RelativeLayout flipAnimationIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationIdentityLayout == null) {
        break missingId;
      }

      // Both flip containers are required, so a layout that drops the key one fails here even if
      // the identity one was found.
      id = R.id.flip_animation_key_layout;
      RelativeLayout flipAnimationKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (flipAnimationKeyLayout == null) {
        break missingId;
      }

      id = R.id.identity_container;
      ConstraintLayout identityContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityContainer == null) {
        break missingId;
      }

      id = R.id.identity_divider;
      FrameLayout identityDivider = ViewBindings.findChildViewById(rootView, id);
      if (identityDivider == null) {
        break missingId;
      }

      id = R.id.identity_inheritance_info_container;
      LinearLayout identityInheritanceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (identityInheritanceInfoContainer == null) {
        break missingId;
      }

      id = R.id.identity_inheritance_name;
      AppCompatTextView identityInheritanceName = ViewBindings.findChildViewById(rootView, id);
      if (identityInheritanceName == null) {
        break missingId;
      }

      id = R.id.identity_section_container;
      ConstraintLayout identitySectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (identitySectionContainer == null) {
        break missingId;
      }

      id = R.id.key_divider;
      FrameLayout keyDivider = ViewBindings.findChildViewById(rootView, id);
      if (keyDivider == null) {
        break missingId;
      }

      id = R.id.key_inheritance_info_container;
      LinearLayout keyInheritanceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyInheritanceInfoContainer == null) {
        break missingId;
      }

      id = R.id.key_inheritance_name;
      AppCompatTextView keyInheritanceName = ViewBindings.findChildViewById(rootView, id);
      if (keyInheritanceName == null) {
        break missingId;
      }

      id = R.id.key_section_container;
      ConstraintLayout keySectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (keySectionContainer == null) {
        break missingId;
      }

      id = R.id.multikey_item;
      ConstraintLayout multikeyItem = ViewBindings.findChildViewById(rootView, id);
      if (multikeyItem == null) {
        break missingId;
      }

      // password_edit_text is checked before password_input_layout, so when both are absent the
      // message names the edit text id.
      id = R.id.password_edit_text;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_inheritance_info_container;
      LinearLayout passwordInheritanceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordInheritanceInfoContainer == null) {
        break missingId;
      }

      id = R.id.password_inheritance_name;
      AppCompatTextView passwordInheritanceName = ViewBindings.findChildViewById(rootView, id);
      if (passwordInheritanceName == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_section_container;
      ConstraintLayout passwordSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordSectionContainer == null) {
        break missingId;
      }

      id = R.id.reveal_password_button;
      // A view under reveal_password_button that is not a ToggleButton fails at this assignment,
      // before any of the username lookups run.
      ToggleButton revealPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (revealPasswordButton == null) {
        break missingId;
      }

      id = R.id.username_container;
      ConstraintLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_inheritance_info_container;
      LinearLayout usernameInheritanceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameInheritanceInfoContainer == null) {
        break missingId;
      }

      id = R.id.username_inheritance_name;
      AppCompatTextView usernameInheritanceName = ViewBindings.findChildViewById(rootView, id);
      if (usernameInheritanceName == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all 38 children exist with compatible types.
      id = R.id.username_input_layout;
      TextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only now, so a tree with the right children but a
      // different root class fails after every lookup has already run.
      return new IdentityEditorItemBinding((LinearLayout) rootView, anchor, attachIdentityButton,
          attachIdentityHint, attachKeyButton, attachedIdentityInfo, attachedKeyInfo,
          attachedSshKeyHint, credentialsModeBottomLine, credentialsModeSelector, credentialsModeTopLine,
          detachIdentityButton, detachKeyButton, firstMultikeyFooterText, firstMultikeyHeaderText,
          firstMultikeyIcon, flipAnimationIdentityLayout, flipAnimationKeyLayout, identityContainer,
          identityDivider, identityInheritanceInfoContainer, identityInheritanceName,
          identitySectionContainer, keyDivider, keyInheritanceInfoContainer, keyInheritanceName,
          keySectionContainer, multikeyItem, passwordEditText, passwordInheritanceInfoContainer,
          passwordInheritanceName, passwordInputLayout, passwordSectionContainer,
          revealPasswordButton, usernameContainer, usernameEditText,
          usernameInheritanceInfoContainer, usernameInheritanceName, usernameInputLayout);
    }
    // Example: if detach_key_button is missing, the eleven lookups before it succeed and the break
    // leaves id equal to R.id.detach_key_button. The message then ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException, so a caller that catches it to tolerate one missing view
    // also catches a failure for any other id in this list.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
