/*
 * Relays the identity list loader's result to the edit presenter's view as an operation failure or
 * success message.
 */
package com.server.auditor.ssh.client.presenters.sshkey

import identities.IdentityListLoader
import kotlinx.coroutines.launch
import moxy.presenterScope

internal class KeyOperationCallback(
    private val presenter: EditSshKeyPresenter,
) : IdentityListLoader.IdentityListCallback {

    override fun onFailure() {
        // Launching in presenterScope ties the view call to the presenter's lifetime instead of
        // running it directly on the caller.
        presenter.presenterScope.launch {
            presenter.viewState.showOperationFailed()
        }
    }

    override fun onSuccess() {
        presenter.presenterScope.launch {
            presenter.viewState.showOperationSucceeded()
        }
    }
}
