/*
 * Renders the account screen as a Moxy MVP view: the presenter decides what to show and calls the
 * AccountView methods here, each of which updates the binding or starts another activity inside a
 * lifecycle-bound coroutine. Clicks, switch changes, back presses and activity result codes flow
 * the other way, into presenter methods. The views exist only between onCreateView and
 * onDestroyView, and reading binding outside that window throws. Click listeners, the action-bar
 * navigator, the restore check and the user-type observer are wired only when the presenter calls
 * showProgressDone. The shared isPro flag, set through setProState, decides whether two-factor
 * input reaches the presenter or becomes an upgrade request.
 */
package com.server.auditor.ssh.client.navigation.account

import android.animation.ObjectAnimator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingRepository
import com.server.auditor.ssh.client.contracts.account.AccountView
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.models.SubscriptionPeriodCalculator
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.NavigationPopUpWhenLargeActivity
import com.server.auditor.ssh.client.navigation.NavigationRouterActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthActivity
import com.server.auditor.ssh.client.navigation.RequireTwoFactorAuthPasswordFragmentArgs
import com.server.auditor.ssh.client.onboarding.OnboardingActivity
import com.server.auditor.ssh.client.presenters.account.AccountStartScreenPresenter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.binding.FragmentAccountStartBinding
import di.launchInLifecycle
import fragmentcoroutines.launchInLifecycleImmediately
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import app.di.ServiceLocator as AppServicesHolder
import app.di.RepositoryProvider
import app.helpers.SnackbarHelper
import billing.subscription.SubscriptionStorage
import teamdeactivation.SyncStatusStorage

/**
 * Implements AccountView so the Moxy presenter can drive it, and AccountNavigator.Callback so the
 * navigator built in setupActionBarButtons can call back into the fragment.
 */
class AccountStartScreen : MvpAppCompatFragment(), AccountView, AccountNavigator.Callback {
    companion object

    /**
     * Null until setupActionBarButtons runs, and every use is a safe call, so navigator requests
     * that arrive earlier do nothing. It is dismissed in onDestroyView but the reference is not
     * cleared there.
     */
    private var accountRouter: AccountNavigator? = null
    /**
     * Assigned in onAttach and removed in onDetach; being lateinit, reading it before onAttach has
     * run throws.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback
    /**
     * Backing field for binding: set in onCreateView and set back to null at the end of
     * onDestroyView, so the fragment does not keep views after they are destroyed.
     */
    private var _binding: FragmentAccountStartBinding? = null
    /**
     * Starts true and is overwritten by every setProState call. onTwoFactorCheckedChange and
     * toggleTwoFactor read it to choose between changing two-factor and asking the presenter for
     * an upgrade.
     */
    private var isPro = true
    /**
     * Launchers are registered as property initializers because AndroidX requires registration
     * before the fragment is created. This one has an empty callback, so the result of the back-up
     * and sync screen is dropped.
     */
    private var backUpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
    }
    /**
     * Only the result code is passed on; any data Intent returned by the flow is discarded.
     */
    private val changePasswordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        presenter.onChangePasswordResult(it.resultCode)
    }
    /**
     * Used by showRestorePurchase, which opens the change-email flow; its result code ends up in
     * onChangeEmailResult.
     */
    private val changeEmailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        presenter.onChangeEmailResult(it.resultCode)
    }
    /**
     * Used by openLogout; the logout flow's result code goes to the presenter, which decides what
     * happens next.
     */
    private val logoutLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        presenter.onLogoutResult(it.resultCode)
    }
    /**
     * Used by openTwoFactorAuth for both enable and disable actions; the presenter receives the
     * result code without the action.
     */
    private val twoFactorLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        presenter.onTwoFactorResult(it.resultCode)
    }
    /**
     * Built eagerly when the fragment object is constructed, from service-locator singletons. The
     * subscription and sync-status storages wrap the same insensitive key-value repository.
     * updateRestoreAvailability and showFreeTrialBanner are its only users.
     */
    private val billingHelper = BillingManager(
        AppServicesHolder.getBillingManager(),
        BillingRepository(
            AppServicesHolder.getSyncApiClientFactory(),
            AppServicesHolder.getIoDispatcher(),
        ),
        SubscriptionStorage(
            TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
        ),
        SyncStatusStorage(
            TermiusStorage.getInstance().getInsensitiveKeyValueRepository(),
        ),
        Analytics.getInstance(),
    )
    /**
     * Lazy because requireContext throws before the fragment is attached; stopRotationAnimation
     * puts this icon back on the right action-bar button.
     */
    private val moreIcon by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_three_dots)
    }

    /**
     * Fallback title used by every show method whose name or title argument is null; lazy because
     * getString needs an attached fragment.
     */
    private val profileSubtitle by lazy {
        getString(R.string.account_profile_subtitle)
    }

    /**
     * Placed on the right action-bar button by startRotationAnimation while it spins.
     */
    private val syncIcon by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_sync,
        )
    }

    /**
     * Lazy because the target button lives in the binding, which only exists between onCreateView
     * and onDestroyView. startRotationAnimation points it at the current button each time it
     * starts.
     */
    private val rotationAnimator by lazy {
        // Animates the rotation property from 0 to -360 degrees, one counter-clockwise turn per
        // cycle; startRotationAnimation sets a 1000 ms duration and infinite repeat.
        ObjectAnimator.ofFloat(binding.actionBar.actionBarCustomRightButton, "rotation", 0f, -360f)
    }

    /**
     * Created and kept by Moxy through moxyPresenter; the sync service helper is its only
     * constructor argument.
     */
    private val presenter by moxyPresenter {
        AccountStartScreenPresenter(
            RepositoryProvider.getInstance().getSyncServiceHelper(),
        )
    }

    /**
     * Throws an IllegalStateException with no message when read while _binding is null.
     */
    private val binding
        get() = _binding ?: throw IllegalStateException()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so it is only active while the
        // fragment is started. It is created disabled and enabled on the next line, after which
        // back presses reach the presenter instead of the activity's default handling.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(
            this,
            false,
            ::handleBackPressed,
        )
        onBackPressedCallback.isEnabled = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        val binding = FragmentAccountStartBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Order matters: the navigator and animator still refer to the action-bar button. Calling
        // cancel also creates rotationAnimator if it was never used, which reads binding, so this
        // must happen before _binding is set to null.
        accountRouter?.dismiss()
        rotationAnimator.cancel()
        super.onDestroyView()
        // Cleared last, after super, so every call above still sees the views.
        _binding = null
    }

    override fun onDetach() {
        // Removes the callback added in onAttach, so a later attach adds a fresh one instead of
        // stacking another.
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the activities launched here, so the
        // presenter can refresh what the screen shows.
        presenter.onScreenResumed()
    }

    /**
     * The callback argument is not used; the callback stays enabled and the presenter alone
     * decides what back means.
     */
    private fun handleBackPressed(onBackPressedCallback: OnBackPressedCallback) =
        presenter.onBackPressed()

    /**
     * Shows the upgrade button with its animated icon, puts the two-factor row in Pro state and
     * shows the restore button. A remaining-time label appears only when a period is given, and it
     * is always formatted with trial = true.
     */
    override fun showPurchaseDialog(userName: String?, subscriptionPeriod: SubscriptionPeriod?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            // The upgrade icon's drawable must implement Animatable, otherwise this cast throws;
            // every subscription state below relies on the same cast.
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.restoreSubscriptionButton.isVisible = true

            // A null period hides the label and clears text left from an earlier state.
            if (subscriptionPeriod != null) {
                binding.expireInfoLabel.text = formatExpireInfo(subscriptionPeriod, true)
                binding.expireInfoLabel.isVisible = true
            } else {
                binding.expireInfoLabel.text = null
                binding.expireInfoLabel.isVisible = false
            }
        }
    }

    /**
     * Hides both subscription buttons but still starts the upgrade icon animation; subtitle
     * becomes the title, falling back to the profile subtitle.
     */
    override fun showPurchaseError(subtitle: String?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = false
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = subtitle ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Picks the largest unit with a positive count. For example, days = 2 gives 2 with the days
     * plural whatever the hours are, and days = 0, hours = 0, minutes = 45 gives 45 with the
     * minutes plural. When all three are zero or below, the expired text is returned.
     */
    private fun formatExpireInfo(subscriptionPeriod: SubscriptionPeriod, trial: Boolean): String {
        val days = SubscriptionPeriodCalculator.daysLeft(subscriptionPeriod)
        val hours = SubscriptionPeriodCalculator.hoursLeft(subscriptionPeriod)
        val minutes = SubscriptionPeriodCalculator.minutesLeft(subscriptionPeriod)

        val (number, timeLeftText) = if (days > 0) {
            // The count here only selects the plural form; the number itself is inserted later by
            // formatTimeLeft.
            days to resources.getQuantityString(R.plurals.expire_days_label, days)
        } else if (hours > 0) {
            hours to resources.getQuantityString(R.plurals.expire_hours_label, hours)
        } else if (minutes > 0) {
            minutes to resources.getQuantityString(R.plurals.expire_minutes_label, minutes)
        } else {
            // Returning from inside the if-expression skips formatTimeLeft, so expired text never
            // gets a number or suffix.
            return if (trial) {
                getString(R.string.trial_expired)
            } else {
                getString(R.string.expired)
            }
        }

        return formatTimeLeft(number, timeLeftText, trial)
    }

    /**
     * Fills the subscription_time_left template with the number, the plural unit text and the
     * suffix. The suffix is empty unless trial is true, and trim drops any leading or trailing
     * whitespace this leaves.
     */
    private fun formatTimeLeft(number: Int, timeLeftText: String?, trial: Boolean): String {
        val productType = if (trial) {
            getString(R.string.in_trial_suffix)
        } else {
            ""
        }

        return getString(R.string.subscription_time_left, number, timeLeftText, productType).trim()
    }

    /**
     * Shows the managed-by row with ownerName and hides both subscription buttons, with the icon
     * animation stopped. The two-factor row stays in Pro state and the expire label is hidden.
     */
    override fun showUserMessage(userName: String?, ownerName: String) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = false
            (
                binding.upgradeIcon.drawable as Animatable
                ).stop()

            binding.subscriptionManagedByLabel.text = ownerName
            binding.subscriptionManagedByContainer.isVisible = true
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Unlike the other subscription states it leaves the Pro state, the restore button and the
     * expire label text untouched; it only hides rows and shows a loading title.
     */
    override fun showTrialEnded() {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = false
            (
                binding.upgradeIcon.drawable as Animatable
                ).stop()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            binding.expireInfoLabel.isVisible = false
            binding.subscriptionTitleLabel.text = getString(R.string.loading_subscription_info)
        }
    }

    /**
     * Shows the one-line education-active label, with organizationName as the title or the profile
     * subtitle when it is null.
     */
    override fun showPromoCode(organizationName: String?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = true
            binding.oneLineSubscriptionInfoLabel.text = getString(R.string.education_subscription_active)
            setProState(true)
            binding.subscriptionTitleLabel.text = organizationName ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * The parameter shadows the field, which changes only through setProState. isPro drives both
     * buttons in opposite ways: true shows the upgrade layout and animates the icon, false shows
     * manage-subscription and stops it.
     */
    override fun showSuggestion(userName: String?, isPro: Boolean) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = !isPro
            binding.upgradeButtonLayout.isVisible = isPro
            (
                binding.upgradeIcon.drawable as Animatable
                ).apply {
                if (isPro) this.start()
                else this.stop()
            }

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(isPro)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Calls setProState(false), which unchecks the two-factor switch and adds the upgrade badge;
     * apart from showSuggestion with false, this is the only place that does. subscriptionEndDate
     * becomes the title.
     */
    override fun showWebPage(subscriptionEndDate: String?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(false)
            binding.restoreSubscriptionButton.isVisible = true
            binding.subscriptionTitleLabel.text = subscriptionEndDate ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Sets the avatar image and the initials overlay on the action bar; nothing in this class
     * hides the initials view again.
     */
    override fun showCodeMessage(avatarResId: Int, avatarInitials: String) {
        launchInLifecycle {
            binding.actionBar.avatar.setActualImageResource(avatarResId)
            binding.actionBar.firstLetter.text = avatarInitials
            binding.actionBar.firstLetter.isVisible = true
        }
    }

    /**
     * The false case forces the switch off and draws an upgrade badge at the end of the
     * two-factor row. Passing true later removes that badge.
     */
    private fun setProState(isPro: Boolean) {
        // Assigned before the switch is touched, so the checked-change listener fired by the next
        // line already sees the new value.
        this.isPro = isPro
        if (!isPro) {
            // With isPro already false and isChecked false, onTwoFactorCheckedChange runs but does
            // nothing.
            binding.twoFactorSwitch.isChecked = false
            // Replaces all four compound drawables, so any left, top or bottom drawable on the
            // title is dropped here.
            binding.twoFactorTitle.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(requireContext(), R.drawable.upgrade_pro_icon),
                null,
            )
        } else {
            // The array order is left, top, right, bottom; index 2 is the badge slot, so only the
            // right drawable is removed. Calling this with true more than once changes nothing.
            val drawables = binding.twoFactorTitle.compoundDrawables
            binding.twoFactorTitle.setCompoundDrawablesWithIntrinsicBounds(
                drawables[0],
                drawables[1],
                null,
                drawables[3],
            )
        }
    }

    override fun openOnboarding() {
        launchInLifecycle {
            OnboardingActivity.start(requireActivity(), 105)
        }
    }

    /**
     * Hands the request straight back to the presenter inside the lifecycle scope.
     */
    override fun refreshSubscription() {
        launchInLifecycle {
            presenter.onRefreshSubscription()
        }
    }

    /**
     * Same layout as showPurchaseDialog except that the restore button is not changed and the
     * expire label is always hidden.
     */
    override fun showNameHint(userName: String?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Creates the navigator around the right action-bar button, wires the back and right buttons,
     * makes the right button visible and then tells the presenter through onActionBarReady.
     */
    private fun setupActionBarButtons() {
        launchInLifecycle {
            accountRouter = AccountNavigator(
                binding.actionBar.actionBarCustomRightButton,
                this@AccountStartScreen,
            )
            binding.actionBar.actionBarBackButton.setOnClickListener(::onLeftButtonClick)
            binding.actionBar.actionBarCustomRightButton.setOnClickListener(::onRightButtonClick)
            binding.actionBar.actionBarCustomRightButton.visibility = View.VISIBLE
            presenter.onActionBarReady()
        }
    }

    /**
     * For Pro users every change goes to the presenter. For others a check is reverted at once and
     * an upgrade is requested; the revert calls this listener again with isChecked false, which
     * does nothing.
     */
    private fun onTwoFactorCheckedChange(button: CompoundButton?, isChecked: Boolean) {
        if (isPro) {
            presenter.onTwoFactorSwitchChanged(isChecked)
        } else {
            if (isChecked) {
                button?.isChecked = false
                presenter.onUpgradeRequired()
            }
        }
    }

    /**
     * Passes the action both as the intent action and inside the generated navigation arguments,
     * then launches through twoFactorLauncher so the result code reaches onTwoFactorResult.
     */
    private fun openTwoFactorAuth(action: String) {
        launchInLifecycle {
            val intent = Intent(context, RequireTwoFactorAuthActivity::class.java)
            intent.action = action
            val requireTwoFactorAuthArgs = RequireTwoFactorAuthPasswordFragmentArgs
                .Builder(action)
                .build().toBundle()

            // Extra entry added to the same bundle after toBundle, next to the generated
            // arguments.
            requireTwoFactorAuthArgs.putString(
                "startDestination",
                "plainTwoFactorAuthDestination",
            )
            intent.putExtras(requireTwoFactorAuthArgs)
            twoFactorLauncher.launch(intent)
        }
    }

    /**
     * Started with startActivity rather than a launcher, so its result never reaches the
     * presenter; skip is turned off in the sign-up chooser arguments.
     */
    private fun openSignUp() {
        val intent = Intent(requireContext(), LoginActivity::class.java)
        intent.action = "registrationFlowAction"
        val signUpArgs = SignUpChooserScreenArgs
            .Builder(105, true, true)
            .setSkipEnabled(false)
            .build().toBundle()
        intent.putExtras(signUpArgs)
        startActivity(intent)
    }

    // Asks the billing manager whether purchases can be restored and reports the answer to the presenter.
    private suspend fun updateRestoreAvailability() {
        // Suspends until the billing manager answers; showProgressDone registers the user-type
        // observer only after this returns.
        if (billingHelper.canRestorePurchases()) {
            presenter.onRestoreAvailable()
        } else {
            presenter.onRestoreUnavailable()
        }
    }

    /**
     * with(binding) reads the binding once for all listeners. Each handler forwards to one
     * presenter method, except the two-factor row and switch, which setupTwoFactorControls wires.
     */
    private fun setupClickListeners() = with(binding) {
        manageSubscriptionButton.setOnClickListener(::onManageSubscriptionClick)
        verifyEmailItem.setOnClickListener(::onVerifyEmailClick)
        change2faStateItem.setOnClickListener(::onChangeTwoFactorClick)
        setupTwoFactorControls()
        restoreSubscriptionItem.setOnClickListener(::onRestoreSubscriptionClick)
        billingItem.setOnClickListener(::onBillingClick)
        supportItem.setOnClickListener(::onSupportClick)
        logoutButton.setOnClickListener(::onLogoutClick)
        upgradeButtonLayout.setOnClickListener(::onUpgradeClick)
    }

    private fun onUpgradeClick(view: View) = presenter.onUpgradeClicked()
    private fun onManageSubscriptionClick(view: View) = presenter.onManageSubscriptionClicked()
    private fun onVerifyEmailClick(view: View) = presenter.onVerifyEmailClicked()
    private fun onChangeTwoFactorClick(view: View) = presenter.onChangeTwoFactorClicked()
    /**
     * The restore list item and the restore button (onRestoreButtonClick) call different presenter
     * methods.
     */
    private fun onRestoreSubscriptionClick(view: View) = presenter.onRestoreSubscriptionItemClicked()
    private fun onBillingClick(view: View) = presenter.onBillingClicked()
    private fun onSupportClick(view: View) = presenter.onSupportClicked()
    private fun onLogoutClick(view: View) = presenter.onLogoutClicked()

    private fun setupTwoFactorControls() {
        // A row tap goes through toggleTwoFactor, which flips the switch and so fires the
        // checked-change listener; the presenter hears about the change once, through that
        // listener.
        binding.twoFactorItem.setOnClickListener(::onToggleTwoFactorClick)
        binding.twoFactorSwitch.setOnCheckedChangeListener(::onTwoFactorCheckedChange)
    }

    /**
     * For non-Pro users the switch is left as it is and only an upgrade request is made.
     */
    private fun toggleTwoFactor() {
        if (isPro) {
            binding.twoFactorSwitch.isChecked = !binding.twoFactorSwitch.isChecked
        } else {
            presenter.onUpgradeRequired()
        }
    }

    private fun onToggleTwoFactorClick(view: View) {
        toggleTwoFactor()
    }

    /**
     * Attached to the restore button only by setContinueEnabled(true).
     */
    private fun onRestoreButtonClick(view: View) =
        presenter.onRestoreSubscriptionButtonClicked()

    private fun onLeftButtonClick(view: View) =
        presenter.onBackPressed()

    /**
     * showTrialOffer swaps this listener for an empty one while the rotation runs, and
     * showPurchaseSuccess attaches it again.
     */
    private fun onRightButtonClick(view: View) =
        presenter.onSyncClicked()

    /**
     * Navigator callback; reaches the same presenter method as tapping the change-2FA item.
     */
    override fun onChangeTwoFactorRequested() {
        launchInLifecycle {
            presenter.onChangeTwoFactorClicked()
        }
    }

    /**
     * Opens the change-email flow through changeEmailLauncher, so its result code goes to
     * onChangeEmailResult.
     */
    override fun showRestorePurchase() {
        launchInLifecycle {
            NavigationPopUpWhenLargeActivity.navigate(
                changeEmailLauncher,
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.ChangeEmailFlow,
            )
        }
    }

    /**
     * The change-password flow's result code comes back through changePasswordLauncher to
     * onChangePasswordResult.
     */
    override fun openChangePassword() {
        launchInLifecycle {
            NavigationPopUpWhenLargeActivity.navigate(
                changePasswordLauncher,
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.ChangePasswordFlow,
            )
        }
    }

    override fun openLogout() {
        launchInLifecycle {
            NavigationPopUpWhenLargeActivity.navigate(
                logoutLauncher,
                requireActivity(),
                NavigationPopUpWhenLargeActivity.NavigationDestination.AccountLogoutFlow,
            )
        }
    }

    /**
     * Replaces the right button's listener with an empty one, so taps do nothing until
     * showPurchaseSuccess restores onRightButtonClick, then starts the spin.
     */
    override fun showTrialOffer() {
        launchInLifecycleImmediately {
            binding.actionBar.actionBarCustomRightButton.setOnClickListener { }
            startRotationAnimation()
        }
    }

    /**
     * The action string is both the intent action and the navigation argument that
     * openTwoFactorAuth builds.
     */
    override fun openEnableTwoFactor() {
        launchInLifecycle {
            openTwoFactorAuth("actionTwoFactorEnable")
        }
    }

    override fun openDisableTwoFactor() {
        launchInLifecycle {
            openTwoFactorAuth("actionTwoFactorDisable")
        }
    }

    /**
     * The result is dropped by backUpLauncher; on return, onResume still notifies the presenter.
     */
    override fun openBackUpAndSync() {
        launchInLifecycle {
            val intent = Intent(activity, NavigationRouterActivity::class.java)
            intent.action = "backUpAndSyncDevicesScreen"
            backUpLauncher.launch(intent)
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    override fun finishScreen() {
        launchInLifecycle {
            requireActivity().finish()
        }
    }

    /**
     * Same as showPromoCode except that price becomes the title.
     */
    override fun showPriceLabel(price: String?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = true
            binding.oneLineSubscriptionInfoLabel.text = getString(R.string.education_subscription_active)
            setProState(true)
            binding.subscriptionTitleLabel.text = price ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Starts the end-of-trial screen in its promo flow, tagged with the profile-screen plan source
     * for analytics.
     */
    override fun showRetry() {
        launchInLifecycle {
            EndOfTrialActivity.start(
                requireActivity(),
                EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow,
                Avo.ChoosePlanSource.PROFILE_SCREEN_GO_PREMIUM,
            )
        }
    }

    /**
     * Shows the change-2FA item with the enable text and asks the navigator for its enable option,
     * which does nothing before setupActionBarButtons has run.
     */
    override fun hideSubscriptionOptions() {
        launchInLifecycle {
            binding.change2faStateItem.isVisible = true
            binding.change2faStateItem.text = getString(R.string.account_enable_2fa)
            accountRouter?.showTwoFactorEnableOption()
        }
    }

    /**
     * Counterpart of showTrialOffer: stops the spin, which puts the three-dots icon back, and
     * reattaches the sync click.
     */
    override fun showPurchaseSuccess() {
        launchInLifecycleImmediately {
            stopRotationAnimation()
            binding.actionBar.actionBarCustomRightButton.setOnClickListener(::onRightButtonClick)
        }
    }

    /**
     * Same view changes as showPurchaseDialog, including the restore button and the trial-style
     * remaining-time label.
     */
    override fun showSubscribeDialog(userName: String?, subscriptionPeriod: SubscriptionPeriod?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.restoreSubscriptionButton.isVisible = true

            if (subscriptionPeriod != null) {
                binding.expireInfoLabel.text = formatExpireInfo(subscriptionPeriod, true)
                binding.expireInfoLabel.isVisible = true
            } else {
                binding.expireInfoLabel.text = null
                binding.expireInfoLabel.isVisible = false
            }
        }
    }

    /**
     * Only the verify-email item changes: HIDDEN removes it, and CHANGE_EMAIL and SEC_SYNC both
     * show it.
     */
    override fun showEmptyState(
        changeEmailVisibilityState: AccountStartScreenPresenter.ChangeEmailVisibilityState,
    ) {
        launchInLifecycleImmediately {
            when (changeEmailVisibilityState) {
                AccountStartScreenPresenter.ChangeEmailVisibilityState.HIDDEN -> {
                    binding.verifyEmailItem.visibility = View.GONE
                }
                AccountStartScreenPresenter.ChangeEmailVisibilityState.CHANGE_EMAIL -> {
                    binding.verifyEmailItem.visibility = View.VISIBLE
                }
                AccountStartScreenPresenter.ChangeEmailVisibilityState.SEC_SYNC -> {
                    binding.verifyEmailItem.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * On a null uri, toString yields the text "null", which is what openInBrowser then receives.
     */
    override fun openUrl(uri: Uri?) {
        launchInLifecycle {
            openInBrowser(uri.toString())
        }
    }

    /**
     * Runs the restore. The restore button is disabled first, so it cannot be pressed again while
     * restorePurchases suspends. Each result is mapped to a presenter call, except
     * AccountRequired, which opens sign-up. The button is enabled again only by setContinueEnabled
     * or the snackbar methods.
     */
    override fun showFreeTrialBanner() {
        launchInLifecycle {
            binding.restoreSubscriptionButton.isEnabled = false
            when (billingHelper.restorePurchases()) {
                BillingManager.RestoreResult.ProductDetailsError -> presenter.onRestoreError()
                BillingManager.RestoreResult.NoProductFound -> presenter.onNoPurchasesFound()
                BillingManager.RestoreResult.AccountRequired -> openSignUp()
                BillingManager.RestoreResult.PurchaseHistoryError -> presenter.onPurchaseHistoryError()
                // Success and Restored share one branch and are reported the same way.
                BillingManager.RestoreResult.Success,
                BillingManager.RestoreResult.Restored,
                -> presenter.onRestoreSuccess()
            }
        }
    }

    /**
     * Hides the change-2FA item and the navigator's two-factor options.
     */
    override fun hideAll() {
        launchInLifecycle {
            binding.change2faStateItem.isVisible = false
            accountRouter?.hideTwoFactorOptions()
        }
    }

    /**
     * enabled controls visibility only, and the button is always left enabled. The listener is
     * attached only when enabled is true, so a hidden button keeps any earlier listener.
     */
    override fun setContinueEnabled(enabled: Boolean) {
        launchInLifecycle {
            binding.restoreSubscriptionButton.isVisible = enabled
            binding.restoreSubscriptionButton.isEnabled = true
            if (enabled) {
                binding.restoreSubscriptionButton.setOnClickListener(::onRestoreButtonClick)
            }
        }
    }

    /**
     * Same as showOwnerMessage with organizationName in the managed-by row, but run through the
     * immediate lifecycle launcher.
     */
    override fun showAccountNotice(userName: String?, organizationName: String) {
        launchInLifecycleImmediately {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = false
            (
                binding.upgradeIcon.drawable as Animatable
                ).stop()

            binding.subscriptionManagedByLabel.text = organizationName
            binding.subscriptionManagedByContainer.isVisible = true
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    /**
     * Shows the no-subscription-found info snackbar when the view exists, then enables the restore
     * button again.
     */
    override fun showPrivacyPolicy() {
        launchInLifecycle {
            view?.apply {
                SnackbarHelper.makeInfo(
                    requireContext(),
                    this,
                    R.string.no_subscription_found_snackbar,
                    0,
                ).show()
            }
            binding.restoreSubscriptionButton.isEnabled = true
        }
    }

    /**
     * Takes the same presenter path as tapping the restore item.
     */
    override fun retryRestore() {
        launchInLifecycle {
            presenter.onRestoreSubscriptionItemClicked()
        }
    }

    override fun setVerifyEmailVisible(visible: Boolean) {
        launchInLifecycleImmediately {
            binding.verifyEmailItem.isVisible = visible
        }
    }

    /**
     * Like showPurchaseDialog but leaves the restore button unchanged.
     */
    override fun showPeriodPrice(userName: String?, subscriptionPeriod: SubscriptionPeriod?) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = true
            (
                binding.upgradeIcon.drawable as Animatable
                ).start()

            binding.subscriptionManagedByContainer.isVisible = false
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle

            if (subscriptionPeriod != null) {
                binding.expireInfoLabel.text = formatExpireInfo(subscriptionPeriod, true)
                binding.expireInfoLabel.isVisible = true
            } else {
                binding.expireInfoLabel.text = null
                binding.expireInfoLabel.isVisible = false
            }
        }
    }

    /**
     * Formats syncDate into the pending-sync template shown as the action-bar subtitle.
     */
    override fun showEmailHint(syncDate: String) {
        launchInLifecycle {
            binding.actionBar.actionBarSubtitle.text =
                getString(R.string.account_sync_email_pendig_template, syncDate)
        }
    }

    /**
     * The switch ends up checked only when enabled and isPro are both true. Because the listener
     * is attached, a change made here is reported back through onTwoFactorSwitchChanged when isPro
     * is true; an unchanged value fires nothing.
     */
    override fun setPremiumButtonEnabled(enabled: Boolean) {
        launchInLifecycle {
            binding.twoFactorSwitch.isChecked = enabled && isPro
        }
    }

    /**
     * Builds a yes/no email-verification dialog. Yes hands the dialog to the presenter, which can
     * close it through showDialogDismiss; No closes it at once.
     */
    override fun showProLabel() {
        launchInLifecycle {
            val builder = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(R.string.email_verification)
                .setMessage(R.string.send_email_dialog_message)
                .setPositiveButton(R.string.yes) { dialog, _ ->
                    presenter.onSendVerificationEmailConfirmed(dialog)
                }
                .setNegativeButton(R.string.no) { dialog, _ ->
                    dialog.dismiss()
                }
            builder.create().show()
        }
    }

    /**
     * Only the navigator's restore option is hidden; nothing in the binding changes.
     */
    override fun hideRestoreButton() {
        launchInLifecycle {
            accountRouter?.hideRestoreOption()
        }
    }

    /**
     * Shows the restore-failed error snackbar when the view exists and enables the restore button
     * again.
     */
    override fun showTermsOfUse() {
        launchInLifecycleImmediately {
            view?.apply {
                SnackbarHelper.makeError(
                    requireContext(),
                    this,
                    R.string.error_restore_subscription,
                    0,
                ).show()
            }
            binding.restoreSubscriptionButton.isEnabled = true
        }
    }

    /**
     * Starts onboarding with the given int as its second argument, the argument to which
     * openOnboarding passes a fixed value.
     */
    override fun showPeriodTitle(periodTitle: Int) {
        launchInLifecycle {
            OnboardingActivity.start(requireActivity(), periodTitle)
        }
    }

    override fun showSupportLink(emailAsTitle: String) {
        launchInLifecycle {
            binding.actionBar.actionBarTitle.text = emailAsTitle
        }
    }

    /**
     * Enables or disables the logout button.
     */
    override fun setRestoreEnabled(enabled: Boolean) {
        launchInLifecycleImmediately {
            binding.logoutButton.isEnabled = enabled
        }
    }

    /**
     * Wiring step run once the presenter is ready: action bar first, then listeners, then the
     * suspending restore check, and the user-type observer last. setupActionBarButtons launches
     * its own coroutine, so its body may finish after the later steps start.
     */
    override fun showProgressDone() {
        launchInLifecycle {
            setupActionBarButtons()
            setupClickListeners()
            updateRestoreAvailability()
            observeUserType()
        }
    }

    /**
     * Opens the billing page in a browser, with the address added when it is not blank.
     */
    override fun showStatusText(address: String?) {
        launchInLifecycle {
            openInBrowser(getBillingAddress(address))
        }
    }

    override fun showOwnerMessage(userName: String?, ownerName: String) {
        launchInLifecycle {
            binding.manageSubscriptionButton.isVisible = false
            binding.upgradeButtonLayout.isVisible = false
            (
                binding.upgradeIcon.drawable as Animatable
                ).stop()

            binding.subscriptionManagedByLabel.text = ownerName
            binding.subscriptionManagedByContainer.isVisible = true
            binding.oneLineSubscriptionInfoLabel.isVisible = false
            setProState(true)
            binding.subscriptionTitleLabel.text = userName ?: profileSubtitle
            binding.expireInfoLabel.isVisible = false
            binding.expireInfoLabel.text = null
        }
    }

    override fun showEmailSent(infoSubtitle: String) {
        launchInLifecycle {
            binding.actionBar.actionBarSubtitle.text = infoSubtitle
        }
    }

    override fun showDialogDismiss(dialog: DialogInterface) {
        launchInLifecycle {
            dialog.dismiss()
        }
    }

    override fun showLoginSuccess() {
        launchInLifecycleImmediately {
            view?.apply {
                SnackbarHelper.makeError(
                    requireContext(),
                    this,
                    R.string.subscription_restoration_is_unavailable,
                    0,
                ).show()
            }
            binding.restoreSubscriptionButton.isEnabled = true
        }
    }

    override fun dismissScreen() {
        launchInLifecycle {
            view?.apply {
                SnackbarHelper.makeInfo(
                    requireContext(),
                    this,
                    R.string.subscription_purchased_already,
                    0,
                ).show()
            }
            binding.restoreSubscriptionButton.isEnabled = true
        }
    }

    override fun showLicenseText(msg: String) {
        launchInLifecycle {
            view?.apply {
                SnackbarHelper.makeInfoText(
                    this@apply.context,
                    this,
                    msg,
                    0,
                ).show()
            }
        }
    }

    override fun showAlert(errorMessage: String) {
        launchInLifecycle {
            view?.apply {
                SnackbarHelper.makeErrorText(
                    this@apply.context,
                    this,
                    errorMessage,
                    0,
                ).show()
            }
        }
    }

    /**
     * resolveActivity checks for a handler first, because startActivity throws when no activity
     * can take the intent; without one, a dialog shows the raw url.
     */
    private fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        val activities = intent.resolveActivity(requireActivity().packageManager)
        if (activities != null) {
            startActivity(intent)
        } else {
            com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Shows the sync icon and spins one turn per second, with no limit, until
     * stopRotationAnimation ends it.
     */
    private fun startRotationAnimation() {
        launchInLifecycle {
            binding.actionBar.actionBarCustomRightButton.setImageDrawable(syncIcon)
            rotationAnimator.target = binding.actionBar.actionBarCustomRightButton
            rotationAnimator.repeatCount = ObjectAnimator.INFINITE
            rotationAnimator.duration = 1000
            rotationAnimator.start()
        }
    }

    private fun stopRotationAnimation() {
        launchInLifecycle {
            // end() jumps to the final value, -360 degrees, which looks the same as 0, so the icon
            // is left upright.
            rotationAnimator.end()
            binding.actionBar.actionBarCustomRightButton.setImageDrawable(moreIcon)
        }
    }

    /**
     * A null or blank email selects the no-email template; otherwise both the base address and the
     * email are formatted in.
     */
    private fun getBillingAddress(email: String?): String {
        val billingAddress = "https://account.example/"
        return if (!email.isNullOrBlank()) {
            getString(R.string.billing_address_with_email, billingAddress, email)
        } else {
            getString(R.string.billing_address_no_email, billingAddress)
        }
    }

    /**
     * Tied to viewLifecycleOwner, so the observer is removed with the view; each emitted user type
     * is passed straight back to the presenter.
     */
    private fun observeUserType() {
        presenter.getUserTypeLiveData().observe(viewLifecycleOwner) { userType ->
            presenter.onUserTypeChanged(userType)
        }
    }
}
