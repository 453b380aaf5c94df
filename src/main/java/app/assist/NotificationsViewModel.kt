/*
 * Turns the interactor's notification batches, observed as LiveData converted to a Flow, into a
 * StateFlow of UI states. Each batch is either loading or a list of in-app messages, and each
 * message is mapped by its type string into a system item, a user item enriched with avatar data,
 * or nothing. Building a user item marks that message read through the session interactor and may
 * download an avatar, so the mapping suspends and has side effects. The show and mark-read methods
 * delegate straight to the interactor.
 */
package app.assist

import android.net.Uri
import androidx.lifecycle.asFlow
import com.server.auditor.ssh.client.adapters.NotificationItem
import com.server.auditor.ssh.client.adapters.SystemMessageNotification
import com.server.auditor.ssh.client.adapters.UserMessageNotification
import com.server.auditor.ssh.client.app.TermiusApplication
import com.server.auditor.ssh.client.interactors.GetOrDownloadUserAvatarUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import com.server.auditor.ssh.client.interactors.SessionInteractor
import com.server.auditor.ssh.client.interactors.getSessionInteractor
import com.server.auditor.ssh.client.navigation.InAppMessage
import com.server.auditor.ssh.client.navigation.InAppMessageAttributes
import com.server.auditor.ssh.client.navigation.NotificationsInteractor
import app.di.ServiceLocator
import app.helpers.DateUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Maps the notifications provided by [NotificationsInteractor] to UI items.
 *
 * Provides:
 * - A [uiState] StateFlow that emits the current list of notifications.
 * - Methods to show a notification ([showNotification]) and mark all
 *   notifications as read ([markAllRead]).
 */
internal class NotificationsViewModel(
    private val notificationsInteractor: NotificationsInteractor,
    private val avatarColorUseCase: GetUserAvatarColorUseCase,
    private val avatarInitialsUseCase: GetUserAvatarInitialsUseCase,
    private val avatarDownloadUseCase: GetOrDownloadUserAvatarUseCase,
    externalScope: CoroutineScope,
) {

    companion object {
        /**
         * Formats dates in medium style in English whatever the device locale; this one instance
         * is shared by every mapping call.
         */
        private val DATE_FORMAT = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH)

        const val MAX_VISIBLE_ITEMS = 8
    }

    sealed class NotificationsState {
        data class Success(val notifications: List<NotificationItem>) : NotificationsState()
        data object Loading : NotificationsState()
    }

    private val sessionInteractor: SessionInteractor = ServiceLocator.getSessionInteractor()

    /**
     * The LiveData becomes a cold Flow here; it is collected only through uiState.
     */
    private val _notificationsState = notificationsInteractor.getNotifications().asFlow()

    /**
     * A [StateFlow] that emits the current notifications state with the messages as [NotificationItem]
     */
    val uiState: StateFlow<NotificationsState> = _notificationsState.mapLatest { batch ->
        if (batch.isLoading) {
            // A loading batch replaces any earlier list, so the UI sees Loading instead of stale
            // items until the next batch is mapped.
            NotificationsState.Loading
        } else {
            // mapNotNull drops messages of unknown type and user messages that fail validation, so
            // the list can be shorter than batch.messages; mapLatest cancels this work if a newer
            // batch arrives mid-mapping, for example during an avatar download.
            val uiItems = batch.messages.mapNotNull { message ->
                message.toNotificationItem()
            }
            // Until the first batch is mapped, collectors get an empty Success rather than
            // Loading; the upstream stays collected for 5 seconds after the last subscriber
            // leaves.
            NotificationsState.Success(uiItems)
        }
    }.stateIn(externalScope, SharingStarted.WhileSubscribed(5_000), NotificationsState.Success(emptyList()))

    /**
     * Passes [requestCode] to [NotificationsInteractor.showNotification] and marks
     * notifications as shown.
     */
    fun showNotification(requestCode: Int) {
        notificationsInteractor.showNotification(requestCode)
        // The shown flag is set only after the interactor has been asked to show the notification.
        notificationsInteractor.setShown(true)
    }

    /**
     * Marks all notifications as read by delegating to [NotificationsInteractor.markAllRead].
     */
    fun markAllRead() {
        notificationsInteractor.markAllRead()
    }

    private sealed interface UserMessageFetchResult {
        data class Success(
            val username: String,
            val userFullName: String,
            val userId: Int,
            val avatarUri: Uri?,
            val avatarColor: Int,
            val avatarInitials: String
        ) : UserMessageFetchResult
    }

    /**
     * The ISO date is parsed and formatted before the type is checked, so dropped messages are
     * parsed too; only these exact type strings produce an item, and any other type yields null.
     */
    private suspend fun InAppMessage.toNotificationItem(): NotificationItem? {
        val date = DATE_FORMAT.format(Date(DateUtils.parseIsoToMillis(date)))
        return when (type) {
            "termius-message://kex" -> buildAvatarNotification(date)
            "termius-message://migrate-to-new-crypto",
            "termius-message://rooted",
                -> {
                // System items keep the message's own text, and the raw type string is passed on
                // as messageTypeRaw.
                SystemMessageNotification(
                    id = id,
                    subject = subject,
                    text = text,
                    date = date,
                    isRead = isRead,
                    messageTypeRaw = type,
                    actionName = action,
                )
            }
            else -> null
        }
    }

    private suspend fun InAppMessage.buildAvatarNotification(date: String): UserMessageNotification? {
        // Null here means the attributes were missing or invalid, which drops the message from the
        // list.
        val fetchedMessage = getUserMessage()
        return if (fetchedMessage != null) {
            // The item's text is the username from the attributes, not the message text, and
            // userId is the attributes id.
            return UserMessageNotification(
                id = id,
                subject = subject,
                text = fetchedMessage.username,
                date = date,
                isRead = isRead,
                messageTypeRaw = type,
                actionName = action,
                avatarUri = fetchedMessage.avatarUri,
                avatarColor = fetchedMessage.avatarColor,
                avatarInitials = fetchedMessage.avatarInitials,
                avatarUserName = fetchedMessage.userFullName,
                userId = fetchedMessage.userId
            )
        } else {
            null
        }
    }

    private suspend fun InAppMessage.getUserMessage(): UserMessageFetchResult.Success? {
        // A message without attributes cannot become a user item.
        val attributes: InAppMessageAttributes = this.attributes ?: return null
        val userName = attributes.username
        val userTeamFullName = attributes.userFullName ?: ""
        // A missing id becomes -1 so the check below rejects it the same way as a negative id.
        val messageId = attributes.id ?: -1

        // Early validation
        if (userName.isNullOrEmpty() || messageId < 0) {
            // For example, a null or empty username, or an id of -1, returns null here before any
            // side effect runs.
            return null
        }

        // Marks read by the message's own id, not the attributes id, and before the avatar fetch,
        // so the message stays marked read even if a later step throws.
        sessionInteractor.markMessageRead(id)

        val context = TermiusApplication.getTermiusAppContext()
        // The attributes id doubles as the avatar key; the resulting Uri may be null.
        val avatarUri = avatarDownloadUseCase.getOrDownload(context, messageId.toLong())

        val avatarColor = avatarColorUseCase.getColor(
            messageId,
            userName
        )

        val avatarInitials = avatarInitialsUseCase.getInitials(
            userName,
            userTeamFullName
        )

        return UserMessageFetchResult.Success(
            username =  userName,
            userFullName = userTeamFullName,
            userId = messageId,
            avatarUri = avatarUri,
            avatarColor = avatarColor,
            avatarInitials = avatarInitials
        )
    }
}
