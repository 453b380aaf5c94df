/*
 * Shows two introductory free-trial offers, annual and monthly, lets the user pick one and buy it
 * through the billing layer, then routes the outcome back to the presenter. The presenter drives
 * the screen by calling the SubscriptionView methods, and each one runs its body inside
 * launchOnLifecycle. Results go back through presenter callbacks such as onDismissOffer,
 * onRetryOffer, onPurchaseError and finishOnboarding. The view binding lives only from
 * onCreateView to onDestroyView, and the back-press callback lives from onAttach to onDetach.
 * initViews needs the binding, because it fills in the offers and wires the listeners.
 */
package com.server.auditor.ssh.client.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import app.helpers.SnackbarHelper
import app.helpers.SpanUtils
import app.helpers.applyGradient
import databinding.IntroductoryOfferBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.billing.BillingManager
import com.server.auditor.ssh.client.billing.BillingManager.PurchaseResult
import com.server.auditor.ssh.client.billing.BillingManager.TrialCheckResult
import com.server.auditor.ssh.client.billing.BillingRepository
import com.server.auditor.ssh.client.billing.BillingSubscriptionType
import com.server.auditor.ssh.client.billing.ProSubscriptionType
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.SubscriptionView
import com.server.auditor.ssh.client.presenters.IntroductoryOfferPresenter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import di.launchOnLifecycle
import app.di.ServiceLocator
import billing.subscription.SubscriptionStorage
import teamdeactivation.SyncStatusStorage
import app.dialogs.ProgressDialogBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the SubscriptionView for the Moxy presenter: the presenter calls in through the view
 * methods, and the fragment calls back through the presenter property.
 */
class IntroductoryOfferScreen : MvpAppCompatFragment(), SubscriptionView {

    companion object {
        /**
         * Fixed so the month name in the first-charge text is English whatever the device locale
         * is.
         */
        private val LOCALE = Locale.ENGLISH
    }

    /**
     * Nullable because the view can be destroyed while the fragment lives on; read it through
     * requireBinding instead of directly.
     */
    private var binding: IntroductoryOfferBinding? = null
    /**
     * Assigned in onAttach and removed in onDetach, so the back handler exists only while the
     * fragment is attached.
     */
    private lateinit var onBackPressedCallback: OnBackPressedCallback

    private val presenter by moxyPresenter { IntroductoryOfferPresenter() }
    /**
     * Built once per fragment instance when it is constructed; both storages read the same
     * insensitive key-value repository from TermiusStorage.
     */
    private val billingManager = BillingManager(
        ServiceLocator.getBillingManager(),
        BillingRepository(
            ServiceLocator.getBackupSyncApiClientFactory(),
            ServiceLocator.getIoDispatcher()
        ),
        SubscriptionStorage(TermiusStorage.getInstance().getInsensitiveKeyValueRepository()),
        SyncStatusStorage(TermiusStorage.getInstance().getInsensitiveKeyValueRepository()),
        Analytics.getInstance()
    )

    /**
     * Lazy so requireContext runs only on first use, after attach; showProcessingDialog and
     * hideProcessingDialog share this one dialog instance.
     */
    private val processingDialog by lazy {
        ProgressDialogBuilder(requireContext())
            .setMessage(R.string.processing_your_purchase)
            .create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses do not pop the screen here; they call presenter.resetOffers, and the
        // callback is tied to this fragment's lifecycle.
        onBackPressedCallback = requireActivity().onBackPressedDispatcher
            .addCallback(this) {
                presenter.resetOffers()
            }.apply {
                isEnabled = true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = IntroductoryOfferBinding.inflate(inflater, container, false)
        // Must come after the binding is assigned, since applyWindowInsets reads it through
        // requireBinding.
        applyWindowInsets()
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later requireBinding call throws until onCreateView runs
        // again.
        binding = null
    }

    override fun onDetach() {
        onBackPressedCallback.remove()
        super.onDetach()
    }

    override fun navigateToSurveyScreen(isPurchased: Boolean) {
        launchOnLifecycle {
            val surveyAction = IntroductoryOfferScreenDirections
                .actionToBeforeSurveyScreen(isPurchased)
            findNavController().navigate(surveyAction)
        }
    }

    override fun setAnnualOfferText(
        freeDaysCount: Int,
        pricePerYear: String,
        pricePerMonth: String
    ) {
        launchOnLifecycle {
            val freeDays = getString(
                R.string.introductory_offer_free_days,
                freeDaysCount
            )
            val annualPrice = getString(
                R.string.annual_introductory_offer_price,
                pricePerYear,
                pricePerMonth
            )
            // The styled text is the free-days line, a newline, then the price line; freeDays is
            // passed as the part to style, so only that first line is bold.
            requireBinding().annualOffer.text = SpanUtils.companion.applySpan(
                SpannableStringBuilder(freeDays)
                    .append("\n")
                    .append(annualPrice),
                freeDays,
                StyleSpan(Typeface.BOLD)
            )
        }
    }

    override fun setMonthlyOfferText(
        freeDaysCount: Int,
        price: String
    ) {
        launchOnLifecycle {
            val freeDays = getString(
                R.string.introductory_offer_free_days,
                freeDaysCount
            )
            val monthlyPrice = getString(
                R.string.monthly_introductory_offer_price,
                price
            )
            // Same two-line layout as the annual offer, with the monthly price string filling the
            // second line.
            requireBinding().monthlyOffer.text =
                SpanUtils.companion.applySpan(
                    SpannableStringBuilder(freeDays)
                        .append("\n")
                        .append(monthlyPrice),
                    freeDays,
                    StyleSpan(Typeface.BOLD)
                )
        }
    }

    override fun showFirstChargeDate(paymentChargeDate: Calendar) {
        launchOnLifecycle {
            // The day is not zero-padded, so a date of 5 March gives the text "March 5" for the
            // first-charge line.
            val paymentChargeDay = paymentChargeDate[Calendar.DAY_OF_MONTH].toString()
            val paymentChargeMonth = paymentChargeDate
                .getDisplayName(Calendar.MONTH, Calendar.LONG, LOCALE)

            val chargeDateText = "$paymentChargeMonth $paymentChargeDay"

            requireBinding().firstChargeDueDate.text = getString(
                R.string.first_charge_will_be_due_on_date,
                chargeDateText
            )
        }
    }

    override fun navigateToCongratulationsScreen(paymentChargeDate: Calendar) {
        launchOnLifecycle {
            val congratulationsAction = IntroductoryOfferScreenDirections
                .actionToCongratulationsScreen(
                    IntroductoryOfferGranted.Purchased(paymentChargeDate)
                )
            findNavController().navigate(congratulationsAction)
        }
    }

    override fun showProcessingDialog() {
        launchOnLifecycle {
            // Guard so a repeated call does not call show again on a dialog that is already
            // visible.
            if (!processingDialog.isShowing) {
                processingDialog.show()
            }
        }
    }

    override fun selectIntroductoryOffer(selectedIntroductoryOffer: IntroductoryOfferPresenter.TrialType) {
        launchOnLifecycle {
            val id = when (selectedIntroductoryOffer) {
                is IntroductoryOfferPresenter.TrialType.AnnualFreeTrial -> requireBinding().annualOffer.id
                is IntroductoryOfferPresenter.TrialType.MonthlyFreeTrial -> requireBinding().monthlyOffer.id
            }
            requireBinding().offersGroup.apply {
                // Clearing first makes the chosen button go from unchecked to checked even if it
                // was already selected, so its listener from setupClickListeners fires and asks
                // the presenter to load that trial.
                clearCheck()
                check(id)
            }
        }
    }

    override fun openSupportRequest() {
        launchOnLifecycle {
            val url = getString(R.string.support_new_request_url)
            openUrl(url)
        }
    }

    override fun showSubscriptionNotRestoredDialog() {
        launchOnLifecycle {
            // The positive button hands control to the presenter before dismissing; the negative
            // button only closes the dialog.
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.subscription_not_restored_title)
                .setMessage(R.string.subscription_not_restored)
                .setPositiveButton(
                    R.string.contact_us
                ) { dialog, _ ->
                    presenter.onContactUsClicked()
                    dialog.dismiss()
                }
                .setNegativeButton(
                    R.string.close
                ) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun initViews() {
        launchOnLifecycle {
            // Offers load first; if product details are missing, the presenter is told to hide
            // progress instead of receiving offers.
            loadIntroductoryOffers()
            applyTitleGradient()
            setupClickListeners()
        }
    }

    override fun acknowledgePurchase(purchasedSubscription: AcknowledgeSubscriptionInfo) {
        launchOnLifecycle {
            // A true result lets the presenter dismiss the offer; false makes it skip the offer.
            when (billingManager.acknowledgePurchase(purchasedSubscription)) {
                true -> presenter.onDismissOffer()
                false -> presenter.onSkipOffer()
            }
        }
    }

    override fun checkTrialAvailability() {
        launchOnLifecycle {
            // Only an explicit Failed result leads to a retry; every other result lets the offer
            // flow continue.
            when (billingManager.checkTrialAvailability()) {
                TrialCheckResult.Failed -> presenter.onRetryOffer()
                else -> presenter.onContinueOffer()
            }
        }
    }

    override fun hideProcessingDialog() {
        launchOnLifecycle {
            if (processingDialog.isShowing) {
                processingDialog.hide()
            }
        }
    }

    override fun purchaseSubscription(subscriptionType: BillingSubscriptionType.Pro) {
        launchOnLifecycle {
            // An existing active subscription ends onboarding at once, without starting the
            // purchase flow.
            if (billingManager.hasActiveSubscription()) {
                presenter.finishOnboarding()
            } else {
                when (val result = billingManager.purchase(
                    requireActivity(),
                    subscriptionType,
                    Avo.BuyNowButtonLocation.INTRODUCTORY_OFFER_SCREEN
                )) {
                    // Pending and Unknown make no presenter call, so the screen keeps whatever
                    // state it already had.
                    PurchaseResult.Pending -> { Unit }
                    // A cancelled purchase ends onboarding rather than returning the user to the
                    // offer choice.
                    PurchaseResult.Cancelled -> {
                        presenter.finishOnboarding()
                    }
                    is PurchaseResult.Success -> {
                        presenter.onSubscriptionPurchased(result.subscriptionInfo)
                    }
                    PurchaseResult.Error -> {
                        presenter.onPurchaseError()
                    }
                    // AlreadyOwned and Unavailable are reported to the presenter the same way as
                    // Error.
                    PurchaseResult.AlreadyOwned, PurchaseResult.Unavailable -> presenter.onPurchaseError()
                    PurchaseResult.Unknown -> { Unit }
                }
            }
        }
    }

    override fun showBillingServicesUnavailableError() {
        launchOnLifecycle {
            SnackbarHelper.makeError(
                requireContext(),
                requireView(),
                R.string.billing_services_unavailable_error_message,
                0
            ).show()
        }
    }

    private fun loadIntroductoryOffers() {
        val annualTrial = billingManager.getProductDetails(
            BillingSubscriptionType.Pro(ProSubscriptionType.AnnualFreeTrial)
        )
        val monthlyTrial = billingManager.getProductDetails(
            BillingSubscriptionType.Pro(ProSubscriptionType.MonthlyFreeTrial)
        )
        // Offers are shown only when both products resolve; if either lookup returns null, neither
        // offer reaches the presenter.
        if (annualTrial != null && monthlyTrial != null) {
            presenter.setOfferDetails(annualTrial, monthlyTrial)
        } else {
            presenter.hideProgress()
        }
    }

    private fun setupClickListeners() {
        requireBinding().apply {
            // Continue asks the presenter to show progress, and restore asks it to show the trial
            // type; neither calls billing directly.
            continueButton.setOnClickListener { presenter.showProgress() }
            restoreButton.setOnClickListener { presenter.showTrialType() }
            // Only the checked transition counts, so the uncheck of the other button in the group
            // triggers no load.
            annualOffer.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) presenter.loadAnnualTrial()
            }
            monthlyOffer.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) presenter.loadMonthlyTrial()
            }
        }
    }

    private fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed app can handle the VIEW intent; the
        // dialog then shows the raw URL in place of the page.
        when (browserIntent.resolveActivity(requireActivity().packageManager) != null) {
            true -> startActivity(browserIntent)
            false -> MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.message_could_not_open_browser)
                .setMessage(url)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    private fun applyTitleGradient() {
        // The title gets a gradient from the palette blue color to the palette green color.
        requireBinding().title.applyGradient(
            ContextCompat.getColor(requireContext(), R.color.palette_blue),
            ContextCompat.getColor(requireContext(), R.color.palette_green)
        )
    }

    // Keeps the content clear of the status bar at the top and the navigation bar at the bottom.
    private fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root) { view, insets ->
            val topInset = insets
                .getInsets(WindowInsetsCompat.Type.statusBars()).top
            val bottomInset = insets
                .getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            // This overwrites any top or bottom padding from the layout; for example, a 24 px
            // status bar and a 48 px navigation bar give a top padding of 24 and a bottom padding
            // of 48.
            view.updatePadding(top = topInset, bottom = bottomInset)

            // The insets are returned rather than consumed, so child views still receive them.
            insets
        }
    }

    private fun requireBinding(): IntroductoryOfferBinding {
        // Throws an IllegalStateException with no message when called before onCreateView or after
        // onDestroyView.
        return binding ?: throw IllegalStateException()
    }
}
