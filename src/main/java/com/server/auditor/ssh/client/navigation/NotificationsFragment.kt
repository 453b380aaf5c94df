/*
 * Shows the account's in-app notifications as a Compose list with a dismiss button on each row. On
 * view creation it wires a view model to the shared notification source, then fetches the messages
 * and marks them read in one coroutine. The list is drawn from the view model's state, while
 * dismissing goes straight to the shared source.
 */
package com.server.auditor.ssh.client.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.assist.NotificationsViewModel
import app.assist.AvatarsCacheRepository
import app.di.ServiceLocator
import app.team.AvatarRepository
import com.server.auditor.ssh.client.ui.user.domain.UserAvatarDownloadAttemptTimestampRepository
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import kotlinx.coroutines.launch

/**
 * The notifications list: the account's in-app messages from the cloud service, newest as the
 * service lists them, each with a dismiss action; opening it marks them all read.
 */
class NotificationsFragment : Fragment() {

    /**
     * A view model is built on every view creation, so a recreated view starts from fresh state
     * and fetches again.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val interactor = ServiceLocator.notificationCenter
        val model = NotificationsViewModel(
            interactor,
            GetUserAvatarColorUseCase(),
            GetUserAvatarInitialsUseCase(),
            GetOrDownloadUserAvatarUseCase(
                AvatarsCacheRepository(ServiceLocator.ioDispatcher),
                AvatarRepository(ServiceLocator.backupSyncApiClientFactory, networkDispatcher = ServiceLocator.ioDispatcher),
                UserAvatarDownloadAttemptTimestampRepository(
                    ServiceLocator.jsonSerializer,
                    com.server.auditor.ssh.client.app.TermiusStorage.getInstance().insensitiveKeyValueRepository,
                ),
            ),
            lifecycleScope,
        )
        // The coroutine is tied to the fragment's lifecycle and runs the steps in order: the read
        // mark comes only after the refresh has returned, so messages fetched by that refresh are
        // covered by it.
        lifecycleScope.launch {
            interactor.refresh()
            model.markAllRead()
        }
        return ComposeView(requireContext()).apply {
            setContent {
                // The state is collected only while the view's lifecycle is at least started, and
                // each new value recomposes the list.
                val state by model.uiState.collectAsStateWithLifecycle()
                val scope = rememberCoroutineScope()
                // Any state other than a success, such as loading or an error, yields an empty
                // list, so nothing is drawn.
                val items = (state as? NotificationsViewModel.NotificationsState.Success)?.notifications.orEmpty()
                Column {
                    // Rows beyond the view model's visible cap are dropped, in list order.
                    items.take(NotificationsViewModel.MAX_VISIBLE_ITEMS).forEach { item ->
                        Row(modifier = Modifier.padding(vertical = 8.dp)) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text(item.subject)
                                Text(item.text)
                                Text(item.date)
                            }
                            // The dismiss runs in the composition's scope and is cancelled if the
                            // view leaves the composition; the row goes only once the source's
                            // list changes.
                            TextButton(onClick = { scope.launch { interactor.dismiss(item.id) } }) {
                                Text(getString(com.server.auditor.ssh.client.R.string.notify_dismiss))
                            }
                        }
                    }
                }
            }
        }
    }
}
