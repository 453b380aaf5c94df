/*
 * Handles the step after an introductory offer is granted. First attach sends the view an optional
 * error code, the granted offer, initialization, then an error-screen navigation, in that order;
 * showGrantedOffer clears the stored offer-needed flag and closes the flow with a code picked by
 * offer type.
 */
package com.server.auditor.ssh.client.presenters

import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted.Education
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted.FreeTrial
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted.Purchased
import com.server.auditor.ssh.client.contracts.LinkGitHubAccountOfferView
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class IntroductoryOfferCongratulationsPresenter(
    private val introductoryOfferGranted: IntroductoryOfferGranted
) : MvpPresenter<LinkGitHubAccountOfferView>() {
    private val storage = TermiusStorage.getInstance()
    private val offerInteractor = IntroductoryOfferFlowStorage(storage)

    companion object {}

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only FreeTrial maps to a non-null code (14); Education and Purchased give null.
        val errorCode = when (introductoryOfferGranted) {
            is FreeTrial -> 14
            Education, is Purchased -> null
        }

        viewState.showErrorMessage(errorCode)
        viewState.navigateToCongratulationsScreen(introductoryOfferGranted)
        viewState.initView()

        viewState.navigateToErrorScreen()
    }

    fun onCloseClicked() {

    }

    fun showGrantedOffer() {
        presenterScope.launch {
            offerInteractor.setIntroductoryOfferNeeded(false)

            // Purchased closes with 100, FreeTrial with 101, Education with 102; without an else
            // branch this when must cover every subtype to compile.
            val resultCode = when (introductoryOfferGranted) {
                Education -> 102
                FreeTrial -> 101
                is Purchased -> 100
            }

            viewState.closeFlowWithResult(resultCode)
        }
    }
}
