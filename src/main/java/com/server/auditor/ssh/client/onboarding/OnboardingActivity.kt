/*
 * Shows an onboarding screen that loads one plan item for the current flow source and shows either
 * a create-account section or an upgrade section, based on login state and user type. onCreate
 * sets orientation, inflates the layout and wires insets. startLoading then runs the rest in order
 * inside a lifecycle-bound coroutine: toolbar, buttons, plan item, user-type observation, then
 * analytics. The flow source lives in a companion field that start sets, and the plan item,
 * sign-up extras, trial path and analytics all read it. Sign-up goes through an activity-result
 * launcher whose result code decides what is stored before the screen closes.
 */
package com.server.auditor.ssh.client.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.lifecycle.Observer
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.fragments.loginregistration.LoginActivity
import com.server.auditor.ssh.client.fragments.loginregistration.SignUpChooserScreenArgs
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.models.SubscriptionPeriodCalculator
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.EndOfTrialActivity
import com.server.auditor.ssh.client.navigation.TermiusPremiumFeaturesListActivity
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import di.launchInLifecycle
import databinding.ActivityOnboardingBinding
import databinding.OnboardingItemBinding
import app.di.ServiceLocator
import logging.Logger
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.assist.OnboardingRepository
import jsonstore.KeyValueJsonStore
import teamdeactivation.SyncStatusStorage
import themes.ThemeImageResolver
import usecases.OnboardingInteractor

class OnboardingActivity : TransparentStatusBarActivity() {

    private val termiusStorage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()
    private val insensitiveKeyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()
    private val planProvider = OnboardingRepository()
    /**
     * Built from the shared storage and profile store, with the insensitive key-value repository
     * wrapped both for sync status and as a JSON settings store; here only getUserType is called
     * on it.
     */
    private val onboardingInteractor = OnboardingInteractor(
        sshClient = termiusStorage,
        preferenceStore = ServiceLocator.profileStore,
        syncStatusStorage = SyncStatusStorage(insensitiveKeyValueRepository),
        settingsStore = KeyValueJsonStore(
            insensitiveKeyValueRepository,
            ServiceLocator.getJsonSerializer()
        ),
        accountAccessInteractor = AccountAccessInteractor(ServiceLocator.profileStore)
    )

    /**
     * Null until initPlanSection inflates the plan item.
     */
    private var itemBinding: OnboardingItemBinding? = null
    private lateinit var binding: ActivityOnboardingBinding

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onLoginResult(it)
    }

    /**
     * Held in a field so the same observer instance is passed to observe.
     */
    private val userTypeObserver: Observer<UserType> = Observer { upgradeAccount(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones are locked to portrait before the layout is inflated; tablets keep the
        // unspecified orientation.
        setOrientationForDevice()
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupScreen()
        startLoading()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun setupScreen() {
        // The root takes the status-bar height as top padding and the bottom container takes the
        // navigation-bar height as bottom padding. Each listener returns the insets unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyTopInset)
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomContainer, ::applyBottomInset)
    }

    private fun applyTopInset(view: View, inset: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = inset.getInsets(WindowInsetsCompat.Type.statusBars()).top
        view.setPadding(view.paddingLeft, topInset, view.paddingRight, view.paddingBottom)
        return inset
    }

    private fun applyBottomInset(view: View, inset: WindowInsetsCompat): WindowInsetsCompat {
        val bottomInset = inset.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomInset)
        return inset
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDefaultDisplayHomeAsUpEnabled(true)
            // The up indicator is drawn as a close icon; pressing it reaches onSupportNavigateUp,
            // which goes back.
            setHomeAsUpIndicator(R.drawable.close_button)
            title = null
        }
    }

    private fun observeUserType() {
        // Logged-out users get the create-account section at once. Logged-in users get no section
        // until the user-type LiveData emits, and upgradeAccount then runs on every emission.
        if (termiusStorage.isLoggedIn()) {
            onboardingInteractor.getUserType().observe(this, userTypeObserver)
        } else {
            showCreateAccountSection()
        }
    }

    private suspend fun initPlanSection() {
        // Inflated with no parent and attachToRoot false, then added to planContainer by hand
        // below.
        itemBinding = OnboardingItemBinding.inflate(LayoutInflater.from(this), null, false)
        // The local copy of the mutable property allows a smart cast to non-null.
        val itemBinding = itemBinding ?: return
        binding.planContainer.addView(itemBinding.root)
        val onboardingItem = planProvider.getOnboardingItem(flowSource)

        itemBinding.descriptionText.text = getString(onboardingItem.description)
        itemBinding.titleText.text = getString(onboardingItem.title)
        // When isAttrImage is true, imageResId names a theme attribute, which is resolved against
        // the image view's context into a drawable; otherwise it is used as a drawable directly.
        @DrawableRes val planPicture: Int = if (onboardingItem.isAttrImage) {
            ThemeImageResolver.resolveAttrImage(itemBinding.planImage.context, onboardingItem.imageResId)
        } else onboardingItem.imageResId
        itemBinding.planImage.setActualImageResource(planPicture)

        itemBinding.arrowImage.setImageResource(R.drawable.ic_right_arrow_premium_feature_list)

        itemBinding.itemLayout.setOnClickListener {
            // The check runs at click time, not at setup. Premium users open the feature list;
            // everyone else goes to the promo end-of-trial flow with the item's plan source.
            if (termiusStorage.hasPremiumFeatures()) {
                TermiusPremiumFeaturesListActivity.Companion.start(this)
            } else {
                endOfTrialActivity(onboardingItem.planSource)
            }
        }
    }

    private fun setupButtons() {
        binding.createAccountButton.setOnClickListener(this::onSignInClicked)
        binding.upgradeButton.setOnClickListener(this::onTrialButtonClicked)
    }

    private fun onSignInClicked(view: View) {
        launchSignUp()
        // The requester gets RESULT_OK as soon as sign-up is launched, and this screen finishes
        // straight after.
        setResult(RESULT_OK)
        finish()
    }

    private fun onTrialButtonClicked(view: View) {
        startTrial()
    }

    private fun setOrientationForDevice() {
        requestedOrientation = if (!resources.getBoolean(R.bool.isTablet)) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun endOfTrialActivity(planSource: Avo.ChoosePlanSource) {
        EndOfTrialActivity.start(this, EndOfTrialActivity.ExpiredSubscriptionFlow.PromoFlow, planSource)
    }

    private fun launchSignUp() {
        val intent = Intent(this, LoginActivity::class.java)
        intent.action = "registrationFlowAction"
        // The builder receives the current flow source, so the sign-up chooser is tagged with the
        // same source as this screen.
        val extras = SignUpChooserScreenArgs.Builder(flowSource, true, true).build().toBundle()
        intent.putExtras(extras)
        loginLauncher.launch(intent)
        analytics.sendCreateAccountClickEvent()
    }

    private fun onLoginResult(result: ActivityResult) {
        // RESULT_OK records the trial-gifted flag before closing. RESULT_FIRST_USER (value 1) and
        // 2 just close. 3 marks onboarding login completed. Any other code leaves the screen open.
        when (result.resultCode) {
            RESULT_OK -> {
                insensitiveKeyValueRepository
                    .edit()
                    .putBoolean("key_3.0.0v_trial_gifted", true)
                    .apply()
                finish()
            }
            RESULT_FIRST_USER, 2 -> finish()
            3 -> {
                termiusStorage.setOnboardingLoginCompleted(true)
                finish()
            }
        }
    }

    private fun startTrial() {
        // The flow source is mapped to a plan source for the promo flow. The requester then gets
        // RESULT_OK and this screen closes.
        endOfTrialActivity(planProvider.toChoosePlanSource(flowSource))
        setResult(RESULT_OK)
        finish()
    }

    private fun trackScreenView() {
        val isLoggedIn = termiusStorage.isLoggedIn()
        // The same "from" value and login state feed both the onboarding and promo screen events.
        val from = analytics.getFromForFlowSource(flowSource)

        analytics.sendOnboardingScreenEvent(from, isLoggedIn)
        analytics.sendPromoScreenEvent(from, isLoggedIn)
    }

    private fun showCreateAccountSection() {
        setUpgradeVisible(false)
        setCreateAccountVisible(true)
    }

    private fun showUpgradeSection() {
        setCreateAccountVisible(false)
        setUpgradeVisible(true)
    }

    private fun setCreateAccountVisible(isVisible: Boolean) {
        binding.createAccountSectionLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setUpgradeVisible(isVisible: Boolean) {
        binding.upgradeSectionLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * ProTrial and Starter show the upgrade section. Pro shows it only for a monthly period. A Pro
     * user with a null period counts as not monthly, so a Pro user without a period is logged and
     * the screen finishes. Every other type gets the create-account section.
     */
    private fun upgradeAccount(userType: UserType) {
        when (userType) {
            is UserType.ProTrial -> showUpgradeSection()
            is UserType.Pro -> {
                val isMonthlyPro = userType.subscriptionPeriod?.let {
                    SubscriptionPeriodCalculator.isMonthly(it)
                } ?: false
                if (isMonthlyPro) {
                    showUpgradeSection()
                } else {
                    Logger.log("It is not defined to show this screen for premium account.")
                    finish()
                }
            }
            is UserType.Starter -> {
                showUpgradeSection()
            }
            else -> {
                showCreateAccountSection()
            }
        }
    }

    private fun startLoading() {
        // The order matters: initPlanSection suspends, so user-type observation and screen
        // tracking start only after the plan item has been added.
        launchInLifecycle {
            setupToolbar()
            setupButtons()
            initPlanSection()
            observeUserType()
            trackScreenView()
        }
    }

    companion object {
        // Flow source of the latest launch; it also serves as the request code.
        private var flowSource: Int = 0

        /**
         * The flow source is written to the shared companion field before the activity starts, so
         * every instance reads the value from the latest call; it stays 0 until start is first
         * called.
         */
        fun start(requesterActivity: Activity, flowSource: Int) {
            val intent = Intent(requesterActivity, OnboardingActivity::class.java)
            Companion.flowSource = flowSource
            // The flow source doubles as the request code, so the requester tells results apart by
            // flow source.
            requesterActivity.startActivityForResult(intent, flowSource)
        }
    }
}
