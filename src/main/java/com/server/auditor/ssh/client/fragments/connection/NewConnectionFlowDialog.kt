/*
 * Shows a connection flow's progress in a dialog and passes the user's choices back to a view
 * model shared with the hosting activity. The view model is fetched in onAttach, and every later
 * callback relies on it. onCreateView builds the switches presenter, and onViewCreated binds the
 * step view and the ready-state buttons, then registers the observers in observeSequence. One-shot
 * events are read through their content-if-not-handled accessors so each is acted on once, while
 * steps, switches and progress update the view on every change. The activity is finished on a
 * Dismissed step or on a start-over signal.
 */
package com.server.auditor.ssh.client.fragments.connection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.valmenex.termius.libtermius.wrappers.NewConnectionFlowQueue
import com.valmenex.termius.libtermius.wrappers.TypeOfCurrentConnection
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.fragments.connection.INewConnectionFlow.ConnectionFlowStep

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dialog that represents connection flow.
 */
class NewConnectionFlowDialog : DialogFragment(), INewConnectionFlow {

    /**
     * Scoped to the activity rather than the fragment, so a recreated dialog reuses the same flow
     * state. It is assigned in onAttach, before any view or destroy callback reads it.
     */
    private lateinit var viewModel: NewConnectionFlowViewModel

    /**
     * Built from the inflated view in onCreateView and replaced whenever the view is recreated.
     */
    private lateinit var switchesPresenter: ConnectionFlowViewSwitchesPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(requireActivity())[NewConnectionFlowViewModel::class.java]
    }

    override fun onDestroy() {
        super.onDestroy()
        // The closed signal is skipped while a deferred connection event is pending, so a dialog
        // torn down mid-hand-off does not report the flow as closed, and while the activity is only
        // recreated (rotation), as the restored dialog goes on with the flow.
        if (!viewModel.hasDeferredConnectionEvent && activity?.isChangingConfigurations != true) {
            viewModel.publishConnectionFlowClosed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_connection_progress, container, false)
        // Must be set before observeSequence registers updateSwitches, which reads this field.
        switchesPresenter = ConnectionFlowViewSwitchesPresenter(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter belongs to the view model, so it is attached again to the new step view
        // each time the dialog's view is recreated.
        viewModel.presenter.attach(view.findViewById(R.id.connection_flow_step))
        // Bound to the view lifecycle, so this observer goes away with the view. A Dismissed step
        // is rendered first and then finishes the hosting activity.
        viewModel.connectionFlowStepLiveData.observe(viewLifecycleOwner) { step ->
            viewModel.presenter.showStep(step)
            if (step is ConnectionFlowStep.Dismissed) activity?.finish()
        }
        // The frame's ready-state buttons: OK runs the ready state's action, Cancel ends the flow;
        // OK takes the ready state's label (its message shows in the step's own view).
        val action = view.findViewById<android.widget.Button>(R.id.connection_flow_action)
        // Both button lookups are null-safe, so if the layout lacks either id, that button is left
        // unwired.
        action?.setOnClickListener { viewModel.presenter.onHostClick() }
        view.findViewById<View>(R.id.connection_flow_action_alt)?.setOnClickListener { viewModel.onContinueFlowClick() }
        // Keeps the OK label matched to the presenter's latest ready message.
        viewModel.presenter.readyMessage.observe(viewLifecycleOwner) { action?.setText(it.buttonLabel) }
        observeSequence()
    }

    override fun observeSequence() {
        with(viewModel) {
            // Step changes drive the icon here, separately from the step rendering bound in
            // onViewCreated.
            connectionFlowStepLiveData.observe(this@NewConnectionFlowDialog, ::updateIcon)

            connectionFlowSwitches.observe(this@NewConnectionFlowDialog, ::updateSwitches)

            // The three ready-style events differ only in the handlers given to the presenter:
            // here it gets continue-flow plus runAction, for the dismissed erase message runAction
            // plus runActionAlt, and for the closed erase message runAction alone.
            readyMessageAndButtonLiveData.observe(this@NewConnectionFlowDialog) {
                it.contentIfNotHandled?.let { messageAndButton ->
                    presenter.showReadyState(
                        requireContext(),
                        messageAndButton,
                        { viewModel.onContinueFlowClick() },
                        ::runAction
                    )
                }
            }

            dismissedEraseMessageLiveData.observe(this@NewConnectionFlowDialog) {
                it.contentIfNotHandled?.let { messageAndButton ->
                    presenter.showReadyState(
                        requireContext(),
                        messageAndButton,
                        ::runAction,
                        ::runActionAlt
                    )
                }
            }

            closedEraseMessageLiveData.observe(this@NewConnectionFlowDialog) {
                it.contentIfNotHandled?.let { messageAndButton ->
                    presenter.showReadyState(
                        requireContext(),
                        messageAndButton,
                        ::runAction
                    )
                }
            }

            inProgressLiveData.observe(this@NewConnectionFlowDialog, ::toggleProgress)

            startOverSignalEvent.observe(this@NewConnectionFlowDialog) {
                // The start-over payload is the connection type that finishOnStartOver stores
                // before the activity closes.
                it.getContentIfNotHandled()?.let { connectionType ->
                    finishOnStartOver(connectionType)
                }
            }

            identityConfigurationStepRequiredEvent.observe(this@NewConnectionFlowDialog) {
                // A null payload, meaning the event was already handled, returns from the observer
                // without opening the identity dialog.
                val hasBiometricKeys = it.getContentIfNotHandled() ?: return@observe
                // Hides progress before handing over to the identity configuration dialog. That
                // dialog is shown on the activity's fragment manager, not on this fragment's child
                // manager.
                presenter.hideProgress()

                // The host comes from the view model's args inside the with block. The connection
                // type is read from the current step and is null when no step is set.
                val dialog = TransitionToIdentityConfigurationDialog.getInstance(
                    args.host,
                    viewModel.currentStep.value?.connectionType,
                    hasBiometricKeys ?: false,
                )

                dialog.show(
                    requireActivity().supportFragmentManager,
                    TransitionToIdentityConfigurationDialog.TAG
                )
            }

            connectionSessionLauncherEvent.observe(this@NewConnectionFlowDialog) {
                it.contentIfNotHandled?.let { sessionLauncher ->
                    lifecycleScope.launch(Dispatchers.IO) {
                        TabNavigationService.launch(
                            requireActivity(),
                            sessionLauncher,
                            viewModel.args.host,
                            viewModel.args.entityName,
                        )
                    }
                }
            }

            callBillingScreenBus.observe(this@NewConnectionFlowDialog) {
                // An already-handled event returns early; otherwise its payload is passed to
                // RouterWrapper.
                RouterWrapper(requireContext())(it.contentIfNotHandled ?: return@observe)
            }
        }
    }

    /**
     * Each step kind maps to one drawable or to no change. For example, KeyPrompt and
     * PassphrasePrompt share the key icon, IdentityPrompt and ConnectionTypePrompt share the
     * identity icon, and both biometric steps share the approval icon. Ready uses whatever icon
     * the presenter picks.
     */
    private fun updateIcon(connectionFlowStep: ConnectionFlowStep) {
        // Runs in the lifecycle scope, so an icon change still pending when the fragment is
        // destroyed is dropped.
        lifecycleScope.launch {
            when (connectionFlowStep) {
                is ConnectionFlowStep.Hidden,
                is ConnectionFlowStep.Dismissed,
                is ConnectionFlowStep.Completed,
                is ConnectionFlowStep.Closed -> {
                    Unit // No icon change for these steps
                }
                is ConnectionFlowStep.Ready -> {
                    showIcon(viewModel.presenter.stepIcon())
                }
                is ConnectionFlowStep.Pending,
                ConnectionFlowStep.Started -> Unit

                is ConnectionFlowStep.FingerprintPrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_fingerprint))
                }

                is ConnectionFlowStep.InteractivePrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_interactive))
                }

                is ConnectionFlowStep.PasswordPrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_password))
                }

                is ConnectionFlowStep.KeyPrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_key))
                }

                is ConnectionFlowStep.PassphrasePrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_key))
                }

                is ConnectionFlowStep.IdentityPrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_identity))
                }

                is ConnectionFlowStep.ConnectionTypePrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_identity))
                }

                is ConnectionFlowStep.HostSnippetStep -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_connection_snippet_icon))
                }
                is ConnectionFlowStep.Waiting -> Unit

                ConnectionFlowStep.BiometricApproval -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_approve_biometric))
                }

                is ConnectionFlowStep.BiometricPrompt -> {
                    showIcon(viewModel.presenter.iconResource(R.drawable.ic_approve_biometric))
                }
            }
        }
    }

    /**
     * Acts only while no progress is shown. Because of this guard, setSwitches always receives
     * false for isInProgress. The update is posted through the presenter rather than applied
     * straight away.
     */
    private fun updateSwitches(isInProgress: Boolean, isAllowedToModify: Boolean, isReadyState: Boolean) {
        lifecycleScope.launch {
            if (!isInProgress) {
                viewModel.presenter.postRunnable {
                    switchesPresenter.setSwitches(
                        isReadyState,
                        isInProgress,
                        isAllowedToModify
                    )
                }
            }
        }
    }

    /**
     * Runs the callback in a lifecycle-scope coroutine, so it is skipped once the fragment's scope
     * has ended.
     */
    private fun runAction(callback: () -> Unit) {
        lifecycleScope.launch {
            callback()
        }
    }

    /**
     * Behaves the same as runAction. It is passed as the second handler for the dismissed erase
     * message.
     */
    private fun runActionAlt(callback: () -> Unit) {
        lifecycleScope.launch {
            callback()
        }
    }

    private fun finishOnStartOver(connectionType: TypeOfCurrentConnection) {
        lifecycleScope.launch {
            // The start-over type is stored on the shared queue singleton before the activity
            // finishes, so it outlives both this dialog and its activity.
            NewConnectionFlowQueue.INSTANCE.setStartOverConnectionType(connectionType)
            activity?.finish()
            // Closes with a fade-out exit animation and no enter animation.
            activity?.overridePendingTransition(0, R.anim.fadeout)
        }
    }

    /** A security key tapped over NFC while the flow waits for it. */
    fun handleNfcIntent(intent: android.content.Intent) {
        // Passes the intent unchanged to the view model, which must already have been set in
        // onAttach.
        viewModel.onNfcIntent(intent)
    }

    /**
     * Driven by inProgressLiveData: true shows the presenter's progress and false hides it, both
     * inside the lifecycle scope.
     */
    private fun toggleProgress(showProgress: Boolean) {
        lifecycleScope.launch {
            if (showProgress) {
                viewModel.presenter.showProgress()
            } else {
                viewModel.presenter.hideProgress()
            }
        }
    }
}
