/*
 * Binds the end_of_trial_screen layout to typed fields, mixing plain views with four nested
 * bindings for included sub-layouts. inflate creates the tree and passes its root to bind. bind
 * walks fifteen ids in a fixed order. For each included part it first finds the part's root view,
 * then wraps it with that part's own bind method and keeps only the resulting binding. The
 * finished object exposes the views and sub-bindings as final fields and the ConstraintLayout root
 * through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.widget.ToolbarImageButtonWithOvalRipple;

public final class EndOfTrialScreenBinding {
  /**
   * Holds the view that bind cast to ConstraintLayout. getRoot is its only reader.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarImageButtonWithOvalRipple backButton;

  /**
   * Typed as plain View, so any view class under bottom_divider is accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * Holds a binding object, not a view. Views reached through it belong to the included business
   * trial sub-layout. The other three binding fields work the same way for their parts.
   */
  @NonNull
  public final BusinessTrialPlanBottomBinding businessTrialPlanBottomPart;

  @NonNull
  public final TabLayout dotIndicator;

  /**
   * The two Guideline fields are found like visible views. A missing guideline fails bind with the
   * same exception.
   */
  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView expiredPlanTypeInfo;

  @NonNull
  public final ViewPager2 planCardsCarousel;

  @NonNull
  public final PriceBlockBinding priceBlock;

  @NonNull
  public final ProPlanBottomBinding proPlanBottomPart;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final StarterPlanBottomBinding starterPlanBottomPart;

  @NonNull
  public final PlanPromoBinding teamTrialPlanBottomPart;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView upgradeImage;

  /**
   * The parameters are positional. The two Guideline and the two TextView arguments share types,
   * so swapping either pair still compiles but mis-wires the fields. The four binding arguments
   * must also stay in the order that bind passes them.
   */
  private EndOfTrialScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarImageButtonWithOvalRipple backButton, @NonNull View bottomDivider,
      @NonNull ConstraintLayout bottomPanel,
      @NonNull BusinessTrialPlanBottomBinding businessTrialPlanBottomPart,
      @NonNull TabLayout dotIndicator, @NonNull Guideline endGuide,
      @NonNull TextView expiredPlanTypeInfo, @NonNull ViewPager2 planCardsCarousel,
      @NonNull PriceBlockBinding priceBlock, @NonNull ProPlanBottomBinding proPlanBottomPart, @NonNull Guideline startGuide,
      @NonNull StarterPlanBottomBinding starterPlanBottomPart,
      @NonNull PlanPromoBinding teamTrialPlanBottomPart, @NonNull TextView title,
      @NonNull AppCompatImageView upgradeImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomDivider = bottomDivider;
    this.bottomPanel = bottomPanel;
    this.businessTrialPlanBottomPart = businessTrialPlanBottomPart;
    this.dotIndicator = dotIndicator;
    this.endGuide = endGuide;
    this.expiredPlanTypeInfo = expiredPlanTypeInfo;
    this.planCardsCarousel = planCardsCarousel;
    this.priceBlock = priceBlock;
    this.proPlanBottomPart = proPlanBottomPart;
    this.startGuide = startGuide;
    this.starterPlanBottomPart = starterPlanBottomPart;
    this.teamTrialPlanBottomPart = teamTrialPlanBottomPart;
    this.title = title;
    this.upgradeImage = upgradeImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EndOfTrialScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root while parent still
    // provides layout params, so bind gets the screen root rather than the parent.
    View root = inflater.inflate(R.layout.end_of_trial_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EndOfTrialScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the absent view's id for
    // the message after the block.
    missingId: {
      id = R.id.back_button;
      ToolbarImageButtonWithOvalRipple backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.business_trial_plan_bottom_part;
      // The included part is fetched as a raw View first, so the missing-id check applies to the
      // include's own id before any nested lookup runs.
      View businessTrialPlanBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (businessTrialPlanBottomPart == null) {
        break missingId;
      }
      // The nested bind runs right away, before dot_indicator and the later ids are checked.
      // Anything it throws therefore surfaces ahead of those checks. The raw view is not stored.
      BusinessTrialPlanBottomBinding binding_businessTrialPlanBottomPart = BusinessTrialPlanBottomBinding.bind(businessTrialPlanBottomPart);

      id = R.id.dot_indicator;
      TabLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.expired_plan_type_info;
      TextView expiredPlanTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (expiredPlanTypeInfo == null) {
        break missingId;
      }

      id = R.id.plan_cards_carousel;
      // The carousel is only located here. No adapter and no link to dot_indicator are set up by
      // this class.
      ViewPager2 planCardsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (planCardsCarousel == null) {
        break missingId;
      }

      id = R.id.price_block;
      View priceBlock = ViewBindings.findChildViewById(rootView, id);
      if (priceBlock == null) {
        break missingId;
      }
      // Same two-step pattern: price_block must exist as a view, then PriceBlockBinding.bind wraps
      // it.
      PriceBlockBinding binding_priceBlock = PriceBlockBinding.bind(priceBlock);

      id = R.id.pro_plan_bottom_part;
      View proPlanBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (proPlanBottomPart == null) {
        break missingId;
      }
      // Wraps the pro plan part the same way. Only the binding reaches the constructor.
      ProPlanBottomBinding binding_proPlanBottomPart = ProPlanBottomBinding.bind(proPlanBottomPart);

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.starter_plan_bottom_part;
      View starterPlanBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (starterPlanBottomPart == null) {
        break missingId;
      }
      // Starter plan part, found and wrapped before start_guide's neighbours are checked further
      // down.
      StarterPlanBottomBinding binding_starterPlanBottomPart = StarterPlanBottomBinding.bind(starterPlanBottomPart);

      id = R.id.team_trial_plan_bottom_part;
      View teamTrialPlanBottomPart = ViewBindings.findChildViewById(rootView, id);
      if (teamTrialPlanBottomPart == null) {
        break missingId;
      }
      // The team_trial_plan_bottom_part id is bound with PlanPromoBinding, not with a class named
      // after that id. The field type follows this call.
      PlanPromoBinding binding_teamTrialPlanBottomPart = PlanPromoBinding.bind(teamTrialPlanBottomPart);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgrade_image;
      AppCompatImageView upgradeImage = ViewBindings.findChildViewById(rootView, id);
      if (upgradeImage == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups and the four nested binds. The cast of rootView to
      // ConstraintLayout is checked last and is not covered by the missing-id report.
      return new EndOfTrialScreenBinding((ConstraintLayout) rootView, backButton, bottomDivider,
          bottomPanel, binding_businessTrialPlanBottomPart, dotIndicator, endGuide,
          expiredPlanTypeInfo, planCardsCarousel, binding_priceBlock, binding_proPlanBottomPart, startGuide,
          binding_starterPlanBottomPart, binding_teamTrialPlanBottomPart, title, upgradeImage);
    }
    // Example: if price_block is absent, the lookups through plan_cards_carousel succeed and the
    // business trial part's nested bind has already run. id is R.id.price_block when the name is
    // fetched.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, even though the cause is a layout mismatch rather
    // than a null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
