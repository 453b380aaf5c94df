/*
 * Moxy presenter for a prototype connection screen that turns each call into one command on
 * AuthStepsView, adding step rows and switching progress state. Commands go through viewState, so
 * Moxy delivers them to whichever views are attached.
 */
package com.server.auditor.ssh.client.debug

import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class ConnectionProgressPrototypePresenter :
    MvpPresenter<AuthStepsView>() {

    fun showConnecting() {
            // Runs in presenterScope, which Moxy cancels when the presenter is destroyed.
            presenterScope.launch {
                viewState.addFingerprintStep()
            }
    }

    fun showConnected() {
        presenterScope.launch {
            viewState.addIdentityStep()
        }
    }

    fun showInteractiveStep() {
        presenterScope.launch {
            viewState.addInteractiveStep()
        }
    }

    /**
     * Moxy calls this once, when the first view attaches.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initViews()
    }

    fun showProgressHidden() {
        presenterScope.launch {
            viewState.addKeyStep()
        }
    }


    fun showRetry() {
        presenterScope.launch {
            viewState.addPasswordStep()
        }
    }

    fun showError() {
        presenterScope.launch {
            viewState.hideProgress()
        }

    }

    fun showFailed() {

        presenterScope.launch {
            viewState.markFailed()
        }
    }

    /**
     * showSuccess only shows progress; marking success happens in showCancel.
     */
    fun showSuccess() {
        presenterScope.launch {
            viewState.showProgress()
        }
    }

    fun showCancel() {
        presenterScope.launch {
            viewState.markSuccess()
        }

    }

}
