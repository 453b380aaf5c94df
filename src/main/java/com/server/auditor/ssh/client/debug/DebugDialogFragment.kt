/*
 * A full-screen dialog for driving the connection progress view by hand. Moxy's presenter runs it:
 * initViews, delivered through the view state, wires each button to a presenter call. The
 * presenter then answers with AuthStepsView calls, which this fragment turns into steps, marks or
 * visibility changes on the progress view. The binding exists only between onCreateView and
 * onDestroyView, so every view method goes through the nullable binding and does nothing while the
 * view is gone.
 */
package com.server.auditor.ssh.client.debug

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.binding.ConnectionProgressPrototypeBinding
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter

/**
 * The connection progress prototype, opened from the debug panel: its buttons add steps to the
 * progress view and mark the last one, through [ConnectionProgressPrototypePresenter].
 */
class DebugDialogFragment : MvpAppCompatDialogFragment(), AuthStepsView {

    private var binding: ConnectionProgressPrototypeBinding? = null
    private val presenter by moxyPresenter { ConnectionProgressPrototypePresenter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ConnectionProgressPrototypeBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onStart() {
        super.onStart()
        // This stretches the dialog's window to fill the screen. It runs on each start, after the
        // dialog and its window exist, which is why the safe calls are used.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // The binding is cleared before super so that any presenter callback arriving after this
        // point finds null and leaves the destroyed views alone.
        binding = null
        super.onDestroyView()
    }

    override fun initViews() {
        // If the view is already gone, this returns early and no listener is attached.
        val binding = binding ?: return
        binding.close.setOnClickListener { dismiss() }
        binding.addPasswordStep.setOnClickListener { presenter.showRetry() }
        binding.addIdentityStep.setOnClickListener { presenter.showConnected() }
        binding.addKeyStep.setOnClickListener { presenter.showProgressHidden() }
        binding.addFingerprintStep.setOnClickListener { presenter.showConnecting() }
        binding.addInteractiveStep.setOnClickListener { presenter.showInteractiveStep() }
        binding.markSuccessStep.setOnClickListener { presenter.showCancel() }
        binding.markFailedStep.setOnClickListener { presenter.showFailed() }
        binding.showProgress.setOnClickListener { presenter.showSuccess() }
        binding.hideProgress.setOnClickListener { presenter.showError() }
    }

    private fun addStep(button: Button) {
        // The new step's caption is the clicked button's own text, so renaming a button also
        // changes the step it adds.
        binding?.connectionProgressView?.addStep(button.text)
    }

    /**
     * When the binding is null, the let block yields null, and the elvis operator turns that into
     * Unit so the function still matches the interface.
     */
    override fun addPasswordStep() = binding?.let { addStep(it.addPasswordStep) } ?: Unit
    override fun addIdentityStep() = binding?.let { addStep(it.addIdentityStep) } ?: Unit
    override fun addKeyStep() = binding?.let { addStep(it.addKeyStep) } ?: Unit
    override fun addFingerprintStep() = binding?.let { addStep(it.addFingerprintStep) } ?: Unit
    override fun addInteractiveStep() = binding?.let { addStep(it.addInteractiveStep) } ?: Unit
    override fun markSuccess() { binding?.connectionProgressView?.markLastStep(true) }
    override fun markFailed() { binding?.connectionProgressView?.markLastStep(false) }
    override fun showProgress() { binding?.connectionProgressView?.visibility = View.VISIBLE }
    /**
     * INVISIBLE, unlike GONE, keeps the progress view's space in the layout while it is hidden.
     */
    override fun hideProgress() { binding?.connectionProgressView?.visibility = View.INVISIBLE }
}
