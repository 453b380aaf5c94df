package com.server.auditor.ssh.client.presenters.connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import app.binding.BiometricStepBinding
import app.binding.ConnectionFlowBinding
import app.binding.FingerprintStepBinding
import app.binding.HostStepBinding
import app.binding.PasswordStepBinding
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.connection.BiometricStepView
import com.server.auditor.ssh.client.fragments.connection.ConnectionFlowFragmentView
import com.server.auditor.ssh.client.fragments.connection.FingerprintStepView
import com.server.auditor.ssh.client.fragments.connection.HostStepView
import com.server.auditor.ssh.client.fragments.connection.INewConnectionFlow.ConnectionFlowStep
import com.server.auditor.ssh.client.fragments.connection.MessageAndButton
import com.server.auditor.ssh.client.fragments.connection.PasswordStepView
import com.server.auditor.ssh.client.fragments.connection.StepView
import com.server.auditor.ssh.client.models.Identity
import com.server.auditor.ssh.client.models.connections.ConnectionType
import com.valmenex.termius.libtermius.wrappers.InfoActivityRequest
import com.valmenex.termius.libtermius.wrappers.options.SshOptions

/**
 * The connection flow dialog's steps: shows the view of the current step and hands what the
 * user answers (host key accepted, typed password, biometric result) to the connection that
 * asked, through the request's SshOptions result receiver.
 */
class NewConnectionFlowPresenter(private val steps: MutableLiveData<ConnectionFlowStep>) {
    val progressVisible = MutableLiveData(false)
    val readyMessage = MutableLiveData<MessageAndButton>()
    private var currentIcon = R.drawable.ic_connection_key

    /** The request the shown step answers. */
    var request: InfoActivityRequest? = null
        set(value) {
            field = value
            answered = false
        }

    /** Whether the shown request was answered (the connection goes on with the answer). */
    private var answered = false

    private var stepContainer: ViewGroup? = null
    private var stepView: StepView? = null
    private var readyAction: (() -> Unit)? = null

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
        readyAction = {
            (action as? () -> Unit)?.let { callback -> runAction?.invoke(callback) ?: callback() }
        }
        readyMessage.postValue(messageAndButton)
    }

    /** The dialog's frame where the step views go. */
    fun attach(container: ViewGroup?) {
        stepContainer = container
    }

    /** Puts the view of [step] in the dialog; steps without a view of their own clear it. */
    fun showStep(step: ConnectionFlowStep) {
        val container = stepContainer ?: return
        val inflater = LayoutInflater.from(container.context)
        container.removeAllViews()
        // Password and passphrase prompts are shown by the same one-field view as keyboard-interactive ones.
        val shown = when (step) {
            is ConnectionFlowStep.PasswordPrompt -> ConnectionFlowStep.InteractivePrompt(step.message)
            is ConnectionFlowStep.PassphrasePrompt -> ConnectionFlowStep.InteractivePrompt(step.message)
            else -> step
        }
        stepView = when (shown) {
            is ConnectionFlowStep.Ready -> HostStepView(HostStepBinding.inflate(inflater, container, true), this)
            is ConnectionFlowStep.FingerprintPrompt -> FingerprintStepView(FingerprintStepBinding.inflate(inflater, container, true), this)
            is ConnectionFlowStep.InteractivePrompt -> PasswordStepView(PasswordStepBinding.inflate(inflater, container, true), this)
            is ConnectionFlowStep.HostSnippetStep -> ConnectionFlowFragmentView(ConnectionFlowBinding.inflate(inflater, container, true), this)
            is ConnectionFlowStep.BiometricApproval -> BiometricStepView(BiometricStepBinding.inflate(inflater, container, true), this)
            is ConnectionFlowStep.ConnectionTypePrompt -> {
                showConnectionTypeChoice(container, shown)
                null
            }
            else -> null
        }
        stepView?.let {
            it.bindListeners()
            it.setEditVisible(false)
            it.showStep(shown)
        }
    }

    /** Sends [resultCode] (SshOptions.RESULT_CODE_*) to the connection; the flow waits again. */
    private fun answer(resultCode: Int, data: Bundle? = null) {
        val receiver = request?.sshOptions?.infoReceiver ?: return
        answered = true
        receiver.send(resultCode, data)
    }

    /** The dialog closed while a prompt still waited for its answer: the connection is cancelled. */
    fun onFlowClosed() {
        val action = request?.action ?: return
        if (!answered && action.startsWith("action_prompt")) {
            answer(SshOptions.RESULT_CODE_CLOSE_CANCELED_DIALOG)
        }
    }

    private fun proceed() {
        stepContainer?.removeAllViews()
        stepView = null
        steps.postValue(ConnectionFlowStep.Started)
        showProgress()
    }

    /** One button per type, SSH and Telnet; the picked one connects on the port the connection holds for it. */
    private fun showConnectionTypeChoice(container: ViewGroup, step: ConnectionFlowStep.ConnectionTypePrompt) {
        listOf(
            Triple(ConnectionType.ssh, step.sshPort, R.string.connection_flow_type_ssh),
            Triple(ConnectionType.telnet, step.telnetPort, R.string.connection_flow_type_telnet),
        ).forEach { (type, port, label) ->
            container.addView(Button(container.context).apply {
                setText(label)
                setOnClickListener { onConnectionTypeSelected(type, port) }
            })
        }
    }

    fun onConnectionTypeSelected(type: ConnectionType, port: Int) {
        answer(SshOptions.RESULT_CODE_CONNECTION_TYPE_SELECTED, Bundle().apply {
            putString(SshOptions.EXTRA_CONNECTION_TYPE, type.name)
            putInt(SshOptions.EXTRA_CONNECTION_PORT, port)
        })
        proceed()
    }

    fun onFingerprintAccepted() {
        answer(SshOptions.RESULT_CODE_ACCEPT_CONNECTION)
        proceed()
    }

    /** The typed secret goes to the prompt that asked: password, passphrase or keyboard-interactive. */
    fun onPasswordRevealed(value: String) {
        val action = request?.action
        when (action) {
            "action_prompt_password" ->
                answer(SshOptions.RESULT_CODE_SET_PASSWORD, Bundle().apply { putString(SshOptions.EXTRA_PASSWORD, value) })
            "action_prompt_passphrase" ->
                answer(SshOptions.RESULT_CODE_SET_PASSPHRASE, Bundle().apply { putString(SshOptions.EXTRA_PASSPHRASE, value) })
            else ->
                answer(SshOptions.RESULT_CODE_SET_KEYBOARD_INTERACTIVE, Bundle().apply { putString(SshOptions.EXTRA_PASSWORD, value) })
        }
        answer(SshOptions.RESULT_CODE_ACCEPT_CONNECTION)
        proceed()
    }

    /** Goes on without an answer: the prompt is declined. */
    fun onPasswordContinue() {
        answer(SshOptions.RESULT_CODE_DECLINE_CONNECTION)
        proceed()
    }

    /** Whether the shown request asks for the connection's user name. */
    fun asksForUsername(): Boolean = request?.action == "action_prompt_username"

    /** The user name the connection asked for: the connection starts again with it. */
    fun onUsernameEntered(username: String) {
        val identity = Identity(username, null, null, false)
        answer(SshOptions.RESULT_CODE_SET_USERNAME, Bundle().apply { putParcelable(SshOptions.EXTRA_IDENTITY, identity) })
        proceed()
    }

    fun onBiometricSucceeded() {
        answer(SshOptions.RESULT_CODE_ACCEPT_BIOMETRIC)
        proceed()
    }

    fun onBiometricError() {
        answer(SshOptions.RESULT_CODE_REJECT_BIOMETRIC)
        proceed()
    }

    /** The startup snippet's variables can't be filled here: it is skipped. */
    fun onNextClicked() {
        answer(SshOptions.RESULT_CODE_SNIPPET_VARIABLES_SKIPPED)
        proceed()
    }

    fun onHostStepShown() {
        hideProgress()
    }

    /** The ready state's button. */
    fun onHostClick() {
        readyAction?.invoke()
    }

    fun onEditHostClick() {
        readyAction?.invoke()
    }
}
