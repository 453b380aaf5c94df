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
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.snippets.SnippetVariablesInteractor
import com.server.auditor.ssh.client.presenters.connection.NewConnectionFlowPresenter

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

/**
 * The state of the connection flow dialog: it takes the requests the connection (SshOptions)
 * sends through the connection flow manager and turns each into the step the dialog shows.
 */
class NewConnectionFlowViewModel : ViewModel() {
    private val connectionFlowManager = AppComponents.getConnectionFlowManager()

    var args = NewConnectionFlowArgs()

    val connectionFlowStepLiveData = MutableLiveData<ConnectionFlowStep>(ConnectionFlowStep.Hidden)
    val presenter = NewConnectionFlowPresenter(connectionFlowStepLiveData)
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
        presenter.request = request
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
            "action_prompt_yes_no" -> ConnectionFlowStep.FingerprintPrompt(
                request.sshOptions.host.orEmpty(), request.sshOptions.port, message
            )
            "action_prompt_password" -> ConnectionFlowStep.PasswordPrompt(message, type)
            "action_prompt_passphrase" -> ConnectionFlowStep.PassphrasePrompt(message)
            "action_prompt_username" -> ConnectionFlowStep.IdentityPrompt(type ?: ConnectionType.ssh)
            "action_prompt_connection_type" -> request.sshOptions.connection.let {
                ConnectionFlowStep.ConnectionTypePrompt(it.safeSshProperties.port, it.safeTelnetProperties.port)
            }
            "action_prompt_keyboard_interactive" -> ConnectionFlowStep.InteractivePrompt(message)
            "action_prompt_ssh_key_interactive" -> ConnectionFlowStep.KeyPrompt(message)
            "action_prompt_biometric_auth" -> ConnectionFlowStep.BiometricApproval
            "action_prompt_web_authn_auth" -> ConnectionFlowStep.BiometricPrompt(message)
            "action_prompt_snippet_variables" -> snippetStep(request)
            "action_prompt_host_chain" -> ConnectionFlowStep.Pending(type)
            "action_success" -> ConnectionFlowStep.Completed
            "action_failed" -> ConnectionFlowStep.Ready(message)
            else -> ConnectionFlowStep.Waiting(message)
        }
    }

    /** The host's startup snippet, which uses variables that a free plan can't fill in. */
    private fun snippetStep(request: InfoActivityRequest): ConnectionFlowStep {
        val snippet = request.sshOptions?.connection?.let { it.sshProperties?.startupSnippet ?: it.localProperties?.startupSnippet }
        val variable = SnippetVariablesInteractor(TermiusStorage.getInstance())
            .parseVariables(snippet?.scriptStructure).firstOrNull()?.content.orEmpty()
        val script = snippet?.script.orEmpty()
        return ConnectionFlowStep.HostSnippetStep(variable, script, script, null)
    }

    /**
     * The ready state's button (on the main thread): the flow is over; the dialog closes. Dismissed is
     * set at once, as a posted value would be replaced by the Closed posted after it.
     */
    fun onContinueFlowClick() {
        connectionFlowStepLiveData.value = ConnectionFlowStep.Dismissed
        publishConnectionFlowClosed()
    }

    /** The dialog went away: the flow is idle again and takes no more requests here. */
    fun publishConnectionFlowClosed() {
        presenter.onFlowClosed()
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
