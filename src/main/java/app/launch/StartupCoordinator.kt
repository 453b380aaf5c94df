/*
 * Sets up app-wide startup work when start() is called from the activity. It first launches a
 * lifecycle-scoped coroutine that clears the key cache and registers four completion providers on
 * the library initializer singleton. It then adds two activity-bound observers: one on the login
 * result and one on an introductory-offer preference. Each call to start adds another pair of
 * observers.
 */
package app.launch

import androidx.lifecycle.Observer
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.AuthInteractor
import com.server.auditor.ssh.client.interactors.IntroductoryOfferFlowStorage
import com.server.auditor.ssh.client.navigation.MainActivity
import da.LibraryInitializer
import di.CoroutineHelper
import kotlinx.coroutines.Dispatchers
import app.di.KeyValueRepository
import app.di.ServiceLocator
import kotlinx.coroutines.withContext
import app.keys2.KeyCache
import terminal.autocomplete.LocalCommandsProvider
import terminal.autocomplete.RemoteCommandsProvider
import terminal.autocomplete.ShellCompletionProvider
import terminal.autocomplete.SnippetCompletionProvider

/**
 * Initializes the autocomplete providers in a coroutine and reacts to login
 * results and to the introductory offer flag.
 */
class StartupCoordinator(private val mainActivity: MainActivity) {

    private val keyValueRepository: KeyValueRepository = TermiusStorage.getInstance()
        .insensitiveKeyValueRepository
    private val authInteractor: AuthInteractor = AuthInteractor(
        TermiusStorage.getInstance(),
        keyValueRepository
    )

    /**
     * Fills the initializer's provider slots from each provider's singleton. The two non-null
     * assertions throw inside the coroutine if either getInstance returns null.
     */
    private fun initApiProviders() {
        val initializer = LibraryInitializer.getInstance()
        initializer.snippetProvider = SnippetCompletionProvider.getInstance()
        initializer.shellProvider = ShellCompletionProvider.getInstance()
        initializer.localProvider = LocalCommandsProvider.getInstance()!!
        initializer.remoteProvider = RemoteCommandsProvider.getInstance()!!
    }

    fun start() {
        CoroutineHelper.launchInLifecycleScope(mainActivity) {
            // The cache clear and provider setup run on the dispatcher from Dispatchers.getDefault(), not the main
            // thread, and inside the lifecycle scope, so they are cancelled if the activity is
            // destroyed first.
            withContext(Dispatchers.Default) {
                KeyCache.clearCache()
                initApiProviders()
            }
        }

        // Only the exact string "success" reacts. The interactor's onLoginSuccess runs before the
        // activity's own callback, and other results are ignored.
        TermiusStorage.getInstance().loginResult
            .observe(mainActivity, Observer { authResult: String ->
                if ("success" == authResult) {
                    authInteractor.onLoginSuccess(mainActivity)
                    mainActivity.onLoginSucceeded()
                }
            })

        // The preference defaults to false when unset, so the offer stays hidden until the flag is
        // written as true.
        ServiceLocator.profileStore.booleanPreference(
            "IS_NEED_SHOW_INTRODUCTORY_OFFER_FLOW",
            false
        )
            .observe(mainActivity, Observer {
                // Both the storage check and the preference must be true; for example, the flag
                // true but shouldShowOffer false shows nothing.
                if (TermiusStorage.getInstance().shouldShowOffer() && it) {
                    IntroductoryOfferFlowStorage.companion.showIntroductoryOfferFlow(mainActivity)
                }
            })
    }
}
