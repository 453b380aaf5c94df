/*
 * Builds a fixed list of two-factor providers and passes the user's choice, with analytics, to a
 * Moxy view state. On first attach it logs the screen and shows progress. loadProviders hands the
 * list to showSessions. selectProvider logs the id and forwards it, with the constructor's action,
 * to showSessionUpdate. onNoProviderSelected only hides progress. Each view call runs in a
 * presenterScope coroutine.
 */
package com.server.auditor.ssh.client.presenters.totp

import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.ChooseTwoFactorProviderView
import com.server.auditor.ssh.client.models.TwoFactorProvider
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

class ChooseTwoFactorProviderPresenter(private val action: String) : MvpPresenter<ChooseTwoFactorProviderView>() {

    private val analytics: Analytics = Analytics.getInstance()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            analytics.logScreenOpened()
            viewState.showProgress()
        }
    }

    fun onNoProviderSelected() {
        presenterScope.launch {
           viewState.hideProgress()
        }
    }

    /**
     * The id is forwarded without checking, so any Long reaches both analytics and the view.
     */
    fun selectProvider(id: Long) {
        presenterScope.launch {
            analytics.logProviderSelected(id)
            viewState.showSessionUpdate(action, id)
        }
    }

    fun loadProviders() {
        presenterScope.launch {
            viewState.showSessions(buildProviders())
        }
    }

    /**
     * A new list is built on each call, with TOTP at id 0 first and Authy at id 1 second.
     */
    private fun buildProviders(): MutableList<TwoFactorProvider> {
        val items = mutableListOf<TwoFactorProvider>()
        val totp = TwoFactorProvider(
            0L,
            R.drawable.ic_totp,
            R.string.two_factor_provider_totp_name,
            R.string.two_factor_provider_totp_description
        )
        val authy = TwoFactorProvider(
            1L,
            R.drawable.ic_authy_red,
            R.string.two_factor_provider_authy_name,
            R.string.two_factor_provider_authy_description
        )
        items.add(totp)
        items.add(authy)
        return items
    }


}
