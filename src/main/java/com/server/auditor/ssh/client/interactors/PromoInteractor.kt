package com.server.auditor.ssh.client.interactors

import app.assist.PromoEmailSender
import app.assist.PromoEmailSender.PromoEmailResult

/**
 * The quick import's desktop promo: continuing asks the cloud to email the account the desktop
 * app's link, and tells [callbacks] how it went.
 */
class PromoInteractor(
    private val promoEmailSender: PromoEmailSender,
    private val callbacks: PromoCallbacks,
) {

    interface PromoCallbacks {
        fun showError(errorMessage: String)
        fun onDismiss()
        fun onFinish()
        fun onStepChanged(step: Int)
        fun onHide()
    }

    suspend fun handleContinue() {
        when (val result = promoEmailSender.sendPromoEmail()) {
            PromoEmailResult.SuccessResult -> callbacks.onFinish()
            is PromoEmailResult.FailedResult -> callbacks.showError(result.message)
            is PromoEmailResult.ThrottlingErrorResult -> callbacks.showError("Too many requests. Try again in ${result.seconds} s.")
            PromoEmailResult.NetworkErrorResult -> callbacks.showError("No connection. Check your network and try again.")
            else -> callbacks.showError("Could not send the link. Sign in and try again.")
        }
    }
}
