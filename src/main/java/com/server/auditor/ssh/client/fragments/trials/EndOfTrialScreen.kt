/*
 * Renders what EndOfTrialScreenPresenter decides. The presenter calls the view methods to set
 * titles, prices, buttons and closeability, and its items LiveData fills the plan-card carousel.
 * Most button taps go to the presenter. Subscribe and restore instead call a lazily built
 * BillingManager, then either report the result to the presenter or finish the activity. View
 * methods reach the layout through binding(), which works only between onCreateView and
 * onDestroyView. The arguments must come from newInstance, because both the presenter and
 * trialMode read them with requireArguments.
 */
package com.server.auditor.ssh.client.fragments.trials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding.EndOfTrialScreenBinding
import app.di.ServiceLocator
import billing.subscription.SubscriptionStorage
import com.google.android.material.tabs.TabLayoutMediator
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingRepository
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.contracts.trials.EndOfTeamTrialView
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import com.server.auditor.ssh.client.models.SubscriptionPeriod
import com.server.auditor.ssh.client.presenters.trials.EndOfTrialScreenPresenter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import teamdeactivation.SyncStatusStorage

/**
 * The plans screen of the choose-plan flow: the plan cards (Pro, Team, Business) and the actions
 * the presenter allows. Opened by the user (trial mode, closeable) or when a trial or
 * subscription ended (not closeable: Back leaves the app, the plan stays ended until paid).
 */
class EndOfTrialScreen : MvpAppCompatFragment(), EndOfTeamTrialView {

    /**
     * These are the options the presenter names when it asks for actions, benefits, details or
     * features; only ActionOption changes this layout, in showActions.
     */
    enum class ActionOption { First, Second, Third }
    enum class BenefitOption { First, Second, Third }
    enum class DetailOption { First, Second, Third, Fourth }
    enum class FeatureOption { First, Second, Third, Fourth, Fifth, Sixth }

    /**
     * Holds the binding only while a view exists; it is null before onCreateView and after
     * onDestroyView.
     */
    private var _binding: EndOfTrialScreenBinding? = null

    /**
     * Throws IllegalStateException when there is no view, e.g. if a presenter callback arrives
     * after onDestroyView.
     */
    fun binding(): EndOfTrialScreenBinding = _binding ?: throw IllegalStateException("no view")

    /**
     * Read from the arguments on every access; false if the key is absent, since getBoolean
     * defaults to false.
     */
    private val trialMode: Boolean
        get() = requireArguments().getBoolean(ARG_TRIAL_MODE)

    /**
     * Built by moxyPresenter from the same two arguments; a missing source fails the non-null
     * cast. The suppression is for getSerializable(String), which is deprecated on newer API
     * levels.
     */
    private val presenter by moxyPresenter {
        @Suppress("DEPRECATION")
        EndOfTrialScreenPresenter(
            requireArguments().getBoolean(ARG_TRIAL_MODE),
            requireArguments().getSerializable(ARG_SOURCE) as Avo.ChoosePlanSource,
        )
    }

    /**
     * Built on first use (purchase, restore or acknowledgement), not when the fragment is created;
     * the subscription and sync-status storages share one settings repository.
     */
    private val billingManager by lazy {
        val settings = TermiusStorage.getInstance().insensitiveKeyValueRepository
        BillingManager(
            ServiceLocator.getBillingManager(),
            BillingRepository(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher),
            SubscriptionStorage(settings),
            SyncStatusStorage(settings),
            Analytics.getInstance(),
        )
    }

    /**
     * One adapter for the fragment's lifetime: initView attaches it to each new carousel, and it
     * keeps the last submitted items.
     */
    private val planCardsAdapter = PlanCardsAdapter()
    /**
     * Set only through setCloseable; it decides whether Back finishes just this activity or every
     * activity in the task.
     */
    private var closeable = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EndOfTrialScreenBinding.inflate(inflater, container, false)
        return binding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle owner, so updates stop with the view and a new view
        // receives the latest list.
        presenter.items.observe(viewLifecycleOwner) { items ->
            planCardsAdapter.submit(items)
        }
        // The callback replaces default Back handling for as long as the view lives, and it reads
        // closeable at the moment of each press.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // An ended plan can't be dismissed: leaving the screen leaves the app.
            if (closeable) requireActivity().finish() else requireActivity().finishAffinity()
        }
    }

    override fun onDestroyView() {
        // Coroutines launched in viewLifecycleOwner's scope are cancelled along with the view, so
        // they don't reach binding() afterwards.
        _binding = null
        super.onDestroyView()
    }

    override fun initView() = with(binding()) {
        planCardsCarousel.adapter = planCardsAdapter
        // The tab configurer is empty: the dots only mirror the carousel's pages, one per adapter
        // item, with no text.
        TabLayoutMediator(dotIndicator, planCardsCarousel) { _, _ -> }.attach()
        backButton.setOnClickListener { requireActivity().finish() }
        // This button always buys the annual Pro plan; the monthly plan is bought only through
        // openTargetAction.
        proPlanBottomPart.subscribeButton.setOnClickListener { purchase(ProSubscriptionType.Annual) }
        proPlanBottomPart.restoreButton.setOnClickListener { restore() }
        // The three team-trial buttons only forward to the presenter; what happens next depends on
        // its state.
        teamTrialPlanBottomPart.buyTeamButton.setOnClickListener { presenter.checkProExpiration() }
        teamTrialPlanBottomPart.tryFreeButton.setOnClickListener { presenter.checkTrialExpiration() }
        teamTrialPlanBottomPart.laterButton.setOnClickListener { presenter.hideLoading() }
        presenter.updateTrialFlag()
        presenter.initPresenterState()
        // Only when the screen was opened for an ended plan does the presenter get to route the
        // expired-plan navigation.
        if (!trialMode) presenter.handleExpiredNavigation()
    }

    /** Buys through the store; an acknowledged purchase goes to the presenter, anything else leaves the plan as it is. */
    private fun purchase(type: ProSubscriptionType) {
        // Lets the presenter update the screen for a purchase in progress before the store flow
        // opens.
        presenter.startTrialPurchase()
        // Queued after the presenter's update of the purchase buttons, so the result's update wins.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Suspends until the store flow ends. Success passes the subscription info to the
            // presenter. Cancelled shows both purchase buttons again. Any other result shows a
            // toast and also restores both buttons.
            val result = billingManager.purchase(
                requireActivity(),
                BillingSubscriptionType.Pro(type),
                Avo.BuyNowButtonLocation.END_OF_TRIAL_SCREEN,
            )
            when (result) {
                is BillingManager.PurchaseResult.Success -> presenter.onSubscriptionPurchased(result.subscriptionInfo)
                BillingManager.PurchaseResult.Cancelled -> setPurchaseButtons(true, true)
                else -> {
                    Toast.makeText(requireContext(), R.string.end_of_trial_purchase_unavailable, Toast.LENGTH_SHORT).show()
                    setPurchaseButtons(true, true)
                }
            }
        }
    }

    private fun restore() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Success and Restored both close the activity; any other result keeps the screen with
            // a toast, so the user can try again.
            when (billingManager.restorePurchases()) {
                BillingManager.RestoreResult.Success, BillingManager.RestoreResult.Restored -> requireActivity().finish()
                else -> Toast.makeText(requireContext(), R.string.end_of_trial_purchase_unavailable, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Both navigateBack and dismissScreen close the hosting activity instead of popping a
     * fragment.
     */
    override fun navigateBack() = requireActivity().finish()

    override fun dismissScreen() = requireActivity().finish()

    /**
     * The presenter may call these, but this layout has no part for them, so they have no effect
     * here.
     */
    override fun showProgressDialog() = Unit
    override fun hideProgressDialog() = Unit
    override fun hideSpinner() = Unit
    override fun showRetry() = Unit
    override fun showEmptyState() = Unit
    override fun showLoading() = Unit
    override fun hideLoading() = Unit
    override fun showPaymentMethods() = Unit
    override fun showRenewalInfo() = Unit
    override fun showTerms() = Unit
    override fun showPrivacy() = Unit
    override fun showCancel() = Unit
    override fun showErrorMessage(messageRes: Int) = Unit
    override fun showDiscount(discount: Int) = Unit
    override fun showBenefits(vararg benefits: BenefitOption) = Unit
    override fun showFeatureList(vararg features: FeatureOption) = Unit
    override fun showDetails(vararg details: DetailOption) = Unit
    /**
     * Price and period texts, and the trial title and subtitle, are set by helpers that take this
     * fragment as their target.
     */
    override fun showPurchaseDetails(title: String, price: String, period: String, discount: Int) =
        updatePriceTexts(title, price, period, this, discount)
    override fun showSubscriptionPeriod(period: SubscriptionPeriod) = updateTrialSubtitle(period, this)
    override fun showPeriodChoice(period: SubscriptionPeriod) = updateTrialTitle(period, this)
    override fun setSelectedPeriod(period: SubscriptionPeriod) = Unit

    /**
     * The title, email and warning all go into the same text, each wrapped in the signed-in-as
     * string, so a later call overwrites an earlier one.
     */
    override fun showTitle(title: String?) = showSignedInAs(title)

    override fun showEmail(email: String?) = showSignedInAs(email)

    override fun showWarning(message: String?) = showSignedInAs(message)

    private fun showSignedInAs(username: String?) {
        // A null value clears the text: the let is skipped and orEmpty gives an empty string; a
        // name such as "dev" becomes the end_of_trial_signed_in_as string formatted with "dev".
        binding().expiredPlanTypeInfo.text =
            username?.let { getString(R.string.end_of_trial_signed_in_as, it) }.orEmpty()
    }

    override fun showPricing() {
        binding().proPlanBottomPart.root.isVisible = true
    }

    /**
     * Only reveals the team-trial part; its buttons keep whatever visibility showActions last set.
     */
    override fun showSuccess() {
        binding().teamTrialPlanBottomPart.root.isVisible = true
    }

    override fun showTrialExpired() {
        binding().title.setText(R.string.your_free_trial_has_expired_title)
    }

    override fun showFreeTrialOffer() {
        binding().title.setText(R.string.end_of_trial_free_trial_offer_title)
    }

    override fun showSubscribeButton() {
        // The container isn't touched, so the button appears only if showPricing or
        // showRestoreButton has already made the Pro part visible.
        binding().proPlanBottomPart.subscribeButton.isVisible = true
    }

    override fun showRestoreButton() {
        // Unlike showSubscribeButton, this also makes the Pro part visible.
        binding().proPlanBottomPart.root.isVisible = true
        binding().proPlanBottomPart.restoreButton.isVisible = true
    }

    override fun setPurchaseButtons(subscribeButtonVisibility: Boolean, restoreButtonVisibility: Boolean) {
        binding().proPlanBottomPart.subscribeButton.isVisible = subscribeButtonVisibility
        binding().proPlanBottomPart.restoreButton.isVisible = restoreButtonVisibility
    }

    override fun showAcknowledgement(acknowledgeSubscriptionInfo: AcknowledgeSubscriptionInfo) {
        // The activity finishes only when the acknowledgement returns true; otherwise the screen
        // stays as it is.
        viewLifecycleOwner.lifecycleScope.launch {
            if (billingManager.acknowledgePurchase(acknowledgeSubscriptionInfo)) requireActivity().finish()
        }
    }

    override fun setCloseable(closeable: Boolean) {
        this.closeable = closeable
        // The top back button follows the same flag, so the visible way out matches what Back
        // does.
        binding().backButton.isVisible = closeable
    }

    /**
     * Shows the team-trial part with only the listed buttons: First is buy-team, Second is later,
     * Third is try-free. For example, showActions(First, Third) shows buy-team and try-free and
     * hides later; repeated options change nothing.
     */
    override fun showActions(vararg actions: ActionOption) = with(binding().teamTrialPlanBottomPart) {
        root.isVisible = true
        buyTeamButton.isVisible = ActionOption.First in actions
        laterButton.isVisible = ActionOption.Second in actions
        tryFreeButton.isVisible = ActionOption.Third in actions
    }

    /**
     * Hides the team-trial part and the subscribe button, but leaves the restore button as it was.
     */
    override fun hideActions() = with(binding()) {
        teamTrialPlanBottomPart.root.isVisible = false
        proPlanBottomPart.subscribeButton.isVisible = false
    }

    override fun hideButtons() = setPurchaseButtons(false, false)

    override fun showPeriodIndex(index: Int) {
        // Indices outside the current items are ignored, e.g. 3 when there are three cards (0 to
        // 2), or any index before the first submit; the jump isn't animated.
        if (index in 0 until planCardsAdapter.itemCount) binding().planCardsCarousel.setCurrentItem(index, false)
    }

    override fun setTargetAction(targetAction: EndOfTeamTrialTargetAction) = openTargetAction(targetAction)

    override fun setTargetActionEnabled(enabled: Boolean, targetAction: EndOfTeamTrialTargetAction) {
        // A disabled action does nothing; an enabled one opens at once.
        if (enabled) openTargetAction(targetAction)
    }

    /** Buying goes through the store; a downgrade is the account's plan change, made by the cloud: the screen closes. */
    override fun openTargetAction(targetAction: EndOfTeamTrialTargetAction) {
        // Only the two Pro plan actions start a purchase; every other target action closes the
        // activity.
        when (targetAction) {
            is EndOfTeamTrialTargetAction.BuyProMonthlyPlan -> purchase(ProSubscriptionType.Monthly)
            is EndOfTeamTrialTargetAction.BuyProYearlyPlan -> purchase(ProSubscriptionType.Annual)
            else -> requireActivity().finish()
        }
    }

    companion object {
        private const val ARG_TRIAL_MODE = "trial_mode"
        private const val ARG_SOURCE = "choose_plan_source"

        /**
         * The only place these arguments are set; the source is stored as a Serializable, which is
         * how the presenter reads it back.
         */
        fun newInstance(trialMode: Boolean, source: Avo.ChoosePlanSource) = EndOfTrialScreen().apply {
            arguments = bundleOf(ARG_TRIAL_MODE to trialMode, ARG_SOURCE to source)
        }
    }
}
