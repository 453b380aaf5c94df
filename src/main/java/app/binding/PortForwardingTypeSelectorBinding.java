/*
 * Holds typed references to the views of the port_forwarding_type_selector layout, whose root is a
 * CoordinatorLayout. Its fields are a tab layout, three Lottie animation views, description text,
 * two buttons, three guidelines, a scroll view and a VaultSelectorView. inflate builds the tree
 * and hands its root to bind. bind looks up each child by ID in a fixed order and fills the
 * private constructor, and the fields never change afterwards. A missing ID ends bind with a
 * NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.vaultselector.VaultSelectorView;

public final class PortForwardingTypeSelectorBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a ConstraintLayout Guideline: an invisible line that other views can be constrained to
   * for positioning. It does not draw, yet bind still requires it to be present.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A LottieAnimationView. Nothing here sets its animation or starts playback; the layout or the
   * caller does that.
   */
  @NonNull
  public final LottieAnimationView dynamicRuleAnimation;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final LottieAnimationView localRuleAnimation;

  @NonNull
  public final LottieAnimationView remoteRuleAnimation;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final AppCompatTextView ruleTypeDescription;

  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TabLayout typeTabLayout;

  @NonNull
  public final VaultSelectorView vaultSelector;

  /**
   * Only assigns the references. Instances come from bind, either directly or through inflate.
   */
  private PortForwardingTypeSelectorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline bottomGuideline, @NonNull MaterialButton continueButton,
      @NonNull LottieAnimationView dynamicRuleAnimation, @NonNull Guideline leftGuideline,
      @NonNull LottieAnimationView localRuleAnimation,
      @NonNull LottieAnimationView remoteRuleAnimation, @NonNull Guideline rightGuideline,
      @NonNull AppCompatTextView ruleTypeDescription, @NonNull ScrollView scrollableContent,
      @NonNull MaterialButton skipButton, @NonNull TabLayout typeTabLayout,
      @NonNull VaultSelectorView vaultSelector) {
    this.rootView = rootView;
    this.bottomGuideline = bottomGuideline;
    this.continueButton = continueButton;
    this.dynamicRuleAnimation = dynamicRuleAnimation;
    this.leftGuideline = leftGuideline;
    this.localRuleAnimation = localRuleAnimation;
    this.remoteRuleAnimation = remoteRuleAnimation;
    this.rightGuideline = rightGuideline;
    this.ruleTypeDescription = ruleTypeDescription;
    this.scrollableContent = scrollableContent;
    this.skipButton = skipButton;
    this.typeTabLayout = typeTabLayout;
    this.vaultSelector = vaultSelector;
  }

  /**
   * Returns the CoordinatorLayout passed to bind. It is the top of the tree that every field lies
   * under.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout parameters only. The inflater is told not to attach, so it returns the
   * inflated root rather than parent. addView then attaches that root when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static PortForwardingTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.port_forwarding_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortForwardingTypeSelectorBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing ID is reported.
    int id;
    // This is a labeled block. Each id assignment comes before its lookup, so when a check breaks
    // out, id names the view that was not found. A complete pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      // Example: with bottom_guideline absent, bind stops here with id equal to
      // R.id.bottom_guideline, and no other view is looked up.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dynamic_rule_animation;
      LottieAnimationView dynamicRuleAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dynamicRuleAnimation == null) {
        break missingId;
      }

      id = R.id.left_guideline;
      Guideline leftGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.local_rule_animation;
      LottieAnimationView localRuleAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (localRuleAnimation == null) {
        break missingId;
      }

      id = R.id.remote_rule_animation;
      LottieAnimationView remoteRuleAnimation = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (remoteRuleAnimation == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      Guideline rightGuideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.rule_type_description;
      AppCompatTextView ruleTypeDescription = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ruleTypeDescription == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      ScrollView scrollableContent = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.type_tab_layout;
      TabLayout typeTabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeTabLayout == null) {
        break missingId;
      }

      // The edit biometric binding uses the same ID name. Each bind searches only under its own
      // rootView, so the two lookups do not affect each other.
      id = R.id.vault_selector;
      VaultSelectorView vaultSelector = (VaultSelectorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vaultSelector == null) {
        break missingId;
      }

      // rootView is cast only here, after every lookup. A root of the wrong class therefore
      // surfaces as ClassCastException only when all the children were found.
      return new PortForwardingTypeSelectorBinding((CoordinatorLayout) rootView, bottomGuideline,
          continueButton, dynamicRuleAnimation, leftGuideline, localRuleAnimation,
          remoteRuleAnimation, rightGuideline, ruleTypeDescription, scrollableContent, skipButton,
          typeTabLayout, vaultSelector);
    }
    // getResourceName converts the numeric id into its full resource name, in the form
    // package:type/entry, so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
