package com.server.auditor.ssh.client.fragments.connection

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.obleza.state.RequestTracker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.connection.INewConnectionFlow.ConnectionFlowStep
import com.server.auditor.ssh.client.models.Host
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest
import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import core.AppComponents

/** The host and name a connection flow was opened for. */
data class NewConnectionFlowArgs(val host: Host? = null, val entityName: String? = null)

/** A ready-state message and the label of the button that continues from it. */
data class MessageAndButton(val message: String, val buttonLabel: Int)

/** The session to show once its connection flow succeeded. */
data class SessionLauncher(val sessionId: Int, val isTerminalSession: Boolean)

/** The three switches of the dialog's controls: in progress, host editable, ready state. */
class ConnectionFlowSwitches {
    private val state = MutableLiveData(Triple(false, false, false))

    fun post(isInProgress: Boolean, isAllowedToModify: Boolean, isReadyState: Boolean) {
        state.postValue(Triple(isInProgress, isAllowedToModify, isReadyState))
    }

    fun observe(owner: LifecycleOwner, observer: (Boolean, Boolean, Boolean) -> Unit) {
        state.observe(owner) { observer(it.first, it.second, it.third) }
    }
}

/** What the dialog shows besides its step: progress and the icon of the step. */
class ConnectionFlowPresenter {
    val progressVisible = MutableLiveData(false)
    private var currentIcon = R.drawable.ic_connection_key

    fun stepIcon(): Int = currentIcon

    fun iconResource(iconRes: Int): Int {
        currentIcon = iconRes
        return iconRes
    }

    fun postRunnable(runnable: () -> Unit) {
        android.os.Handler(android.os.Looper.getMainLooper()).post(runnable)
    }

    fun showProgress() {
        progressVisible.postValue(true)
    }

    fun hideProgress() {
        progressVisible.postValue(false)
    }

    /**
     * The ready state: its message, and what its button does — either the flow's own action
     * (continue) run through [runAction], or an action the dialog runs itself.
     */
    fun showReadyState(
        context: android.content.Context,
        messageAndButton: MessageAndButton,
        action: Function<Unit>,
        runAction: ((() -> Unit) -> Unit)? = null,
    ) {
        hideProgress()
        readyMessage.postValue(messageAndButton)
    }

    val readyMessage = MutableLiveData<MessageAndButton>()
}

/**
 * The state of the connection flow dialog: it takes the requests the connection (SshOptions)
 * sends through the connection flow manager and turns each into the step the dialog shows.
 */
class NewConnectionFlowViewModel : ViewModel() {
    private val connectionFlowManager = AppComponents.getConnectionFlowManager()

    var args = NewConnectionFlowArgs()
    val presenter = ConnectionFlowPresenter()

    val connectionFlowStepLiveData = MutableLiveData<ConnectionFlowStep>(ConnectionFlowStep.Hidden)
    val currentStep: LiveData<ConnectionFlowStep> get() = connectionFlowStepLiveData
    val connectionFlowSwitches = ConnectionFlowSwitches()
    val readyMessageAndButtonLiveData = MutableLiveData<Event<MessageAndButton>>()
    val dismissedEraseMessageLiveData = MutableLiveData<Event<MessageAndButton>>()
    val closedEraseMessageLiveData = MutableLiveData<Event<MessageAndButton>>()
    val inProgressLiveData = MutableLiveData(true)
    val startOverSignalEvent = MutableLiveData<Event<TypeOfCurrentConnection>>()
    val identityConfigurationStepRequiredEvent = MutableLiveData<Event<Boolean>>()
    val connectionSessionLauncherEvent = MutableLiveData<Event<SessionLauncher>>()
    val callBillingScreenBus = MutableLiveData<Event<String>>()

    /** True while a finished connection is being handed to its screen; the dialog then closes quietly. */
    var hasDeferredConnectionEvent = false
        private set

    private var nfcIntent: Intent? = null

    init {
        connectionFlowManager.setListener { onRequest() }
        if (connectionFlowManager.getStatus() is RequestTracker.RequestStatus.InitiatedStatus) {
            onRequest()
        }
    }

    private fun onRequest() {
        val request = connectionFlowManager.getStatus().request ?: return
        connectionFlowManager.setStatus(RequestTracker.RequestStatus.PresentedStatus(request))
        val step = stepOf(request)
        connectionFlowStepLiveData.postValue(step)
        val isReady = step is ConnectionFlowStep.Ready
        val inProgress = step is ConnectionFlowStep.Started || step is ConnectionFlowStep.Pending
        inProgressLiveData.postValue(inProgress)
        connectionFlowSwitches.post(inProgress, !inProgress, isReady)
        when (step) {
            is ConnectionFlowStep.Ready ->
                readyMessageAndButtonLiveData.postValue(Event(MessageAndButton(step.message, android.R.string.ok)))
            is ConnectionFlowStep.IdentityPrompt ->
                identityConfigurationStepRequiredEvent.postValue(Event(false))
            is ConnectionFlowStep.Completed -> {
                hasDeferredConnectionEvent = true
                connectionSessionLauncherEvent.postValue(
                    Event(SessionLauncher(request.sshOptions.sessionId, request.isTerminalSession))
                )
            }
            else -> Unit
        }
    }

    private fun stepOf(request: InfoActivityRequest): ConnectionFlowStep {
        val message = request.message.orEmpty()
        val type = request.sshOptions?.connection?.type
        return when (request.action) {
            "action_prompt_yes_no" -> ConnectionFlowStep.FingerprintPrompt(message)
            "action_prompt_password" -> ConnectionFlowStep.PasswordPrompt(message, type)
            "action_prompt_passphrase" -> ConnectionFlowStep.PassphrasePrompt(message)
            "action_prompt_username", "action_prompt_connection_type" -> ConnectionFlowStep.IdentityPrompt(type ?: ConnectionType.ssh)
            "action_prompt_keyboard_interactive" -> ConnectionFlowStep.InteractivePrompt(message)
            "action_prompt_ssh_key_interactive" -> ConnectionFlowStep.KeyPrompt(message)
            "action_prompt_biometric_auth", "action_prompt_web_authn_auth" -> ConnectionFlowStep.BiometricPrompt(message)
            "action_prompt_snippet_variables" -> ConnectionFlowStep.HostSnippetStep(message)
            "action_prompt_host_chain" -> ConnectionFlowStep.Pending(type)
            "action_success" -> ConnectionFlowStep.Completed
            "action_failed" -> ConnectionFlowStep.Ready(message)
            else -> ConnectionFlowStep.Waiting(message)
        }
    }

    /** The ready state's button: the flow is over; the dialog closes. */
    fun onContinueFlowClick() {
        connectionFlowStepLiveData.postValue(ConnectionFlowStep.Dismissed)
        publishConnectionFlowClosed()
    }

    /** The dialog went away: the flow is idle again and takes no more requests here. */
    fun publishConnectionFlowClosed() {
        val status = connectionFlowManager.getStatus()
        if (status !is RequestTracker.RequestStatus.IdleStatus) {
            connectionFlowManager.setStatus(RequestTracker.RequestStatus.ResolvedStatus(status.request))
        }
        connectionFlowManager.clearListener()
        connectionFlowStepLiveData.postValue(ConnectionFlowStep.Closed)
    }

    /** A security key tapped over NFC while the flow waits for it. */
    fun onNfcIntent(intent: Intent) {
        nfcIntent = intent
    }

    fun getNfcIntent(): Intent? = nfcIntent

    override fun onCleared() {
        connectionFlowManager.clearListener()
    }
}
