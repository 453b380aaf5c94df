/*
 * Drives the student free-offer screen. On first attach it shows loading and logs a screen view;
 * user actions then launch coroutines in the presenter scope. These coroutines either query an
 * education offer or activate a free trial through two interactors, and turn each result into view
 * calls. The state field links the two requests: each request records its step, and
 * onContinueClicked reruns whichever step was recorded last. Each request sets the button to an
 * indeterminate state before awaiting its result and back to default afterwards.
 */
package com.server.auditor.ssh.client.presenters

import app.assist.EducationOfferApi
import app.di.RepositoryProvider
import app.di.ServiceLocator
import app.team.sync.IndividualTrialRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroOfferView
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.interactors.EducationOfferInteractor
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.interactors.StudentOfferInteractor
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import com.server.auditor.ssh.client.widget.ProgressButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferFreeForStudentsPresenter :
    MvpPresenter<IntroOfferView>() {

    companion object {
        /**
         * Passed as a string only to the free-trial-started analytics event, not to any request.
         */
        private const val FREE_TRIAL_DAYS = "14"
    }

    private val termiusStorage = TermiusStorage.getInstance()
    /**
     * Read once when the presenter is built; it is null when storage holds no API key, and that
     * null is forwarded to showPrice and to the analytics event.
     */
    private val username = termiusStorage.apiKey?.username
    /**
     * Holds the last request step started, which onContinueClicked uses to pick the request to run
     * again; it starts at LinkGitHubStudentAccount, so Continue before any request queries the
     * education offer.
     */
    private var state: OfferStep = OfferStep.LinkGitHubStudentAccount
    private val analytics = Analytics.getInstance()

    private val trialStorage = IntroductoryOfferFlowStorage(termiusStorage)
    private val syncServiceHelper = RepositoryProvider.getInstance().syncServiceHelper

    private val educationInteractor = EducationOfferInteractor(
        EducationOfferApi(
            ServiceLocator.instance.syncApiClientFactory,
            ServiceLocator.instance.ioDispatcher
        )
    )
    private val studentOfferInteractor = StudentOfferInteractor(
        IndividualTrialRepository(
            apiClientFactory = ServiceLocator.instance.syncApiClientFactory,
            networkDispatcher = ServiceLocator.instance.ioDispatcher
        )
    )

    /**
     * Non-null while a student-offer activation is in flight; requestStudentOffer checks it to
     * drop repeat calls.
     */
    private var loadJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        analytics.logScreenView()
    }

    /**
     * Suspends until the education offer result arrives, so callers must run it inside a
     * coroutine; the button stays disabled for the whole wait and is re-enabled after whichever
     * result branch runs.
     */
    private suspend fun requestEducationOffer() {
        state = OfferStep.LinkGitHubStudentAccount
        viewState.setButtonEnabled(false)
        viewState.showButtonState(ProgressButton.ButtonState.IndeterminateState)

        when (educationInteractor.getEducationOffer()) {
            is EducationOfferInteractor.Result.Granted -> {
                // A granted offer clears the stored offer-needed flag before the status view is
                // shown.
                trialStorage.setIntroductoryOfferNeeded(false)
                viewState.showStatus(102)
            }
            EducationOfferInteractor.Result.NotEligible -> {
                viewState.showPrice(username)
            }
            EducationOfferInteractor.Result.Completed -> {
                viewState.showSuccessDialog()
            }
            is EducationOfferInteractor.Result.Failed,
            EducationOfferInteractor.Result.Unavailable -> {
                viewState.hideError()
            }
        }

        viewState.setButtonEnabled(true)
        viewState.showButtonState(ProgressButton.ButtonState.DefaultState)
    }

    private fun requestStudentOffer() {
        // Returns at once if an activation job already exists, so taps during a pending request
        // start no second activation.
        loadJob?.let { return }
        loadJob = presenterScope.launch {
            // Set inside the coroutine, so state changes only once the job actually starts
            // running.
            state = OfferStep.ObtainFreeTrialSubscription
            viewState.setProgressVisible(false)
            viewState.updateButtonState(ProgressButton.ButtonState.IndeterminateState)
            when (studentOfferInteractor.activateFreeTrial()) {
                StudentOfferInteractor.Result.Success -> {
                    // On success a profile and bulk sync is started before the analytics event is
                    // logged and the granted screen is shown.
                    syncServiceHelper.startProfileAndBulkSync()
                    analytics.logFreeTrialStarted(
                        email = username,
                        from = Avo.From.STUDENT_SCREEN,
                        authMethod = Avo.AuthMethod.EMAIL,
                        hasEverPaid = false,
                        freeTrialDays = FREE_TRIAL_DAYS
                    )
                    viewState.showOfferGranted(IntroductoryOfferGranted.FreeTrial)
                }
                StudentOfferInteractor.Result.Declined -> {
                    trialStorage.setIntroductoryOfferNeeded(false)
                    viewState.showStatus(103)
                }
                StudentOfferInteractor.Result.Unavailable -> {
                    viewState.showSuccessDialog()
                }
                StudentOfferInteractor.Result.Failed -> {
                    viewState.hideError()
                }
            }
            viewState.setProgressVisible(true)
            viewState.updateButtonState(ProgressButton.ButtonState.DefaultState)
            // Clearing the job last lets the next call to requestStudentOffer launch a new
            // activation.
            loadJob = null
        }
    }

    /**
     * Logs the free-trial request, then runs the education-offer step, which also resets state to
     * that step.
     */
    fun onObtainFreeTrial() {
        presenterScope.launch {
            analytics.logFreeTrialRequested()
            requestEducationOffer()
        }
    }

    /**
     * Restores the button without touching state or any running job.
     */
    fun hideProgress() {
        viewState.setButtonEnabled(true)
        viewState.showButtonState(ProgressButton.ButtonState.DefaultState)
    }

    fun onCancelClicked() {

    }

    /**
     * Runs the same request as requestEducationOffer but leaves state unchanged; on a grant it
     * starts a sync and shows the education grant instead of clearing the stored flag.
     */
    fun checkEducationOffer() {
        presenterScope.launch {
            viewState.setButtonEnabled(false)
            viewState.showButtonState(ProgressButton.ButtonState.IndeterminateState)
            when (educationInteractor.getEducationOffer()) {
                is EducationOfferInteractor.Result.Granted -> {
                    syncServiceHelper.startProfileAndBulkSync()
                    viewState.showOfferGranted(IntroductoryOfferGranted.Education)
                }
                EducationOfferInteractor.Result.Completed -> {
                    viewState.showSuccessDialog()
                }
                is EducationOfferInteractor.Result.Failed,
                EducationOfferInteractor.Result.Unavailable -> {
                    viewState.hideError()
                }
                EducationOfferInteractor.Result.NotEligible -> {

                }
            }
            viewState.setButtonEnabled(true)
            viewState.showButtonState(ProgressButton.ButtonState.DefaultState)
        }
    }

    fun onOfferConfirmed() {
        presenterScope.launch {
            viewState.setButtonEnabled(true)
            viewState.showButtonState(ProgressButton.ButtonState.DefaultState)
            viewState.showEmpty()
        }
    }

    fun dismissOffer() {
        presenterScope.launch {
            viewState.setButtonEnabled(true)
            viewState.showButtonState(ProgressButton.ButtonState.DefaultState)
            viewState.showRetry()
        }
    }

    /**
     * requestStudentOffer launches its own job, so this outer coroutine finishes at once.
     */
    fun onRetryClicked() {
        presenterScope.launch {
            requestStudentOffer()
        }
    }

    fun onContinueClicked() {
        presenterScope.launch {
            // Example: after onRetryClicked has run, state is ObtainFreeTrialSubscription and
            // Continue retries activation; after onObtainFreeTrial it is LinkGitHubStudentAccount
            // and Continue queries the education offer again.
            when (state) {
                OfferStep.LinkGitHubStudentAccount -> requestEducationOffer()
                OfferStep.ObtainFreeTrialSubscription -> requestStudentOffer()
            }
        }
    }

    /**
     * Lists the two steps that state can hold; the when in onContinueClicked covers both with no
     * else branch.
     */
    private sealed class OfferStep {
        data object LinkGitHubStudentAccount : OfferStep()
        data object ObtainFreeTrialSubscription : OfferStep()
    }
}
