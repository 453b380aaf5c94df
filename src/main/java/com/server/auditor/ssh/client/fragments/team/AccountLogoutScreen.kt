/*
 * Shows a progress spinner while a coroutine builds the logout use case from service-locator parts
 * and runs it on the IO dispatcher. When that returns, the coroutine clears the local session and
 * finishes the hosting activity with RESULT_OK. It runs in the view's lifecycle scope, so if the
 * view goes away first, the remaining steps don't run.
 */
package com.server.auditor.ssh.client.fragments.team

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.assist.LogoutApiRequestRepository
import app.assist.LogoutServiceWatchRepository
import app.biometric.LogoutUseCase
import app.di.ServiceLocator
import app.lock.SessionCleaner
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.app.TermiusStorage
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The logout flow's screen: ends the session at the service and on this device (as the master
 * password flow's logout does), then closes the flow's activity.
 */
class AccountLogoutScreen : Fragment() {

    /**
     * The view is only a progress indicator; nothing here takes input, and the coroutine in
     * onViewCreated drives the screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            val factory = ServiceLocator.syncApiClientFactory
            val logoutUseCase = LogoutUseCase(
                LogoutServiceWatchRepository(factory, ServiceLocator.ioDispatcher),
                TermiusStorage.getInstance().insensitiveKeyValueRepository,
                LogoutApiRequestRepository(factory, ServiceLocator.ioDispatcher),
                Logger,
            )
            // The call is awaited, so the local cleanup below starts only after it returns; an
            // exception from it skips every step that follows.
            withContext(ServiceLocator.ioDispatcher) { logoutUseCase.logout() }
            // The application context is used because the activity is finished right after this.
            SessionCleaner.logout(TermiusApplication.getAppContext())
            // The result is set before finish() so the caller receives RESULT_OK when the activity
            // closes.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }
}
