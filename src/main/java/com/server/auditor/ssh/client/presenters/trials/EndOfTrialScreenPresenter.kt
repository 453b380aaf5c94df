/*
 * Presenter for a screen that shows either a trial offer or an expired-subscription offer, chosen
 * by the trialMode flag. In trial mode each decision is driven by the UserType read from
 * userTypeInteractor; otherwise it is driven by the ExpiredSubscriptionScreenType read from
 * expiredScreenTypeProvider. On the first attach it shows the tier-one prices, publishes a
 * four-item plan list through items and reports the selected index; on every attach it renders the
 * offer sections. Public handlers run in presenterScope and pass purchase or downgrade actions
 * through a shared gate: whether purchase is allowed, then the team member count. The three
 * BillingPrices tiers are the shared price state, and only tier one can be replaced after
 * construction.
 */
package com.server.auditor.ssh.client.presenters.trials

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails
import com.server.auditor.ssh.client.adapters.AnnualBillingMode
import com.server.auditor.ssh.client.adapters.BillingPeriod
import com.server.auditor.ssh.client.adapters.PurchaseCanceled
import com.server.auditor.ssh.client.adapters.PurchaseFailed
import com.server.auditor.ssh.client.adapters.PurchasePending
import com.server.auditor.ssh.client.adapters.PurchaseSucceeded
import com.server.auditor.ssh.client.adapters.TrialPurchaseResult
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.billing.AcknowledgeSubscriptionInfo
import com.server.auditor.ssh.client.contracts.trials.EndOfTeamTrialView
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen.ActionOption
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen.BenefitOption
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen.DetailOption
import com.server.auditor.ssh.client.fragments.trials.EndOfTrialScreen.FeatureOption
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction
import com.server.auditor.ssh.client.models.ExpiredSubscriptionScreenType
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.navigation.CurrencyFormatter
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import app.di.ServiceLocator
import flags.TrialFeatureFlags
import app.sync.keys.TeamMemberCountReader
import usertype.UserTypeInteractor
import jsonstore.KeyValueJsonStore
import app.vaults.filter.VaultsInteractor
import com.server.auditor.ssh.client.vaults.checks.VaultTypeChecks
import pricing.PriceCalculator
import extensions.exhaustive
import teamdeactivation.ExpiredSubscriptionScreenTypeProvider
import teamdeactivation.SyncStatusStorage
import storage.VaultRepository
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * trialMode picks which of the two selectors every handler consults, and avoChoosePlanSource is
 * used only when trialMode is true, for the analytics event sent on first attach.
 */
class EndOfTrialScreenPresenter(
    private val trialMode: Boolean,
    private val avoChoosePlanSource: Avo.ChoosePlanSource
) : MvpPresenter<EndOfTeamTrialView>() {

    /**
     * Read once at construction from the stored API key, and null when there is no key. showEmail,
     * showWarning and showTitle all receive this same snapshot, even if the account changes later.
     */
    private val username: String? = TermiusStorage.getInstance().apiKey?.username
    /**
     * Private writable backing for items. It stays null until loadAdapterItems assigns it, so
     * every reader of items.value handles null.
     */
    private val mutableItems: MutableLiveData<List<TrialPurchaseResult>> = MutableLiveData()
    val items: LiveData<List<TrialPurchaseResult>> = mutableItems
    internal val analytics: Analytics = Analytics.getInstance()
    private val termiusStorage: TermiusStorage = TermiusStorage.getInstance()
    /**
     * Reads the team member count from the key-value storage, using the IO dispatcher for the
     * work. readMemberCount suspends and is consulted by processTrialAction and runTeamTrialAction
     * only when purchase is not allowed.
     */
    private val teamStatusRepository: TeamMemberCountReader =
        TeamMemberCountReader(
            kvsOrNull = termiusStorage.keyValueStorage,
            ioDispatcher = Dispatchers.IO,
        )
    /**
     * One repository instance shared by the sync status storage, the JSON store and the trial
     * feature flags below.
     */
    private val insensitiveKeyValueRepository = termiusStorage.insensitiveKeyValueRepository

    /**
     * getUserType suspends and is called again by each handler instead of being cached here, so
     * every decision sees the user type as it is at that moment.
     */
    private val userTypeInteractor = UserTypeInteractor(
        termiusStorage = termiusStorage,
        profileStore = ServiceLocator.profileStore,
        syncStatusStorage = SyncStatusStorage(insensitiveKeyValueRepository),
        keyValueJsonStore = KeyValueJsonStore(
            insensitiveKeyValueRepository,
            ServiceLocator.jsonSerializer
        ),
        accountAccessInteractor = AccountAccessInteractor(ServiceLocator.profileStore),
    )
    /**
     * currentType() is also queried fresh on every use; showExpiredScreen reads it once and passes
     * the value down so its two renderers agree.
     */
    private val expiredScreenTypeProvider = ExpiredSubscriptionScreenTypeProvider(
        profileStore = ServiceLocator.profileStore,
    )
    /**
     * Used only to load vaults and check whether any of them is shared, which decides
     * hasJoinedTeam in loadAdapterItems.
     */
    private val teamTrialActions = VaultsInteractor(VaultRepository.instance)
    /**
     * Its isEnabled() result switches the expired layout between Fourth/Third and First for
     * details and actions.
     */
    private val trialFeatureFlags = TrialFeatureFlags(
        insensitiveKeyValueRepository = termiusStorage.insensitiveKeyValueRepository
    )

    /**
     * Resolved on first access and then fixed for the presenter's lifetime, using the default
     * locale for the FORMAT category.
     */
    private val lazyLocale: Lazy<Locale> = lazy { Locale.getDefault(Locale.Category.FORMAT) }
    private val defaultLocale: Locale
        get() = lazyLocale.value

    /**
     * Declared without initializers, so Kotlin requires the init block to assign all three. Only
     * tierOnePrices is reassigned later, through setTierOnePrices. Tier one drives showPrices and
     * both buy flows, and all three tiers feed the list items.
     */
    private var tierOnePrices: BillingPrices
    private var tierTwoPrices: BillingPrices
    private var tierThreePrices: BillingPrices


    /**
     * Each tier starts from a fixed yearly and monthly amount, for example 99.99 and 9.99 for tier
     * one. Both amounts are formatted in PriceCalculator.DEFAULT_CURRENCY, the discount is
     * computed from the pair, and annuallyPrice is formatted from PriceCalculator.annualPrice of
     * the yearly amount. The currencySymbol strings are literals and are not derived from
     * DEFAULT_CURRENCY.
     */
    init {
        tierOnePrices = BillingPrices(
            currencySymbol = "$",
            yearlyPrice = PriceCalculator.formatPrice(PriceCalculator.DEFAULT_CURRENCY, 99.99),
            monthlyPrice = PriceCalculator.formatPrice(PriceCalculator.DEFAULT_CURRENCY, 9.99),
            discountPercent = PriceCalculator.discountPercent(99.99, 9.99),
            annuallyPrice = PriceCalculator.formatPrice(
                PriceCalculator.DEFAULT_CURRENCY,
                PriceCalculator.annualPrice(99.99)
            )
        )

        // Tier two uses 240.0 yearly and 24.0 monthly, with the literal symbol "US$" rather than
        // tier one's "$".
        tierTwoPrices = BillingPrices(
            currencySymbol = "US$",
            yearlyPrice = PriceCalculator.formatPrice(PriceCalculator.DEFAULT_CURRENCY, 240.0),
            monthlyPrice = PriceCalculator.formatPrice(PriceCalculator.DEFAULT_CURRENCY, 24.0),
            discountPercent = PriceCalculator.discountPercent(240.0, 24.0),
            annuallyPrice = PriceCalculator.formatPrice(
                PriceCalculator.DEFAULT_CURRENCY,
                PriceCalculator.annualPrice(240.0)
            )
        )

        // Tier three uses 360.0 yearly and 36.0 monthly, with the same "US$" symbol as tier two.
        tierThreePrices = BillingPrices(
            currencySymbol = "US$",
            yearlyPrice = PriceCalculator.formatPrice(PriceCalculator.DEFAULT_CURRENCY, 360.0),
            monthlyPrice = PriceCalculator.formatPrice(PriceCalculator.DEFAULT_CURRENCY, 36.0),
            discountPercent = PriceCalculator.discountPercent(360.0, 36.0),
            annuallyPrice = PriceCalculator.formatPrice(
                PriceCalculator.DEFAULT_CURRENCY,
                PriceCalculator.annualPrice(360.0)
            )
        )
    }

    /**
     * Sends exactly one analytics event. In trial mode it names the choose-plan source; otherwise
     * it reports the current expired screen type. It runs last in onFirstViewAttach, after the
     * view has been populated.
     */
    private fun openChoosePlan() {
        if (trialMode) {
            analytics.logOpenChoosePlan(avoChoosePlanSource)
        } else {
            expiredScreenTypeProvider.currentType().apply {
                analytics.logExpiredScreen(this)
            }
        }
    }

    /**
     * The screen can be closed only in trial mode; in expired mode the view is told it is not
     * closeable.
     */
    private fun setTrialVisibility() {
        viewState.setCloseable(trialMode)
    }

    /**
     * Uses only tierOnePrices, and annuallyPrice is not shown here. Because it reads the field at
     * call time, calling it after setTierOnePrices shows the replaced prices.
     */
    private fun showPrices() {
        viewState.showPurchaseDetails(
            tierOnePrices.currencySymbol,
            tierOnePrices.yearlyPrice,
            tierOnePrices.monthlyPrice,
            tierOnePrices.discountPercent
        )

        // Both calls get the same fixed argument, independent of the tier prices.
        viewState.showDiscount(14)
        viewState.showErrorMessage(14)
    }

    /**
     * hasJoinedTeam is true only when teams are enabled and at least one loaded vault is shared.
     * The && short-circuits, so vaults are not loaded at all when teams are disabled. The list
     * order is header, tier one, tier two, tier three, and the indexes reported by
     * updateSelectedItem and updateSelectedPro refer to this order.
     */
    private suspend fun loadAdapterItems() {
        val userType = userTypeInteractor.getUserType()
        val isTeamEnabled = termiusStorage.isTeamEnabled()
        val hasJoinedTeam = isTeamEnabled && teamTrialActions.loadVaults().any { vault ->
            VaultTypeChecks.isSharedVault(vault)
        }
        val items = listOf(
            createHeaderItem(),
            createTierOneItem(userType, isTeamEnabled),
            createTierTwoItem(userType, isTeamEnabled, hasJoinedTeam),
            createTierThreeItem(userType, isTeamEnabled, hasJoinedTeam)
        )

        // LiveData.setValue must run on the main thread, so this line depends on the launching
        // coroutine running there.
        mutableItems.value = items
    }

    /**
     * Starter, Pro, GitHubStudent, GitHubTeacher and TeamOwner get the pricing state. Every other
     * type, including all trial types and BusinessTeamOwner, gets the success state.
     */
    private fun showPaidPlanState(paidPlanState: UserType) {
        when (paidPlanState) {
            is UserType.Starter,
                is UserType.Pro,
                    is UserType.GitHubStudent,
                        is UserType.GitHubTeacher,
                            is UserType.TeamOwner -> viewState.showPricing()
            else -> viewState.showSuccess()
        }
    }

    /**
     * The success state is shown first. Both renderers then receive the same screen type value, so
     * the pro and team sections cannot disagree if the provider changes between reads.
     */
    private fun showExpiredScreen() {
        viewState.showSuccess()
        val expiredSubscriptionScreenType = expiredScreenTypeProvider.currentType()
        showExpiredProState(expiredSubscriptionScreenType)
        showExpiredTeamState(expiredSubscriptionScreenType)
    }

    /**
     * Only ExpiredProPaid gets the free-trial offer. Every other type gets the trial-expired
     * state, including types whose team section renders nothing.
     */
    private fun showExpiredProState(expiredSubscriptionScreenType: ExpiredSubscriptionScreenType) {
        when (expiredSubscriptionScreenType) {
            is ExpiredSubscriptionScreenType.ExpiredProPaid -> {
                viewState.showFreeTrialOffer()
            }

            else -> viewState.showTrialExpired()
        }
    }

    /**
     * Four types share one layout whose details and actions depend on the feature flag.
     * ExpiredTrialTeamOwner gets the flag-off form of that layout unconditionally. Five types add
     * nothing, and ExpiredProPaidAndTrialTeamOwner has its own layout.
     */
    private fun showExpiredTeamState(expiredSubscriptionScreenType: ExpiredSubscriptionScreenType) {
        when (expiredSubscriptionScreenType) {
            ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
            ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
            ExpiredSubscriptionScreenType.ExpiredProTrial,
            ExpiredSubscriptionScreenType.ExpiredProPaid,
                -> {
                viewState.showBenefits(
                    BenefitOption.First
                )
                viewState.showFeatureList(
                    FeatureOption.Second,
                    FeatureOption.First
                )
                // The flag is read once, so the details and the actions switch together: with the
                // flag on, Fourth and Third; with it off, First and First.
                val isFeatureEnabled = trialFeatureFlags.isEnabled()
                viewState.showDetails(
                    if (isFeatureEnabled) DetailOption.Fourth else DetailOption.First
                )
                viewState.showPaymentMethods()
                viewState.showActions(
                    if (isFeatureEnabled) ActionOption.Third else ActionOption.First
                )
            }

            is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner -> {
                // Same as the flag-off branch above but without consulting the flag, so this type
                // never sees the Fourth/Third variant.
                viewState.showBenefits(BenefitOption.First)
                viewState.showFeatureList(FeatureOption.Second, FeatureOption.First)
                viewState.showDetails(DetailOption.First)
                viewState.showPaymentMethods()
                viewState.showActions(ActionOption.First)
            }

            // For these types the screen shows only what showExpiredScreen and showExpiredProState
            // already rendered.
            ExpiredSubscriptionScreenType.ExpiredTeamMember,
            ExpiredSubscriptionScreenType.ExpiredTeamOwner,
            ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade,
            ExpiredSubscriptionScreenType.ExpiredEnterprise,
            ExpiredSubscriptionScreenType.UndefinedType,
                -> Unit

            is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner -> {
                // This is the only expired layout that uses BenefitOption.Second and the single
                // FeatureOption.Sixth.
                viewState.showBenefits(BenefitOption.Second)
                viewState.showFeatureList(FeatureOption.Sixth)
                viewState.showDetails(DetailOption.First)
                viewState.showPaymentMethods()
                viewState.showActions(ActionOption.First)
            }
        }
    }

    /**
     * Paid owner types only hide loading. ProTrial shows its fixed subscription period, while
     * BusinessTrialOwner and TrialWithPro offer a period choice; TrialWithPro reads its period
     * from the nested trialUserType. Members, Enterprise and Undefined get nothing.
     */
    private fun showTrialInfo(paidPlanState: UserType) {
        when (paidPlanState) {
            is UserType.Starter,
            is UserType.Pro,
            is UserType.GitHubStudent,
            is UserType.GitHubTeacher,
            is UserType.TeamOwner,
            is UserType.BusinessTeamOwner,
                -> viewState.hideLoading()

            is UserType.ProTrial -> viewState.showSubscriptionPeriod(paidPlanState.subscriptionPeriod)
            is UserType.BusinessTrialOwner -> viewState.showPeriodChoice(paidPlanState.subscriptionPeriod)
            is UserType.TrialWithPro -> viewState.showPeriodChoice(paidPlanState.trialUserType.subscriptionPeriod)
            is UserType.TeamMember,
            is UserType.BusinessTeamMember,
            is UserType.Enterprise,
            UserType.Undefined,
                -> Unit
        }
    }

    /**
     * Maps each user type to its benefit, feature, detail and action options. Only the trial-type
     * branches call showPaymentMethods, and the member, Enterprise and Undefined types leave the
     * screen instead of showing an offer.
     */
    private fun showOfferScreen(paidPlanState: UserType) {
        when (paidPlanState) {
            is UserType.Starter -> {
                viewState.showBenefits(BenefitOption.Second, BenefitOption.Third)
                viewState.showFeatureList(
                    FeatureOption.Second,
                    FeatureOption.First,
                    FeatureOption.Fifth
                )
                viewState.showDetails(DetailOption.Fourth, DetailOption.Third)
                viewState.showActions(ActionOption.Third, ActionOption.Second)
            }

            is UserType.ProTrial,
            is UserType.BusinessTrialOwner,
                -> {
                // ProTrial and BusinessTrialOwner share this single-option layout with payment
                // methods shown.
                viewState.showBenefits(BenefitOption.First)
                viewState.showFeatureList(FeatureOption.First, FeatureOption.Second)
                viewState.showDetails(DetailOption.First)
                viewState.showPaymentMethods()
                viewState.showActions(ActionOption.First)
            }

            is UserType.Pro -> {
                viewState.showBenefits(BenefitOption.Second, BenefitOption.Third)
                viewState.showFeatureList(FeatureOption.Third, FeatureOption.Fifth)
                viewState.showDetails(DetailOption.Fourth, DetailOption.Third)
                viewState.showActions(ActionOption.Third, ActionOption.Second)
            }

            is UserType.TeamOwner,
                is UserType.GitHubStudent,
                    is UserType.GitHubTeacher,
                        -> {
                viewState.showBenefits(BenefitOption.Second, BenefitOption.Third)
                viewState.showFeatureList(FeatureOption.Fourth, FeatureOption.Fifth)
                viewState.showDetails(DetailOption.Second, DetailOption.Third)
                // observeUserType runs showTrialInfo before this method, so for these types
                // hideLoading has already been sent before this showLoading.
                viewState.showLoading()
                viewState.showActions(ActionOption.First, ActionOption.Second)
            }

            is UserType.BusinessTeamOwner -> {
                viewState.showBenefits(BenefitOption.Second, BenefitOption.Third)
                viewState.showFeatureList(FeatureOption.Fourth, FeatureOption.Fifth)
                viewState.showDetails(DetailOption.Second, DetailOption.Third)
                // This branch issues the same calls as the TeamOwner branch above.
                viewState.showLoading()
                viewState.showActions(ActionOption.First, ActionOption.Second)
            }

            is UserType.TrialWithPro -> {
                viewState.showBenefits(BenefitOption.Second, BenefitOption.Third)
                viewState.showFeatureList(FeatureOption.Third, FeatureOption.Fifth)
                viewState.showDetails(DetailOption.First, DetailOption.Third)
                // TrialWithPro combines the Pro feature list with the trial detail option and
                // payment methods.
                viewState.showPaymentMethods()
                viewState.showActions(ActionOption.First, ActionOption.Second)
            }

            is UserType.TeamMember,
            is UserType.BusinessTeamMember,
            is UserType.Enterprise,
                -> viewState.navigateBack()

            UserType.Undefined -> {
                viewState.navigateBack()
            }
        }
    }

    /**
     * Unlike onFirstViewAttach, this runs on every attach, so the offer sections are rendered
     * again each time a view attaches. The trial path loads the user type in a coroutine, while
     * the expired path renders synchronously.
     */
    override fun attachView(view: EndOfTeamTrialView) {
        super.attachView(view)

        if (trialMode) {
            observeUserType()
        } else {
            showExpiredScreen()
        }
    }

    /**
     * The user type is fetched once, and the same value is passed to the three renderers in a
     * fixed order: plan state, trial info, then offer sections.
     */
    private fun observeUserType() {
        presenterScope.launch {
            userTypeInteractor.getUserType().apply {
                showPaidPlanState(this)
                showTrialInfo(this)
                showOfferScreen(this)
            }
        }
    }

    /**
     * When purchase is allowed, the view enables the action and nothing else happens. Otherwise a
     * positive member count opens the action, and a count of zero or less goes to
     * showTeamTrialResult, which launches handleTargetAction in a new coroutine. Unlike
     * runTeamTrialAction, this path logs no analytics.
     */
    private suspend fun processTrialAction(teamAction: EndOfTeamTrialTargetAction) {
        if (isPurchaseAllowed()) {
            viewState.setTargetActionEnabled(trialMode, teamAction)
            return
        }

        val teamMembersCount = teamStatusRepository.readMemberCount()

        if (teamMembersCount > 0) {
            viewState.openTargetAction(teamAction)
        } else {
            showTeamTrialResult(teamAction)
        }
    }

    /**
     * Queried from the service locator on every call and not cached, so two calls within one flow
     * can disagree.
     */
    private fun isPurchaseAllowed() = ServiceLocator.keyStoreManager.isAllowed()

    /**
     * The index is -1 when items exist but none is selected, and 0 when items is still null. For
     * example, a list whose second element reports isSelected() gives 1.
     */
    private fun updateSelectedItem() {
        val selectedIndex = items.value?.indexOfFirst { it.isSelected() } ?: 0

        viewState.showPeriodIndex(selectedIndex)
    }

    /**
     * Handles the monthly plan. In trial mode, Starter and ProTrial enable and show the monthly
     * option, and BusinessTrialOwner starts the monthly purchase. In expired mode,
     * ExpiredTrialTeamOwner starts the purchase, five types do nothing, and the remaining types
     * (ExpiredProTrial, ExpiredProPaid, TeamTrialOwnerAwaitingDowngrade, ExpiredEnterprise,
     * UndefinedType) disable and hide it.
     */
    fun checkTrialExpiration() {
        presenterScope.launch {
            if (trialMode) {
                with(userTypeInteractor.getUserType()) {
                    when (this) {
                        is UserType.Starter,
                        is UserType.ProTrial,
                            -> {
                            analytics.setMonthlyEnabled(true)
                            analytics.setMonthlyVisible(true)
                            viewState.hideSpinner()
                        }

                        is UserType.BusinessTrialOwner -> buyProMonthly()

                        is UserType.Pro,
                        is UserType.TrialWithPro,
                        is UserType.GitHubStudent,
                        is UserType.GitHubTeacher,
                        is UserType.TeamOwner,
                        is UserType.TeamMember,
                        is UserType.BusinessTeamOwner,
                        is UserType.BusinessTeamMember,
                        is UserType.Enterprise,
                        UserType.Undefined,
                            -> Unit
                    }
                }
            } else {
                with(expiredScreenTypeProvider.currentType()) {
                    when (this) {
                        is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner ->
                            buyProMonthly()

                        is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner,
                        ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
                        ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
                        ExpiredSubscriptionScreenType.ExpiredTeamMember,
                        ExpiredSubscriptionScreenType.ExpiredTeamOwner,
                            -> Unit

                        else -> {
                            analytics.setMonthlyEnabled(false)
                            analytics.setMonthlyVisible(false)
                            viewState.hideSpinner()
                        }
                    }
                }
            }
        }
    }

    /**
     * Yearly counterpart of checkTrialExpiration, with the same branches, except that showRetry
     * replaces hideSpinner and the yearly analytics flags and buyProYearly are used.
     */
    fun checkProExpiration() {
        presenterScope.launch {
            if (trialMode) {
                with(userTypeInteractor.getUserType()) {
                    when (this) {
                        is UserType.Starter,
                        is UserType.ProTrial,
                            -> {
                            analytics.setYearlyEnabled(true)
                            analytics.setYearlyVisible(true)
                            viewState.showRetry()
                        }

                        is UserType.BusinessTrialOwner -> buyProYearly()

                        is UserType.Pro,
                        is UserType.TrialWithPro,
                        is UserType.GitHubStudent,
                        is UserType.GitHubTeacher,
                        is UserType.TeamOwner,
                        is UserType.TeamMember,
                        is UserType.BusinessTeamOwner,
                        is UserType.BusinessTeamMember,
                        is UserType.Enterprise,
                        UserType.Undefined,
                            -> Unit
                    }
                }
            } else {
                with(expiredScreenTypeProvider.currentType()) {
                    when (this) {
                        is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner ->
                            buyProYearly()

                        is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner,
                        ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
                        ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
                        ExpiredSubscriptionScreenType.ExpiredTeamMember,
                        ExpiredSubscriptionScreenType.ExpiredTeamOwner,
                            -> Unit

                        else -> {
                            analytics.setYearlyEnabled(false)
                            analytics.setYearlyVisible(false)
                            viewState.showRetry()
                        }
                    }
                }
            }
        }
    }

    /**
     * Records trialMode in analytics and shows the username snapshot, which may be null.
     */
    fun updateTrialFlag() {
        presenterScope.launch {
            analytics.setTrialUserFlag(trialMode)
            viewState.showEmail(username)
        }
    }

    /**
     * In trial mode only the two trial-owner types preselect their subscription period. In expired
     * mode, the GitHub types and ExpiredProTrial check purchase status, ExpiredTrialTeamOwner goes
     * through the downgrade gate, and ExpiredProPaid shows the restore button.
     */
    fun handleExpiredNavigation() {
        presenterScope.launch {
            if (trialMode) {
                with(userTypeInteractor.getUserType()) {
                    when (this) {
                        is UserType.BusinessTrialOwner -> {
                            viewState.setSelectedPeriod(this.subscriptionPeriod)
                        }
                        is UserType.ProTrial -> {
                            viewState.setSelectedPeriod(this.subscriptionPeriod)
                        }
                        is UserType.Starter,
                        is UserType.Pro,
                        is UserType.TrialWithPro,
                        is UserType.GitHubStudent,
                        is UserType.GitHubTeacher,
                        is UserType.TeamOwner,
                        is UserType.TeamMember,
                        is UserType.BusinessTeamOwner,
                        is UserType.BusinessTeamMember,
                        is UserType.Enterprise,
                        UserType.Undefined,
                            -> Unit
                    }
                }
            } else {
                with(expiredScreenTypeProvider.currentType()) {
                    // Reading exhaustive off this when makes it an expression, so Kotlin requires
                    // every subtype to be listed; adding a screen type forces a decision here.
                    when (this) {
                        ExpiredSubscriptionScreenType.ExpiredGitHubStudent,
                        ExpiredSubscriptionScreenType.ExpiredGitHubTeacher,
                        ExpiredSubscriptionScreenType.ExpiredProTrial,
                            -> handleTrialStatus()

                        is ExpiredSubscriptionScreenType.ExpiredTrialTeamOwner ->
                            downgradeToStarter()

                        ExpiredSubscriptionScreenType.ExpiredProPaid -> onTrialSkipped()

                        is ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner,
                        ExpiredSubscriptionScreenType.ExpiredTeamMember,
                        ExpiredSubscriptionScreenType.ExpiredTeamOwner,
                        ExpiredSubscriptionScreenType.TeamTrialOwnerAwaitingDowngrade,
                        ExpiredSubscriptionScreenType.ExpiredEnterprise,
                        ExpiredSubscriptionScreenType.UndefinedType,
                            -> Unit
                    }.exhaustive
                }
            }
        }
    }

    /**
     * Only navigates back; no loading state is changed here.
     */
    fun hideLoading() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    /**
     * Same as showPrices, but queued in presenterScope rather than run in the caller's frame.
     * updatePrices is the synchronous form.
     */
    fun updatePricesAsync() {
        presenterScope.launch {
            showPrices()
        }
    }

    /**
     * Passes the construction-time username, which may be null, to the warning view.
     */
    fun showUsername() {
        presenterScope.launch {
            viewState.showWarning(username)
        }
    }

    /**
     * Records trialMode in analytics and shows the username snapshot as the title.
     */
    fun initPresenterState() {
        presenterScope.launch {
            analytics.setTrialMode(trialMode)
            viewState.showTitle(username)
        }
    }

    /**
     * Navigates back only in trial mode; onTrialDismissed does the opposite.
     */
    fun showTrialOverAlert() {
        presenterScope.launch {
            if (trialMode) {
                viewState.navigateBack()
            }
        }
    }

    /**
     * The annual offer becomes yearOffer and the monthly offer becomes oneMonthOffer. Swapping the
     * arguments swaps which billing period each price is taken from.
     */
    fun applyOfferDetails(
        proAnnualOfferDetails: ProductDetails.SubscriptionOfferDetails,
        proMonthlyOfferDetails: ProductDetails.SubscriptionOfferDetails,
    ) {
        presenterScope.launch {
            updatePricesFromPhases(
                yearOffer = proAnnualOfferDetails,
                oneMonthOffer = proMonthlyOfferDetails,
            )
        }
    }

    /**
     * Reports the position of the first PurchaseFailed item, which with the list built by
     * loadAdapterItems is the tier-one item at index 1. Nothing is reported while items is null,
     * and -1 is reported if no such item exists.
     */
    fun updateSelectedPro() {
        presenterScope.launch {
            items.value?.apply {
                val index = indexOfFirst { it is PurchaseFailed }
                viewState.showPeriodIndex(index)
            }
        }
    }

    /**
     * Forwards the chosen list item to showPurchaseResult inside presenterScope.
     */
    fun onItemSelected(item: TrialPurchaseResult) {
        presenterScope.launch {
            showPurchaseResult(item)
        }
    }

    fun showProgress() {
        presenterScope.launch {
            viewState.hideButtons()
        }
    }

    /**
     * The acknowledgement is shown only to a logged-in user; otherwise the screen is dismissed
     * without showing it.
     */
    fun onSubscriptionPurchased(purchasedSubscription: AcknowledgeSubscriptionInfo) {
        presenterScope.launch {
            if (termiusStorage.isLoggedIn()) {
                viewState.showAcknowledgement(purchasedSubscription)
            } else {
                viewState.dismissScreen()
            }
        }
    }

    /**
     * Unlike the other gates, this one does not read the member count repository. Members are
     * counted only when the current expired type is ExpiredProPaidAndTrialTeamOwner with
     * hasMembers true; any other type, including every call in trial mode, is treated as having no
     * members and sets the action directly.
     */
    fun onDowngradeSelected() {
        presenterScope.launch {
            val isAllowed = isPurchaseAllowed()
            val downgradeAction = EndOfTeamTrialTargetAction.DowngradeToProPlan

            if (isAllowed) {
                viewState.setTargetActionEnabled(trialMode, downgradeAction)
            } else {
                val hasTeamMembers =
                    (expiredScreenTypeProvider.currentType() as? ExpiredSubscriptionScreenType.ExpiredProPaidAndTrialTeamOwner)?.hasMembers
                        ?: false
                if (hasTeamMembers) {
                    viewState.openTargetAction(downgradeAction)
                } else {
                    viewState.setTargetAction(downgradeAction)
                }
            }
        }
    }

    /**
     * Navigates back only in expired mode; showTrialOverAlert does the opposite.
     */
    fun onTrialDismissed() {
        presenterScope.launch {
            if (!trialMode) {
                viewState.navigateBack()
            }
        }
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    fun onNoOp() {

    }

    /**
     * Public entry point that processTrialAction also uses for its no-members branch. Each call
     * launches its own coroutine.
     */
    fun showTeamTrialResult(result: EndOfTeamTrialTargetAction) {
        presenterScope.launch {
            handleTargetAction(result)
        }
    }

    /**
     * A fresh random UUID is generated for each call and passed to analytics together with
     * trialMode, before the purchase buttons are updated.
     */
    fun startTrialPurchase() {
        presenterScope.launch {
            val randomUniqueIdentifier = UUID.randomUUID().toString()

            analytics.purchaseTrial(randomUniqueIdentifier, trialMode)
            viewState.setPurchaseButtons(false, true)
        }
    }

    /**
     * Same as startTrialPurchase, but logs the team-trial purchase event.
     */
    fun startTeamTrialPurchase() {
        presenterScope.launch {
            val randomUniqueIdentifier = UUID.randomUUID().toString()

            analytics.purchaseTeamTrial(randomUniqueIdentifier, trialMode)
            viewState.setPurchaseButtons(false, true)
        }
    }

    /**
     * Moxy calls this only for the first view attached. The steps run in order inside one
     * coroutine: loadAdapterItems suspends until items is assigned, so updateSelectedItem reads
     * the filled list rather than falling back to 0. The analytics event comes last.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        presenterScope.launch {
            viewState.initView()
            setTrialVisibility()
            showPrices()
            loadAdapterItems()
            updateSelectedItem()
            openChoosePlan()
        }
    }

    /**
     * A new header instance is created on every load, and it carries no price data.
     */
    private fun createHeaderItem(): PurchaseSucceeded {
        return PurchaseSucceeded()
    }

    /**
     * Offers per-month and per-seat periods, paid annually. hasTrialExpired is true for TeamOwner
     * and the GitHub types; otherwise it requires teams enabled and a joined team. For example,
     * Pro with teams enabled and a shared vault gives true, and Starter with teams disabled gives
     * false.
     */
    private fun createTierThreeItem(
        userType: UserType,
        isTeamEnabled: Boolean,
        hasJoinedTeam: Boolean,
    ): PurchaseCanceled {
        return PurchaseCanceled(
            currencySymbol = tierThreePrices.currencySymbol,
            price = tierThreePrices.annuallyPrice,
            availablePeriods = listOf(
                BillingPeriod.PerMonth.INSTANCE,
                BillingPeriod.PerSeat.INSTANCE,
            ),
            annualBillingMode = AnnualBillingMode.PaidAnnually.INSTANCE,
            hasTrialExpired = when (userType) {
                is UserType.TeamOwner,
                is UserType.GitHubStudent,
                is UserType.GitHubTeacher,
                    -> true

                else -> isTeamEnabled && hasJoinedTeam
            }
        )
    }

    /**
     * hasTrialExpired is true for Pro and false for the GitHub types and TeamOwner. For any other
     * type it is true only when teams are enabled but no shared vault exists, the reverse of tier
     * three's joined-team condition. For example, Starter with teams enabled and no shared vault
     * gives true.
     */
    private fun createTierTwoItem(
        userType: UserType,
        isTeamEnabled: Boolean,
        hasJoinedTeam: Boolean,
    ): PurchasePending {
        return PurchasePending(
            currencySymbol = tierTwoPrices.currencySymbol,
            price = tierTwoPrices.annuallyPrice,
            availablePeriods = listOf(
                BillingPeriod.PerMonth.INSTANCE,
                BillingPeriod.PerSeat.INSTANCE,
            ),
            annualBillingMode = AnnualBillingMode.PaidAnnually.INSTANCE,
            hasTrialExpired = when (userType) {
                is UserType.Pro -> true

                is UserType.GitHubStudent,
                is UserType.GitHubTeacher,
                is UserType.TeamOwner,
                    -> false

                else -> isTeamEnabled && !hasJoinedTeam
            },
        )
    }

    /**
     * Offers only the per-month period, billed annually. hasTrialExpired is true only when the
     * user is not Pro and teams are disabled; for example, Starter with teams disabled gives true,
     * and ProTrial with teams enabled gives false.
     */
    private fun createTierOneItem(
        userType: UserType,
        isTeamEnabled: Boolean,
    ): PurchaseFailed {
        return PurchaseFailed(
            currencySymbol = tierOnePrices.currencySymbol,
            price = tierOnePrices.annuallyPrice,
            availablePeriods = listOf(
                BillingPeriod.PerMonth.INSTANCE,
            ),
            annualBillingMode = AnnualBillingMode.BilledAnnually.INSTANCE,
            hasTrialExpired = when {
                userType is UserType.Pro -> false
                isTeamEnabled -> false
                else -> true
            },
        )
    }

    /**
     * The yearly analytics flag is set to trialMode, so in expired mode this call records false.
     * The action carries tier one's symbol and yearly price formatted together, and is then passed
     * to the purchase gate.
     */
    private suspend fun buyProYearly() {
        analytics.setYearlyEnabled(trialMode)
        processTrialAction(
            EndOfTeamTrialTargetAction.BuyProYearlyPlan(
                CurrencyFormatter.INSTANCE.formatCurrency(
                    tierOnePrices.currencySymbol,
                    tierOnePrices.yearlyPrice
                )
            )
        )
    }

    /**
     * Monthly counterpart of buyProYearly, using tier one's monthly price.
     */
    private suspend fun buyProMonthly() {
        analytics.setMonthlyEnabled(trialMode)
        processTrialAction(
            EndOfTeamTrialTargetAction.BuyProMonthlyPlan(
                CurrencyFormatter.INSTANCE.formatCurrency(
                    tierOnePrices.currencySymbol,
                    tierOnePrices.monthlyPrice
                )
            )
        )
    }

    /**
     * Passes the starter downgrade through runTeamTrialAction, which also logs whether purchase
     * was allowed.
     */
    private suspend fun downgradeToStarter() {
        runTeamTrialAction(
            teamAction = EndOfTeamTrialTargetAction.DowngradeToStarterPlan,
        )
    }

    /**
     * Records purchase as not allowed without querying isPurchaseAllowed, then offers the restore
     * button.
     */
    private fun onTrialSkipped() {
        analytics.setTrialPurchaseAllowed(false, trialMode)
        viewState.showRestoreButton()

    }

    /**
     * Logs the live purchase permission, then shows renewal info when allowed or hides the actions
     * when not.
     */
    private fun handleTrialStatus() {
        val isAllowed = isPurchaseAllowed()
        analytics.setTrialPurchaseAllowed(isAllowed, trialMode)
        if (isAllowed) {
            viewState.showRenewalInfo()
        } else {
            viewState.hideActions()
        }
    }

    /**
     * Same gate as processTrialAction, but it logs the permission first, and when there are no
     * members it sets the target action directly instead of going through showTeamTrialResult.
     */
    private suspend fun runTeamTrialAction(
        teamAction: EndOfTeamTrialTargetAction,
    ) {
        val isAllowed = isPurchaseAllowed()

        analytics.setTrialPurchaseAllowed(isAllowed, trialMode)

        if (isAllowed) {
            viewState.setTargetActionEnabled(trialMode, teamAction)
            return
        }

        val teamMembersCount = teamStatusRepository.readMemberCount()

        if (teamMembersCount > 0) {
            viewState.openTargetAction(teamAction)
        } else {
            viewState.setTargetAction(teamAction)
        }
    }

    /** The format locale, for the extension functions in this package. */
    internal val locale: Locale
        get() = defaultLocale

    /**
     * Only replaces the stored tier; nothing is re-rendered until updatePrices or loadItems is
     * called.
     */
    internal fun setTierOnePrices(prices: BillingPrices) {
        tierOnePrices = prices
    }

    /**
     * Exposes the suspending list load to code outside this class; it must be called from a
     * coroutine.
     */
    internal suspend fun loadItems() = loadAdapterItems()

    /**
     * Exposes showPrices synchronously, so a caller can re-render after setTierOnePrices.
     */
    internal fun updatePrices() = showPrices()

    /**
     * All prices are pre-formatted strings except discountPercent. yearlyPrice and annuallyPrice
     * are stored separately, because annuallyPrice comes from PriceCalculator.annualPrice applied
     * to the yearly amount.
     */
    data class BillingPrices(
        val currencySymbol: String,
        val yearlyPrice: String,
        val monthlyPrice: String,
        val discountPercent: Int,
        val annuallyPrice: String,
    )

    companion object
}
