/*
 * Drives the account screen from stored settings and sync results. Each resume redraws the rows
 * from the key-value settings and loads the user type into a LiveData, and each result from
 * SyncServiceHelper does the same. The sync listener is added on first attach and removed on
 * destroy, so results stop reaching the presenter once it is gone. A full sync is guarded by
 * isSyncing, which is cleared only by a result whose action is not the profile fetch. Flows that
 * return RESULT_OK ask for a profile fetch, and that fetch's result redraws the screen in turn.
 */
package com.server.auditor.ssh.client.presenters.account

import android.app.Activity
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.assist.UserFullNameRepository
import app.di.ServiceLocator
import app.sync.EmailConfirmationSync
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.account.AccountView
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.synchronization.handleresponse.SyncCallbackResultReceiver
import jsonstore.KeyValueJsonStore
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import teamdeactivation.SyncStatusStorage
import usertype.UserTypeInteractor
import java.io.IOException
import java.text.DateFormat
import java.util.Date

/**
 * The account screen: who is signed in, the plan (from the last account sync), two-factor auth,
 * email verification, restoring a store purchase, sync, and the flows it opens (change email or
 * password, two-factor setup, logout, backup and sync devices). A flow that ends with RESULT_OK
 * has changed the account, so the profile is fetched again.
 */
class AccountStartScreenPresenter(
    private val syncServiceHelper: SyncServiceHelper,
) : MvpPresenter<AccountView>() {

    /** Whether the verify-email row shows: not for a single sign-on account, else while unconfirmed. */
    enum class ChangeEmailVisibilityState { HIDDEN, CHANGE_EMAIL, SEC_SYNC }

    private val storage = TermiusStorage.getInstance()
    private val settings = storage.insensitiveKeyValueRepository
    private val userTypeLiveData = MutableLiveData<UserType>()
    /**
     * Reads the user type from storage, the shared profile store, and stores wrapped around the
     * same settings instance this presenter reads its rows from.
     */
    private val userTypeInteractor = UserTypeInteractor(
        termiusStorage = storage,
        profileStore = ServiceLocator.profileStore,
        syncStatusStorage = SyncStatusStorage(settings),
        keyValueJsonStore = KeyValueJsonStore(settings, ServiceLocator.jsonSerializer),
        accountAccessInteractor = AccountAccessInteractor(ServiceLocator.profileStore),
    )
    /**
     * Set by a sync tap and held until a non-profile sync result arrives; any repeated taps in
     * between are ignored.
     */
    private var isSyncing = false
    private val syncResultReceiver = SyncCallbackResultReceiver(::onSyncResult)

    /**
     * Empty, never null, when no API key is stored, so the support link and the avatar get an
     * empty string.
     */
    private val email: String
        get() = storage.getApiKey()?.username.orEmpty()

    /**
     * An empty stored name becomes null, so the views and the initials use case get null rather
     * than an empty string.
     */
    private val fullName: String?
        get() = UserFullNameRepository(settings).accountFullName.takeIf { it.isNotEmpty() }

    private val isTwoFactorEnabled: Boolean
        get() = settings.getBoolean("settingsTwoFactorEnabled", false)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        syncServiceHelper.addListener(syncResultReceiver)
        viewState.showProgressDone()
    }

    override fun onDestroy() {
        syncServiceHelper.removeListener(syncResultReceiver)
        super.onDestroy()
    }

    fun getUserTypeLiveData(): LiveData<UserType> = userTypeLiveData

    /**
     * The avatar color needs a user id, so with no stored id only the support link is shown.
     */
    fun onActionBarReady() {
        viewState.showSupportLink(email)
        val userId = storage.getUserId()
        if (userId != null) {
            viewState.showCodeMessage(
                GetUserAvatarColorUseCase().getColor(userId, email),
                GetUserAvatarInitialsUseCase().getInitials(email, fullName),
            )
        }
    }

    fun onScreenResumed() {
        showAccountState()
        // The user type loads in presenterScope and reaches observers through the LiveData, after
        // the rows above are already drawn.
        presenterScope.launch { userTypeLiveData.value = userTypeInteractor.getUserType() }
    }

    private fun showAccountState() {
        viewState.showEmptyState(changeEmailVisibilityState())
        // The verify-email row needs both flags false: an SSO account or a confirmed email hides
        // it.
        viewState.setVerifyEmailVisible(
            !settings.getBoolean("key_account_has_sso", false) &&
                !settings.getBoolean("key_account_is_email_confirmed", false)
        )
        // Gets the stored two-factor flag, which is read again on every redraw.
        viewState.setPremiumButtonEnabled(isTwoFactorEnabled)
        // A team that requires two-factor auth gets its own entry while it is off.
        if (!isTwoFactorEnabled && settings.getBoolean("key_is_team_require_two_factor_auth", false)) {
            viewState.hideSubscriptionOptions()
        } else {
            viewState.hideAll()
        }
    }

    /**
     * SSO is checked first, so an SSO account with a confirmed email is still HIDDEN. Confirmed
     * without SSO gives SEC_SYNC, and both flags false give CHANGE_EMAIL.
     */
    private fun changeEmailVisibilityState(): ChangeEmailVisibilityState = when {
        settings.getBoolean("key_account_has_sso", false) -> ChangeEmailVisibilityState.HIDDEN
        settings.getBoolean("key_account_is_email_confirmed", false) -> ChangeEmailVisibilityState.SEC_SYNC
        else -> ChangeEmailVisibilityState.CHANGE_EMAIL
    }

    /**
     * Each user type maps to one view call with the current full name. Trial types also pass their
     * subscription period, and team members, business team members and enterprise users get the
     * team name.
     */
    fun onUserTypeChanged(userType: UserType) {
        val name = fullName
        when (userType) {
            UserType.Starter -> viewState.showWebPage(name)
            is UserType.ProTrial -> viewState.showPurchaseDialog(name, userType.subscriptionPeriod)
            is UserType.TrialWithPro -> viewState.showSubscribeDialog(name, userType.trialUserType.subscriptionPeriod)
            is UserType.BusinessTrialOwner -> viewState.showPeriodPrice(name, userType.subscriptionPeriod)
            is UserType.Pro, UserType.TeamOwner, UserType.BusinessTeamOwner -> viewState.showPurchaseError(name)
            UserType.TeamMember -> viewState.showUserMessage(name, ownerName())
            UserType.BusinessTeamMember -> viewState.showOwnerMessage(name, ownerName())
            UserType.Enterprise -> viewState.showAccountNotice(name, ownerName())
            UserType.GitHubStudent -> viewState.showPromoCode(name)
            UserType.GitHubTeacher -> viewState.showPriceLabel(name)
            UserType.Undefined -> viewState.showTrialEnded()
        }
    }

    /**
     * The stored team name, or an empty string when none is stored.
     */
    private fun ownerName(): String = settings.getString("team_name", null).orEmpty()

    fun onBackPressed() = viewState.finishScreen()

    fun onSyncClicked() {
        if (isSyncing) return
        isSyncing = true
        viewState.showTrialOffer()
        syncServiceHelper.startFullSync()
    }

    /**
     * Only asks for the profile. The answer arrives through onSyncResult, which leaves isSyncing
     * alone and redraws the screen.
     */
    fun onRefreshSubscription() = syncServiceHelper.getUserProfile()

    private fun onSyncResult(resultCode: Int, resultData: Bundle) {
        // A profile-fetch result never ends a sync. If the user taps sync and a flow's RESULT_OK
        // then fetches the profile, that fetch's result keeps isSyncing true until the sync's own
        // result arrives.
        if (isSyncing && resultData.getString("bundle_action") != ACTION_GET_USER_PROFILE) {
            isSyncing = false
            viewState.showPurchaseSuccess()
            // Only a 200 result passes the current local time, in the locale's short time format.
            if (resultCode == 200) viewState.showEmailHint(DateFormat.getTimeInstance(DateFormat.SHORT).format(Date()))
        }
        // Every result, sync or profile, redraws the rows and reloads the user type.
        onScreenResumed()
    }

    fun onUpgradeClicked() = viewState.showRetry()

    fun onUpgradeRequired() = viewState.showRetry()

    fun onManageSubscriptionClicked() = viewState.openUrl(Uri.parse(MANAGE_SUBSCRIPTION_URL))

    fun onBillingClicked() = viewState.showStatusText(email)

    fun onSupportClicked() = viewState.openUrl(Uri.parse(SUPPORT_URL))

    fun onVerifyEmailClicked() = viewState.showProLabel()

    fun onSendVerificationEmailConfirmed(dialog: DialogInterface) {
        // The dialog is dismissed before the request starts; the outcome appears as a message, not
        // inside the dialog.
        viewState.showDialogDismiss(dialog)
        presenterScope.launch {
            // An unreachable cloud fails the request like an error answer does.
            val result = try {
                EmailConfirmationSync(ServiceLocator.syncApiClientFactory, ServiceLocator.ioDispatcher)
                    .requestEmailConfirmation()
            } catch (e: IOException) {
                null
            }
            // Both a null from the caught IOException and any non-Success result give the failure
            // message.
            val message = if (result is EmailConfirmationSync.ConfirmationResult.Success) {
                R.string.account_screen_verification_sent
            } else {
                R.string.account_screen_verification_failed
            }
            viewState.showLicenseText(TermiusApplication.getAppContext().getString(message))
        }
    }

    fun onChangeTwoFactorClicked() {
        if (isTwoFactorEnabled) viewState.openDisableTwoFactor() else viewState.openEnableTwoFactor()
    }

    /** The switch asks for the state it now shows; the setup flow decides, so it shows the stored state again. */
    fun onTwoFactorSwitchChanged(isChecked: Boolean) {
        if (isChecked == isTwoFactorEnabled) return
        viewState.setPremiumButtonEnabled(isTwoFactorEnabled)
        if (isChecked) viewState.openEnableTwoFactor() else viewState.openDisableTwoFactor()
    }

    fun onTwoFactorResult(resultCode: Int) = onFlowResult(resultCode)

    /**
     * The success message comes before the shared profile fetch and redraw; any other result code
     * only redraws.
     */
    fun onChangeEmailResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            viewState.showLicenseText(TermiusApplication.getAppContext().getString(R.string.account_screen_email_changed))
        }
        onFlowResult(resultCode)
    }

    fun onChangePasswordResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) {
            viewState.showLicenseText(TermiusApplication.getAppContext().getString(R.string.account_screen_password_changed))
        }
        onFlowResult(resultCode)
    }

    /** Logged out: the account screen has nothing left to show. */
    fun onLogoutResult(resultCode: Int) {
        // Any other result leaves the screen untouched, without the redraw the other flows get.
        if (resultCode == Activity.RESULT_OK) viewState.finishScreen()
    }

    /**
     * The profile is fetched only on RESULT_OK, but the rows are redrawn from settings either way.
     */
    private fun onFlowResult(resultCode: Int) {
        if (resultCode == Activity.RESULT_OK) syncServiceHelper.getUserProfile()
        showAccountState()
    }

    fun onLogoutClicked() = viewState.openLogout()

    fun onRestoreSubscriptionItemClicked() = viewState.showFreeTrialBanner()

    fun onRestoreSubscriptionButtonClicked() = viewState.showFreeTrialBanner()

    fun onRestoreAvailable() = viewState.setContinueEnabled(true)

    /**
     * Continue is disabled and the restore button hidden. onRestoreAvailable re-enables only
     * continue, not the button.
     */
    fun onRestoreUnavailable() {
        viewState.setContinueEnabled(false)
        viewState.hideRestoreButton()
    }

    fun onRestoreError() = viewState.showTermsOfUse()

    fun onNoPurchasesFound() = viewState.showPrivacyPolicy()

    fun onPurchaseHistoryError() = viewState.showLoginSuccess()

    fun onRestoreSuccess() {
        // The screen closes first; the fetched profile's result then comes back through
        // onSyncResult.
        viewState.dismissScreen()
        syncServiceHelper.getUserProfile()
    }

    private companion object {
        /**
         * Compared with the bundle's "bundle_action" value to tell profile-fetch results apart
         * from sync results.
         */
        const val ACTION_GET_USER_PROFILE = "action_get_user_profile"
        const val MANAGE_SUBSCRIPTION_URL = "https://play.google.com/store/account/subscriptions"
        const val SUPPORT_URL = "https://support.example/"
    }
}
