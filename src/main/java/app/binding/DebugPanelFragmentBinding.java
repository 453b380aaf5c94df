/*
 * Holds direct references to every view of the debug panel layout, so callers reach them without
 * repeated lookups. inflate builds the view tree from R.layout.debug_panel_fragment_layout,
 * attaches it to a parent if asked, and hands the root to bind; bind can also be called on its own
 * with a tree inflated elsewhere. bind looks up each required child by resource id in a fixed
 * order and stops at the first one that is absent. Only when all are present does it pass them,
 * with the root cast to ConstraintLayout, to the private constructor, which stores them in final
 * fields. An absent view ends in a NullPointerException naming that view's resource, so no binding
 * is ever built with a null child view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.server.auditor.ssh.client.R;

/**
 * Immutable once built: every field is final, and instances come only from bind, because the
 * constructor is private.
 */
public final class DebugPanelFragmentBinding {
  /**
   * The top view of the layout as passed to bind. It is private and exposed through getRoot, and
   * it is the same object whose descendants were searched to fill every other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from the lookup in bind that uses the
   * matching id. This class sets no state on any of these views and only holds the references.
   */
  @NonNull
  public final LinearLayoutCompat accountDataSectionLayout;

  @NonNull
  public final TextView accountDataSectionTitle;

  @NonNull
  public final RadioGroup appearanceGroup;

  @NonNull
  public final LinearLayoutCompat appearanceSectionLayout;

  @NonNull
  public final TextView appearanceSectionTitle;

  /**
   * Guidelines draw nothing but are still View subclasses from ConstraintLayout, so they are
   * looked up and required exactly like the visible widgets.
   */
  @NonNull
  public final Guideline bottomMarginGuide;

  @NonNull
  public final ConstraintLayout componentsSectionLayout;

  @NonNull
  public final TextView componentsSectionTitle;

  @NonNull
  public final MaterialButton createInitialDataForSharing;

  @NonNull
  public final RadioButton darkThemeButton;

  @NonNull
  public final MaterialButton deleteAllCreatedData;

  /**
   * This container and the CheckBox declared next are found by separate ids. Both must exist, and
   * bind does not check how they are nested.
   */
  @NonNull
  public final LinearLayoutCompat enableNewSftpAnnouncement;

  @NonNull
  public final CheckBox enableNewSftpAnnouncementState;

  @NonNull
  public final LinearLayoutCompat enableTermiusXAnnouncement;

  @NonNull
  public final CheckBox enableTermiusXAnnouncementState;

  @NonNull
  public final Guideline endMarginGuide;

  @NonNull
  public final ConstraintLayout featuresSectionLayout;

  @NonNull
  public final TextView featuresSectionTitle;

  @NonNull
  public final MaterialButton forceFetchTeamMembersButton;

  @NonNull
  public final MaterialButton generateNewLocalCryptoButton;

  @NonNull
  public final CheckBox hasDesktopDeviceBypass;

  @NonNull
  public final CheckBox introductoryOfferFlowNeedToShow;

  @NonNull
  public final CheckBox isLoggedWithEnterpriseSso;

  @NonNull
  public final MaterialButton launchTeamVaultSetupButton;

  @NonNull
  public final RadioButton lightThemeButton;

  @NonNull
  public final MaterialButton openSentryDebuggerButton;

  @NonNull
  public final MaterialButton reloadAllDataButton;

  @NonNull
  public final MaterialButton reloadAllDataKeepIdentitiesButton;

  @NonNull
  public final MaterialButton reloadHistoryEntriesButton;

  @NonNull
  public final MaterialButton removeLastSyncTimeButton;

  @NonNull
  public final MaterialButton removeWasSharedFlagButton;

  @NonNull
  public final MaterialButton setRootedButton;

  @NonNull
  public final MaterialButton showErrorSnackbar;

  @NonNull
  public final MaterialButton showInfoSnackbar;

  @NonNull
  public final MaterialButton showProgressDialog;

  @NonNull
  public final CheckBox showRateUsItemInHosts;

  @NonNull
  public final MaterialButton showSuccessSnackbar;

  @NonNull
  public final Flow snackbarsFlow;

  @NonNull
  public final MaterialButton startConnectionFlowProgressPrototype;

  @NonNull
  public final Guideline startMarginGuide;

  @NonNull
  public final LinearProgressIndicator syncProgressIndicator;

  @NonNull
  public final RadioButton systemThemeButton;

  @NonNull
  public final MaterialButton testCryptorsButton;

  @NonNull
  public final ConstraintLayout testCryptorsLayout;

  @NonNull
  public final MaterialButton testEachDisposeCryptorsButton;

  @NonNull
  public final MaterialSwitch testMaterialSwitch;

  @NonNull
  public final MaterialSwitch testMaterialSwitchDisabled;

  @NonNull
  public final MaterialSwitch testMaterialSwitchDisabledChecked;

  @NonNull
  public final Flow testSharingFlow;

  @NonNull
  public final Guideline topMarginGuide;

  @NonNull
  public final CheckBox trialOnboardingFinished;

  @NonNull
  public final CheckBox syroZoShowedCheckBox;

  @NonNull
  public final MaterialButton unshareEverything;

  @NonNull
  public final CheckBox wasGroupsShared;

  /**
   * Only bind calls this. Arguments are positional and many neighbours share a type, such as the
   * long runs of MaterialButton and CheckBox parameters. Swapping two of them would still compile
   * but would store each view in the other's field, so keep the parameters, the assignments and
   * the call in bind in the same order.
   */
  private DebugPanelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat accountDataSectionLayout,
      @NonNull TextView accountDataSectionTitle, @NonNull RadioGroup appearanceGroup,
      @NonNull LinearLayoutCompat appearanceSectionLayout,
      @NonNull TextView appearanceSectionTitle, @NonNull Guideline bottomMarginGuide,
      @NonNull ConstraintLayout componentsSectionLayout,
      @NonNull TextView componentsSectionTitle,
      @NonNull MaterialButton createInitialDataForSharing, @NonNull RadioButton darkThemeButton,
      @NonNull MaterialButton deleteAllCreatedData,
      @NonNull LinearLayoutCompat enableNewSftpAnnouncement,
      @NonNull CheckBox enableNewSftpAnnouncementState,
      @NonNull LinearLayoutCompat enableTermiusXAnnouncement,
      @NonNull CheckBox enableTermiusXAnnouncementState, @NonNull Guideline endMarginGuide,
      @NonNull ConstraintLayout featuresSectionLayout, @NonNull TextView featuresSectionTitle,
      @NonNull MaterialButton forceFetchTeamMembersButton,
      @NonNull MaterialButton generateNewLocalCryptoButton,
      @NonNull CheckBox hasDesktopDeviceBypass,
      @NonNull CheckBox introductoryOfferFlowNeedToShow,
      @NonNull CheckBox isLoggedWithEnterpriseSso,
      @NonNull MaterialButton launchTeamVaultSetupButton,
      @NonNull RadioButton lightThemeButton, @NonNull MaterialButton openSentryDebuggerButton,
      @NonNull MaterialButton reloadAllDataButton,
      @NonNull MaterialButton reloadAllDataKeepIdentitiesButton,
      @NonNull MaterialButton reloadHistoryEntriesButton,
      @NonNull MaterialButton removeLastSyncTimeButton,
      @NonNull MaterialButton removeWasSharedFlagButton, @NonNull MaterialButton setRootedButton,
      @NonNull MaterialButton showErrorSnackbar, @NonNull MaterialButton showInfoSnackbar,
      @NonNull MaterialButton showProgressDialog, @NonNull CheckBox showRateUsItemInHosts,
      @NonNull MaterialButton showSuccessSnackbar, @NonNull Flow snackbarsFlow,
      @NonNull MaterialButton startConnectionFlowProgressPrototype,
      @NonNull Guideline startMarginGuide, @NonNull LinearProgressIndicator syncProgressIndicator,
      @NonNull RadioButton systemThemeButton, @NonNull MaterialButton testCryptorsButton,
      @NonNull ConstraintLayout testCryptorsLayout,
      @NonNull MaterialButton testEachDisposeCryptorsButton,
      @NonNull MaterialSwitch testMaterialSwitch,
      @NonNull MaterialSwitch testMaterialSwitchDisabled,
      @NonNull MaterialSwitch testMaterialSwitchDisabledChecked, @NonNull Flow testSharingFlow,
      @NonNull Guideline topMarginGuide, @NonNull CheckBox trialOnboardingFinished,
      @NonNull CheckBox syroZoShowedCheckBox, @NonNull MaterialButton unshareEverything,
      @NonNull CheckBox wasGroupsShared) {
    // Plain reference assignments with no checks, because bind has already rejected null for each
    // argument before calling.
    this.rootView = rootView;
    this.accountDataSectionLayout = accountDataSectionLayout;
    this.accountDataSectionTitle = accountDataSectionTitle;
    this.appearanceGroup = appearanceGroup;
    this.appearanceSectionLayout = appearanceSectionLayout;
    this.appearanceSectionTitle = appearanceSectionTitle;
    this.bottomMarginGuide = bottomMarginGuide;
    this.componentsSectionLayout = componentsSectionLayout;
    this.componentsSectionTitle = componentsSectionTitle;
    this.createInitialDataForSharing = createInitialDataForSharing;
    this.darkThemeButton = darkThemeButton;
    this.deleteAllCreatedData = deleteAllCreatedData;
    this.enableNewSftpAnnouncement = enableNewSftpAnnouncement;
    this.enableNewSftpAnnouncementState = enableNewSftpAnnouncementState;
    this.enableTermiusXAnnouncement = enableTermiusXAnnouncement;
    this.enableTermiusXAnnouncementState = enableTermiusXAnnouncementState;
    this.endMarginGuide = endMarginGuide;
    this.featuresSectionLayout = featuresSectionLayout;
    this.featuresSectionTitle = featuresSectionTitle;
    this.forceFetchTeamMembersButton = forceFetchTeamMembersButton;
    this.generateNewLocalCryptoButton = generateNewLocalCryptoButton;
    this.hasDesktopDeviceBypass = hasDesktopDeviceBypass;
    this.introductoryOfferFlowNeedToShow = introductoryOfferFlowNeedToShow;
    this.isLoggedWithEnterpriseSso = isLoggedWithEnterpriseSso;
    this.launchTeamVaultSetupButton = launchTeamVaultSetupButton;
    this.lightThemeButton = lightThemeButton;
    this.openSentryDebuggerButton = openSentryDebuggerButton;
    this.reloadAllDataButton = reloadAllDataButton;
    this.reloadAllDataKeepIdentitiesButton = reloadAllDataKeepIdentitiesButton;
    this.reloadHistoryEntriesButton = reloadHistoryEntriesButton;
    this.removeLastSyncTimeButton = removeLastSyncTimeButton;
    this.removeWasSharedFlagButton = removeWasSharedFlagButton;
    this.setRootedButton = setRootedButton;
    this.showErrorSnackbar = showErrorSnackbar;
    this.showInfoSnackbar = showInfoSnackbar;
    this.showProgressDialog = showProgressDialog;
    this.showRateUsItemInHosts = showRateUsItemInHosts;
    this.showSuccessSnackbar = showSuccessSnackbar;
    this.snackbarsFlow = snackbarsFlow;
    this.startConnectionFlowProgressPrototype = startConnectionFlowProgressPrototype;
    this.startMarginGuide = startMarginGuide;
    this.syncProgressIndicator = syncProgressIndicator;
    this.systemThemeButton = systemThemeButton;
    this.testCryptorsButton = testCryptorsButton;
    this.testCryptorsLayout = testCryptorsLayout;
    this.testEachDisposeCryptorsButton = testEachDisposeCryptorsButton;
    this.testMaterialSwitch = testMaterialSwitch;
    this.testMaterialSwitchDisabled = testMaterialSwitchDisabled;
    this.testMaterialSwitchDisabledChecked = testMaterialSwitchDisabledChecked;
    this.testSharingFlow = testSharingFlow;
    this.topMarginGuide = topMarginGuide;
    this.trialOnboardingFinished = trialOnboardingFinished;
    this.syroZoShowedCheckBox = syroZoShowedCheckBox;
    this.unshareEverything = unshareEverything;
    this.wasGroupsShared = wasGroupsShared;
  }

  /**
   * Returns the root view given to bind, or the one inflated by inflate, not a copy; it contains
   * every view held in the public fields.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the debug panel layout and binds it. parent may be null only when attachToParent is
   * false. When parent is non-null and attachToParent is false, the inflater can still use parent
   * to build layout params for the root without adding it.
   */
  @NonNull
  public static DebugPanelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater.inflate returns the parent, not the
    // new root, when it attaches. Passing false keeps root pointing at the layout's own top view,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.debug_panel_fragment_layout, parent, false);
    // Attachment is done by hand instead, so with attachToParent true the new root is added as the
    // last child of parent. parent must be non-null in that case, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is absent the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree. rootView must be a ConstraintLayout and must
   * contain every required id among its descendants. The lookups run in the order written, so when
   * several views are absent only the first in that order is reported.
   */
  @NonNull
  public static DebugPanelFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // Each failed check leaves this labelled block with a single break. Execution then skips the
    // success return and falls through to the error code after the block, with id still holding
    // the id that failed. The label and the later local String share the name missingId, which
    // Java allows because labels and variables live in separate namespaces.
    missingId: {
      // id is assigned before each lookup, not after, so that on a break it names the view just
      // searched for. For example, if only appearance_group is absent, the first two lookups
      // succeed, the third breaks, and the error names appearance_group.
      id = R.id.account_data_section_layout;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing has the id. The result type is inferred
      // from the variable, so a view with this id but of another class fails here with a
      // ClassCastException rather than with the missing-view error.
      LinearLayoutCompat accountDataSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountDataSectionLayout == null) {
        break missingId;
      }

      id = R.id.account_data_section_title;
      TextView accountDataSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountDataSectionTitle == null) {
        break missingId;
      }

      id = R.id.appearance_group;
      RadioGroup appearanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (appearanceGroup == null) {
        break missingId;
      }

      id = R.id.appearance_section_layout;
      LinearLayoutCompat appearanceSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (appearanceSectionLayout == null) {
        break missingId;
      }

      id = R.id.appearance_section_title;
      TextView appearanceSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appearanceSectionTitle == null) {
        break missingId;
      }

      // Removing this Guideline from the layout still fails the whole bind, since every lookup
      // here is treated as required.
      id = R.id.bottom_margin_guide;
      Guideline bottomMarginGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomMarginGuide == null) {
        break missingId;
      }

      id = R.id.components_section_layout;
      ConstraintLayout componentsSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentsSectionLayout == null) {
        break missingId;
      }

      id = R.id.components_section_title;
      TextView componentsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentsSectionTitle == null) {
        break missingId;
      }

      id = R.id.create_initial_data_for_sharing;
      MaterialButton createInitialDataForSharing = ViewBindings.findChildViewById(rootView, id);
      if (createInitialDataForSharing == null) {
        break missingId;
      }

      id = R.id.dark_theme_button;
      RadioButton darkThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeButton == null) {
        break missingId;
      }

      id = R.id.delete_all_created_data;
      MaterialButton deleteAllCreatedData = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllCreatedData == null) {
        break missingId;
      }

      id = R.id.enable_new_sftp_announcement;
      LinearLayoutCompat enableNewSftpAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (enableNewSftpAnnouncement == null) {
        break missingId;
      }

      id = R.id.enable_new_sftp_announcement_state;
      CheckBox enableNewSftpAnnouncementState = ViewBindings.findChildViewById(rootView, id);
      if (enableNewSftpAnnouncementState == null) {
        break missingId;
      }

      id = R.id.enable_termius_x_announcement;
      LinearLayoutCompat enableTermiusXAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (enableTermiusXAnnouncement == null) {
        break missingId;
      }

      id = R.id.enable_termius_x_announcement_state;
      CheckBox enableTermiusXAnnouncementState = ViewBindings.findChildViewById(rootView, id);
      if (enableTermiusXAnnouncementState == null) {
        break missingId;
      }

      id = R.id.end_margin_guide;
      Guideline endMarginGuide = ViewBindings.findChildViewById(rootView, id);
      if (endMarginGuide == null) {
        break missingId;
      }

      id = R.id.features_section_layout;
      ConstraintLayout featuresSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresSectionLayout == null) {
        break missingId;
      }

      id = R.id.features_section_title;
      TextView featuresSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuresSectionTitle == null) {
        break missingId;
      }

      id = R.id.force_fetch_team_members_button;
      MaterialButton forceFetchTeamMembersButton = ViewBindings.findChildViewById(rootView, id);
      if (forceFetchTeamMembersButton == null) {
        break missingId;
      }

      id = R.id.generate_new_local_crypto_button;
      MaterialButton generateNewLocalCryptoButton = ViewBindings.findChildViewById(rootView, id);
      if (generateNewLocalCryptoButton == null) {
        break missingId;
      }

      id = R.id.has_desktop_device_bypass;
      CheckBox hasDesktopDeviceBypass = ViewBindings.findChildViewById(rootView, id);
      if (hasDesktopDeviceBypass == null) {
        break missingId;
      }

      id = R.id.introductory_offer_flow_need_to_show;
      CheckBox introductoryOfferFlowNeedToShow = ViewBindings.findChildViewById(rootView, id);
      if (introductoryOfferFlowNeedToShow == null) {
        break missingId;
      }

      id = R.id.is_logged_with_enterprise_sso;
      CheckBox isLoggedWithEnterpriseSso = ViewBindings.findChildViewById(rootView, id);
      if (isLoggedWithEnterpriseSso == null) {
        break missingId;
      }

      id = R.id.launch_team_vault_setup_button;
      MaterialButton launchTeamVaultSetupButton = ViewBindings.findChildViewById(rootView, id);
      if (launchTeamVaultSetupButton == null) {
        break missingId;
      }

      id = R.id.light_theme_button;
      RadioButton lightThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeButton == null) {
        break missingId;
      }

      id = R.id.open_sentry_debugger_button;
      MaterialButton openSentryDebuggerButton = ViewBindings.findChildViewById(rootView, id);
      if (openSentryDebuggerButton == null) {
        break missingId;
      }

      id = R.id.reload_all_data_button;
      MaterialButton reloadAllDataButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadAllDataButton == null) {
        break missingId;
      }

      id = R.id.reload_all_data_keep_identities_button;
      MaterialButton reloadAllDataKeepIdentitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadAllDataKeepIdentitiesButton == null) {
        break missingId;
      }

      id = R.id.reload_history_entries_button;
      MaterialButton reloadHistoryEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadHistoryEntriesButton == null) {
        break missingId;
      }

      id = R.id.remove_last_sync_time_button;
      MaterialButton removeLastSyncTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeLastSyncTimeButton == null) {
        break missingId;
      }

      id = R.id.remove_was_shared_flag_button;
      MaterialButton removeWasSharedFlagButton = ViewBindings.findChildViewById(rootView, id);
      if (removeWasSharedFlagButton == null) {
        break missingId;
      }

      // The id is set_rooted while the field is setRootedButton, unlike the name-to-id match of
      // most others here; this lookup is the only link between the two, so renaming either side
      // means changing it.
      id = R.id.set_rooted;
      MaterialButton setRootedButton = ViewBindings.findChildViewById(rootView, id);
      if (setRootedButton == null) {
        break missingId;
      }

      id = R.id.show_error_snackbar;
      MaterialButton showErrorSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (showErrorSnackbar == null) {
        break missingId;
      }

      id = R.id.show_info_snackbar;
      MaterialButton showInfoSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (showInfoSnackbar == null) {
        break missingId;
      }

      id = R.id.show_progress_dialog;
      MaterialButton showProgressDialog = ViewBindings.findChildViewById(rootView, id);
      if (showProgressDialog == null) {
        break missingId;
      }

      id = R.id.show_rate_us_item_in_hosts;
      CheckBox showRateUsItemInHosts = ViewBindings.findChildViewById(rootView, id);
      if (showRateUsItemInHosts == null) {
        break missingId;
      }

      id = R.id.show_success_snackbar;
      MaterialButton showSuccessSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (showSuccessSnackbar == null) {
        break missingId;
      }

      // Flow is a virtual layout helper that is itself a View, so it is found and null-checked
      // like the widgets around it.
      id = R.id.snackbars_flow;
      Flow snackbarsFlow = ViewBindings.findChildViewById(rootView, id);
      if (snackbarsFlow == null) {
        break missingId;
      }

      id = R.id.start_connection_flow_progress_prototype;
      MaterialButton startConnectionFlowProgressPrototype = ViewBindings.findChildViewById(rootView, id);
      if (startConnectionFlowProgressPrototype == null) {
        break missingId;
      }

      id = R.id.start_margin_guide;
      Guideline startMarginGuide = ViewBindings.findChildViewById(rootView, id);
      if (startMarginGuide == null) {
        break missingId;
      }

      id = R.id.sync_progress_indicator;
      LinearProgressIndicator syncProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (syncProgressIndicator == null) {
        break missingId;
      }

      id = R.id.system_theme_button;
      RadioButton systemThemeButton = ViewBindings.findChildViewById(rootView, id);
      if (systemThemeButton == null) {
        break missingId;
      }

      id = R.id.test_cryptors_button;
      MaterialButton testCryptorsButton = ViewBindings.findChildViewById(rootView, id);
      if (testCryptorsButton == null) {
        break missingId;
      }

      id = R.id.test_cryptors_layout;
      ConstraintLayout testCryptorsLayout = ViewBindings.findChildViewById(rootView, id);
      if (testCryptorsLayout == null) {
        break missingId;
      }

      id = R.id.test_each_dispose_cryptors_button;
      MaterialButton testEachDisposeCryptorsButton = ViewBindings.findChildViewById(rootView, id);
      if (testEachDisposeCryptorsButton == null) {
        break missingId;
      }

      // The three MaterialSwitch lookups are independent, and each needs its own id in the layout.
      id = R.id.test_material_switch;
      MaterialSwitch testMaterialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testMaterialSwitch == null) {
        break missingId;
      }

      id = R.id.test_material_switch_disabled;
      MaterialSwitch testMaterialSwitchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (testMaterialSwitchDisabled == null) {
        break missingId;
      }

      id = R.id.test_material_switch_disabled_checked;
      MaterialSwitch testMaterialSwitchDisabledChecked = ViewBindings.findChildViewById(rootView, id);
      if (testMaterialSwitchDisabledChecked == null) {
        break missingId;
      }

      id = R.id.test_sharing_flow;
      Flow testSharingFlow = ViewBindings.findChildViewById(rootView, id);
      if (testSharingFlow == null) {
        break missingId;
      }

      id = R.id.top_margin_guide;
      Guideline topMarginGuide = ViewBindings.findChildViewById(rootView, id);
      if (topMarginGuide == null) {
        break missingId;
      }

      id = R.id.trial_onboarding_finished;
      CheckBox trialOnboardingFinished = ViewBindings.findChildViewById(rootView, id);
      if (trialOnboardingFinished == null) {
        break missingId;
      }

      // This fills syroZoShowedCheckBox from R.id.trial_promo_showed_check_box. The field name and
      // the id differ, so a change to this id in the layout must be matched here.
      id = R.id.trial_promo_showed_check_box;
      CheckBox syroZoShowedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (syroZoShowedCheckBox == null) {
        break missingId;
      }

      id = R.id.unshare_everything;
      MaterialButton unshareEverything = ViewBindings.findChildViewById(rootView, id);
      if (unshareEverything == null) {
        break missingId;
      }

      // This is the last required lookup; passing it means all fifty-four child views were found.
      id = R.id.was_groups_shared;
      CheckBox wasGroupsShared = ViewBindings.findChildViewById(rootView, id);
      if (wasGroupsShared == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, and the arguments follow the constructor's
      // parameter order exactly. The cast requires the root passed to bind to be a
      // ConstraintLayout. Any other root type throws ClassCastException here even though all
      // children were found.
      return new DebugPanelFragmentBinding((ConstraintLayout) rootView, accountDataSectionLayout,
          accountDataSectionTitle, appearanceGroup, appearanceSectionLayout, appearanceSectionTitle,
          bottomMarginGuide, componentsSectionLayout, componentsSectionTitle,
          createInitialDataForSharing, darkThemeButton, deleteAllCreatedData,
          enableNewSftpAnnouncement, enableNewSftpAnnouncementState, enableTermiusXAnnouncement,
          enableTermiusXAnnouncementState, endMarginGuide, featuresSectionLayout,
          featuresSectionTitle, forceFetchTeamMembersButton, generateNewLocalCryptoButton,
          hasDesktopDeviceBypass, introductoryOfferFlowNeedToShow, isLoggedWithEnterpriseSso,
          launchTeamVaultSetupButton, lightThemeButton, openSentryDebuggerButton,
          reloadAllDataButton, reloadAllDataKeepIdentitiesButton, reloadHistoryEntriesButton,
          removeLastSyncTimeButton, removeWasSharedFlagButton, setRootedButton,
          showErrorSnackbar, showInfoSnackbar, showProgressDialog, showRateUsItemInHosts,
          showSuccessSnackbar, snackbarsFlow, startConnectionFlowProgressPrototype,
          startMarginGuide, syncProgressIndicator, systemThemeButton, testCryptorsButton,
          testCryptorsLayout, testEachDisposeCryptorsButton, testMaterialSwitch,
          testMaterialSwitchDisabled, testMaterialSwitchDisabledChecked, testSharingFlow,
          topMarginGuide, trialOnboardingFinished, syroZoShowedCheckBox, unshareEverything,
          wasGroupsShared);
    }
    // Runs only after a break, since the success path returns inside the block. getResourceName
    // gives the full name in package:type/entry form, such as a name ending in
    // id/appearance_group, which is easier to trace back to the layout than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A caller that wants to recover from a layout missing a view
    // has to catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
