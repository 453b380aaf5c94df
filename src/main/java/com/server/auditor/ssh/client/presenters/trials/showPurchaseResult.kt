/*
 * Maps a trial purchase result to a single view call on the presenter's view state, so that
 * succeeded, failed, pending and canceled results each show a different element.
 */
package com.server.auditor.ssh.client.presenters.trials

import com.server.auditor.ssh.client.adapters.PurchaseCanceled
import com.server.auditor.ssh.client.adapters.PurchaseFailed
import com.server.auditor.ssh.client.adapters.PurchasePending
import com.server.auditor.ssh.client.adapters.PurchaseSucceeded
import com.server.auditor.ssh.client.adapters.TrialPurchaseResult

internal suspend fun EndOfTrialScreenPresenter.showPurchaseResult(action: TrialPurchaseResult) {
    when (action) {
        is PurchaseSucceeded -> {
            viewState.showCancel()
        }

        is PurchaseFailed -> {
            viewState.showPrivacy()
        }

        is PurchasePending -> {
            viewState.showProgressDialog()
        }

        is PurchaseCanceled -> {
            viewState.showTerms()
        }

        else -> viewState.showSubscribeButton()
    }
}
