/*
 * Routes in-app messages by URL: the migrate-to-new-crypto URL opens NewCryptoActivity and then
 * forwards the message to the host activity, and the kex URL queues the message for a grant-access
 * bottom sheet. Kex messages wait in pendingMessages, and a coroutine in kexJob shows the head of
 * the queue each time the activity is resumed, unless a suppression or blocking condition applies.
 * The dialogShown flag keeps the sheet to one at a time. The sheet's listener either forwards the
 * message to the activity or, on dismiss, drops it and restarts the loop so the next queued
 * message can appear.
 */
package navigation.inapp

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import app.assist.EncryptionMigrationWizardTracker
import app.di.ServiceLocator
import app.subscription.TrialStateChecker
import com.server.auditor.ssh.client.app.AppStorage
import com.server.auditor.ssh.client.fragments.GrantAccessBottomSheetDialogFragment
import com.server.auditor.ssh.client.fragments.editors.base.BaseEditorFragment
import com.server.auditor.ssh.client.interactors.survey.SurveyInteractor
import com.server.auditor.ssh.client.navigation.AuthFlowScreen
import com.server.auditor.ssh.client.navigation.ChangeEmail
import com.server.auditor.ssh.client.navigation.ChangePassword
import com.server.auditor.ssh.client.navigation.InAppMessage
import com.server.auditor.ssh.client.navigation.InAppMessageRouterActivity
import com.server.auditor.ssh.client.navigation.MasterPasswordEnterEmailScreen
import com.server.auditor.ssh.client.navigation.notifications.newcrypto.NewCryptoActivity
import com.server.auditor.ssh.client.navigation.totp.ChangeEmailRequireTwoFactorCode
import com.server.auditor.ssh.client.navigation.totp.ChangePasswordRequireTwoFactorCode
import com.server.auditor.ssh.client.navigation.totp.LoginRequireTwoFactorCode
import com.server.auditor.ssh.client.pincode.PinScreenActivity
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InAppMessageDispatcher(
    private val containerView: InAppMessageRouterActivity,
    private val newCryptoAnalyticsRepository: EncryptionMigrationWizardTracker,
    private val isAnyBlockingScreenDisplayedUseCase: TrialStateChecker,
) {
    /**
     * Set when the sheet is shown and cleared only in onDismiss. While it is set, the resume loop
     * shows nothing, so a second sheet never stacks on the first.
     */
    private var dialogShown = false
    /**
     * The head is peeked, not polled, so a message stays queued while its sheet is open and leaves
     * only on dismiss or when suppression clears the queue.
     */
    private val pendingMessages: Queue<InAppMessage> = LinkedList<InAppMessage>()
    private val surveyInteractor: SurveyInteractor = ServiceLocator.instance.surveyFlowInteractor
    /**
     * Kept so that each call to showKexMessage can cancel the previous resume loop. Without this,
     * several loops would run at once and race on the same queue and flag.
     */
    private var kexJob: Job? = null

    private val listener = object : GrantAccessBottomSheetDialogFragment.GrantAccessListener {
        override fun onContinue(inAppMessage: InAppMessage) {
            openInAppMessage(inAppMessage)
        }

        override fun onRetry(inAppMessage: InAppMessage) {
            openInAppMessage(inAppMessage)
        }

        // Removing the message, clearing the flag and restarting the loop with no new message lets
        // the next queued message, if any, appear right away while the activity is resumed.
        override fun onDismiss(inAppMessage: InAppMessage) {
            pendingMessages.remove(inAppMessage)
            dialogShown = false
            showKexMessage(null)
        }
    }

    /**
     * Walks down through nested NavHostFragment containers, taking the last visible fragment at
     * each level. For example, activity, then NavHostFragment, then an editor fragment yields the
     * editor. A null manager or no visible fragment gives null.
     */
    private fun findVisibleFragment(manager: FragmentManager?): Fragment? {
        val visibleFragment = manager?.fragments?.lastOrNull { it.isVisible }
        return if (visibleFragment is NavHostFragment) {
            findVisibleFragment(visibleFragment.childFragmentManager)
        } else visibleFragment
    }

    private fun showGrantAccessDialog(inAppMessage: InAppMessage) {
        GrantAccessBottomSheetDialogFragment(inAppMessage, listener).show(
            containerView.supportFragmentManager,
            "GrantAccessBottomSheetDialogFragment"
        )
        dialogShown = true
    }

    /**
     * The contains check stops the same message from being queued twice when the kex URL arrives
     * again.
     */
    private fun showKexMessage(inAppMessageToInsertInFront: InAppMessage?) {
        //If a message is provided and not yet pending, add it to the queue
        if (inAppMessageToInsertInFront != null) {
            if (!pendingMessages.contains(inAppMessageToInsertInFront)) {
                pendingMessages.add(inAppMessageToInsertInFront)
            }
        }
        kexJob?.cancel()
        kexJob = containerView.lifecycleScope.launch {
            // The block runs again every time the activity reaches RESUMED. A message skipped by
            // any of the guards below therefore gets another try after the user comes back.
            containerView.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // When the prompt is suppressed or unavailable, every waiting message is dropped
                // rather than kept for later.
                if (AppStorage.getInstance().isKexPromptSuppressed() || !AppStorage.getInstance().isKexPromptAvailable()) {
                    pendingMessages.clear()
                    return@repeatOnLifecycle
                }
                val activity = containerView

                if (isAnyBlockingScreenDisplayedUseCase.isPromoActive()) return@repeatOnLifecycle
                if (activity is NewCryptoActivity || activity is PinScreenActivity) return@repeatOnLifecycle

                val activeFragment =
                    findVisibleFragment(containerView.supportFragmentManager)
                // While an editor, auth or two-factor screen is in front, the message stays queued
                // and waits for the next resume.
                if (activeFragment is BaseEditorFragment || activeFragment is AuthFlowScreen) {
                    return@repeatOnLifecycle
                } else if (activeFragment is MasterPasswordEnterEmailScreen ||
                    activeFragment is LoginRequireTwoFactorCode ||
                    activeFragment is ChangeEmail ||
                    activeFragment is ChangeEmailRequireTwoFactorCode ||
                    activeFragment is ChangePassword ||
                    activeFragment is ChangePasswordRequireTwoFactorCode
                ) {
                    return@repeatOnLifecycle
                }

                // An empty queue means there is nothing to show on this pass.
                val messageToShow = pendingMessages.peek() ?: return@repeatOnLifecycle

                if (ServiceLocator.instance.analyticsTracker.isActive())
                    return@repeatOnLifecycle

                if (dialogShown) return@repeatOnLifecycle

                showGrantAccessDialog(messageToShow)
            }
        }
    }

    private fun openInAppMessage(inAppMessage: InAppMessage) {
        containerView.processInAppMessage(inAppMessage)
    }

    private fun migrateToNewCrypto(inAppMessage: InAppMessage) {
        // Does nothing, not even forwarding the message, unless migration is available and not yet
        // completed.
        if (!AppStorage.getInstance().isNewCryptoMigrationAvailable() || AppStorage.getInstance().isNewCryptoMigrationCompleted()) return

        newCryptoAnalyticsRepository.trackLandingStep()

        val intent =
            Intent(this.containerView, NewCryptoActivity::class.java)
        containerView.startActivity(intent)
        openInAppMessage(inAppMessage)
    }

    /**
     * URLs other than these two are ignored.
     */
    fun handleInAppMessage(inAppMessage: InAppMessage) {
        when (inAppMessage.url) {
            "termius-message://migrate-to-new-crypto" -> {
                migrateToNewCrypto(inAppMessage)
            }
            "termius-message://kex" -> {
                showKexMessage(inAppMessage)
            }
        }
    }
}
