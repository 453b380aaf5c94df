/*
 * Drives a three-question survey that ends in either a free-trial request or leaving the offer
 * flow. Each answer is kept in a survey stage object and shown as a progress bar at 0 or 100. A
 * completed third answer starts the user-type check, which also reads the stored app-usage answer.
 * Starter users who picked education see the student screen, other Starter users start the trial
 * request, and every other type clears the offer-needed flag and finishes. A shared job field lets
 * only one trial request run at a time.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurvey
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyAppUsageType
import com.server.auditor.ssh.client.contracts.IntroductoryOfferSurveyView
import com.server.auditor.ssh.client.interactors.AccountAccessInteractor
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.interactors.StudentOfferInteractor
import com.server.auditor.ssh.client.models.UserType
import com.server.auditor.ssh.client.synchronization.SyncServiceHelper
import com.server.auditor.ssh.client.utils.analytics.Analytics
import com.server.auditor.ssh.client.utils.analytics.Avo
import jsonstore.KeyValueJsonStore
import app.di.KeyValueRepository
import app.di.RepositoryProvider
import app.di.ServiceLocator
import usertype.UserTypeInteractor
import app.team.sync.IndividualTrialRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope
import teamdeactivation.SyncStatusStorage

class IntroductoryOfferSurveyScreenPresenter : MvpPresenter<IntroductoryOfferSurveyView>() {

    companion object

    /**
     * Non-null while a trial request runs; launchTrialFlow checks it and the request clears it
     * when it ends.
     */
    private var surveyJob: Job? = null
    /**
     * Holds the latest answer to each question; only the app-usage answer is read back, by
     * processUserType.
     */
    private val stage = IntroductoryOfferSurveyStage()

    private val termiusStorage = TermiusStorage.getInstance()
    private val analytics = Analytics.getInstance()
    private val syncServiceHelper: SyncServiceHelper = RepositoryProvider.getInstance().syncServiceHelper

    private val trialOfferInteractor: StudentOfferInteractor
    private val storageInteractor: IntroductoryOfferFlowStorage
    private val insensitiveKeyValueRepository: KeyValueRepository
    private val userTypeUseCase: UserTypeInteractor

    /**
     * Builds the trial and user-type collaborators from the service locator; the sync-status
     * storage and the JSON store share one insensitive key-value repository.
     */
    init {
        val serviceLocator = ServiceLocator

        val individualTrialRepository = IndividualTrialRepository(
            serviceLocator.syncApiClientFactory,
            serviceLocator.ioDispatcher
        )
        trialOfferInteractor = StudentOfferInteractor(individualTrialRepository)
        storageInteractor = IntroductoryOfferFlowStorage(termiusStorage)
        insensitiveKeyValueRepository = termiusStorage.getInsensitiveKeyValueRepository()
        userTypeUseCase = UserTypeInteractor(
            termiusStorage,
            serviceLocator.profileStore,
            SyncStatusStorage(insensitiveKeyValueRepository),
            KeyValueJsonStore(insensitiveKeyValueRepository, serviceLocator.jsonSerializer),
            AccountAccessInteractor(serviceLocator.profileStore)
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.observeResults()
    }

    /**
     * Runs on every attach, unlike onFirstViewAttach, so a recreated view gets its three bar
     * maxima of 100 again.
     */
    override fun attachView(view: IntroductoryOfferSurveyView?) {
        super.attachView(view)
        viewState.setFirstMax(100)
        viewState.setSecondMax(100)
        viewState.setThirdMax(100)
    }

    fun onAppUsageSelected(selectedAppUsageType: IntroductoryOfferSurvey.AppUsageType) {
        presenterScope.launch {
            stage.setAppUsage(selectedAppUsageType)
            // Progress is all or nothing: a completed answer fills the first bar to 100, and any
            // other answer leaves it at 0.
            viewState.setFirstProgress(if (selectedAppUsageType.isCompleted) 100 else 0)
        }
    }

    fun onBackClicked() {
        presenterScope.launch {
            viewState.navigateBack()
        }
    }

    fun onManageDevicesSelected(selectedManageDevices: IntroductoryOfferSurvey.ManageDevices) {
        presenterScope.launch {
            stage.setManageDevices(selectedManageDevices)
            viewState.setSecondProgress(if (selectedManageDevices.isCompleted) 100 else 0)
        }
    }

    fun onNeededToolsSelected(selectedNeededTools: IntroductoryOfferSurvey.NeededTools) {
        presenterScope.launch {
            stage.setNeededTools(selectedNeededTools)

            // An incomplete answer empties the third bar and stops here, so the user type is
            // looked up only once the last question is answered.
            if (!selectedNeededTools.isCompleted) {
                viewState.setThirdProgress(0)
                return@launch
            }

            processUserType()
        }
    }

    fun onSurveyFinished() {
        presenterScope.launch {
            launchTrialFlow()
        }
    }

    /**
     * Fills the third bar, waits 700 ms, then reads the user type and routes the user. For
     * example, an Education answer from a Starter user shows the student screen, while any other
     * answer from a Starter user requests a trial.
     */
    private suspend fun processUserType() {
        viewState.setThirdProgress(100)
        delay(700L)
        val isUsedForEducation =
            stage.getAppUsage().selectedType is IntroductoryOfferSurveyAppUsageType.Education
        val userType = userTypeUseCase.getUserType()
        // Only Starter users go on to the offer; every other user type leaves the flow
        when (userType) {
            is UserType.Pro,
            is UserType.ProTrial,
            is UserType.TeamMember,
            is UserType.TeamOwner,
            is UserType.BusinessTeamMember,
            is UserType.BusinessTeamOwner,
            is UserType.BusinessTrialOwner,
            is UserType.TrialWithPro,
            is UserType.GitHubStudent,
            is UserType.GitHubTeacher,
            is UserType.Enterprise,
            UserType.Undefined -> {
                // Marks the offer as no longer needed in storage before closing the screen with a
                // result.
                storageInteractor.setIntroductoryOfferNeeded(false)
                viewState.finishWithResult()
            }
            is UserType.Starter -> {
                if (isUsedForEducation) {
                    viewState.showFreeForStudentsScreen()
                } else {
                    launchTrialFlow()
                }
            }
        }
    }

    /**
     * Starts at most one trial request at a time; a survey finish or a second selection while a
     * request runs returns at once.
     */
    private fun launchTrialFlow() {
        // A trial request is already running
        if (surveyJob != null) return

        surveyJob = presenterScope.launch {
            viewState.showProcessing()

            // Each of the four results leads to a different screen; Declined also clears the
            // offer-needed flag.
            when (trialOfferInteractor.activateFreeTrial()) {
                StudentOfferInteractor.Result.Success -> {
                    syncServiceHelper.startProfileAndBulkSync()
                    // The username is null when no API key is stored; the other arguments are
                    // fixed for this onboarding path.
                    analytics.sendTrialStartedEvent(
                        termiusStorage.getApiKey()?.username,
                        Avo.From.SEGMENTATION_ONBOARDING,
                        Avo.AuthMethod.EMAIL,
                        false,
                        "14"
                    )
                    viewState.showGranted(IntroductoryOfferGranted.FreeTrial)
                }
                StudentOfferInteractor.Result.Declined -> {
                    storageInteractor.setIntroductoryOfferNeeded(false)
                    viewState.finishWithResult()
                }
                StudentOfferInteractor.Result.Unavailable -> viewState.showServiceUnavailableScreen()
                StudentOfferInteractor.Result.Failed -> viewState.showNetworkErrorScreen()
            }

            // Processing is hidden whichever result came back, and clearing the job afterwards
            // lets a later call, such as after an error screen, start a new request.
            viewState.hideProcessing()
            surveyJob = null
        }
    }

    /**
     * Mutable holder for the survey answers, each starting from its type's default constructor; it
     * lives as long as the presenter.
     */
    data class IntroductoryOfferSurveyStage(
        private var appUsage: IntroductoryOfferSurvey.AppUsageType = IntroductoryOfferSurvey.AppUsageType(),
        private var manageDevices: IntroductoryOfferSurvey.ManageDevices = IntroductoryOfferSurvey.ManageDevices(),
        private var neededTools: IntroductoryOfferSurvey.NeededTools = IntroductoryOfferSurvey.NeededTools()
    ) {
        fun getAppUsage() = appUsage

        fun setAppUsage(appUsage: IntroductoryOfferSurvey.AppUsageType) {
            this.appUsage = appUsage
        }

        fun setManageDevices(manageDevices: IntroductoryOfferSurvey.ManageDevices) {
            this.manageDevices = manageDevices
        }

        fun setNeededTools(neededTools: IntroductoryOfferSurvey.NeededTools) {
            this.neededTools = neededTools
        }
    }
}
