/*
 * Moxy presenter that has its FlowView build its views on first attach and, when reset, closes the
 * flow with the code -1.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.contracts.FlowView
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class EnabledOpenAiPresenter : MvpPresenter<FlowView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
    }

    fun resetViewState() {
        presenterScope.launch {
            viewState.closeFlow(-1)
        }
    }

    fun onDismiss() {}

}
