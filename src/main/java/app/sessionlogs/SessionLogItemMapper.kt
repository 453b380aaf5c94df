/*
 * Builds the display item for one session log joined with its last connection. toSessionLogItem
 * collects device info, user avatar data, host icon, label, tags, clock time and duration through
 * the injected helpers and the private formatters. Most fields come from the last connection; the
 * disconnect time, location and IP address come from the session log row. Avatar data comes from
 * the stored account for the current user and from the cached team users for anyone else.
 */
package app.sessionlogs

import android.content.Context
import app.assist.AvatarsCacheRepository
import app.assist.UserFullNameRepository
import app.helpers.DateUtils
import app.helpers.orDefault
import app.team.sync2.TeamUsersCacheReader
import app.ui.events.IsoDateParser
import app.vault.settings.AccountDataState
import app.vault.settings.SessionLogItem
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.interactors.GetUserAvatarColorUseCase
import com.server.auditor.ssh.client.interactors.GetUserAvatarInitialsUseCase
import db.models.ConnectionDbModel
import db.models.SessionLogAndLastConnection
import java.text.SimpleDateFormat
import java.util.Locale

class SessionLogItemMapper(
    private val termiusStorage: TermiusStorage,
    private val avatarsCacheRepository: AvatarsCacheRepository,
    private val getUserAvatarInitialsUseCase: GetUserAvatarInitialsUseCase,
    private val getUserAvatarColorUseCase: GetUserAvatarColorUseCase,
    private val getHostIconForSessionLogUseCase: SessionLogIconResolver,
    private val getSessionLogDurationTimeUseCase: DurationFormatter,
    private val getHostTagsForSessionLogUseCase: SessionLogTagsFormatter,
    private val getDeviceInfoForSessionLogUseCase: HistoryDeviceInfoProvider,
    private val getCachedTeamUsersUseCase: TeamUsersCacheReader,
    private val userFullNameRepository: UserFullNameRepository,
) {

    /**
     * Shows the 24-hour clock time of the start. For example, a stored time that parses to 21:07
     * gives "21:07", and an unparseable value gives "--:--".
     */
    private fun formatTime(connection: ConnectionDbModel): String {
        // Falls back to the creation time when the connection has no start time
        val date = DateUtils.parseDbDateTime(connection.startedAt ?: connection.createdAt)
            ?: return "--:--"
        return SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date)
    }

    private fun formatHostLabel(connection: ConnectionDbModel): String {
        // The connection label is the default handed to orDefault for the hostname, and a null
        // label becomes an empty string.
        return connection.hostname.orDefault(connection.label.orEmpty())
    }

    private suspend fun resolveUserAvatar(
        context: Context,
        userId: Long?,
    ): AccountDataState {
        // Both null and 0 mean there is no known user, so no avatar data is built.
        if (userId == null || userId == 0L) {
            return AccountDataState.NoAccountData.INSTANCE
        }
        // If there is no stored user id, every user is looked up in the team cache. A user missing
        // from that cache makes the whole function return NoAccountData.
        val names = if (userId != termiusStorage.getUserId()?.toLong()) {
            getCachedTeamUsersUseCase.loadTeamUsers()
                .find { it.userId == userId }
                ?.let { it.username to it.fullName }
                ?: return AccountDataState.NoAccountData.INSTANCE
        } else {
            // For the signed-in user, the username comes from the stored API key (empty if there
            // is none) and the full name from the account repository.
            termiusStorage.getApiKey()?.username.orEmpty() to userFullNameRepository.getAccountFullName()
        }

        val username = names.first
        val fullName = names.second
        // The avatar, placeholder color and initials are all keyed on this same userId and
        // username.
        val avatar = avatarsCacheRepository.loadAvatar(context, userId)
        val placeholder = getUserAvatarColorUseCase.getColorResId(userId, username)
        val initials = getUserAvatarInitialsUseCase.getInitials(username, fullName)
        return AccountDataState.AccountData(
            userId,
            avatar,
            placeholder,
            username,
            fullName,
            initials,
        )
    }

    suspend fun toSessionLogItem(
        context: Context,
        sessionLog: SessionLogAndLastConnection,
    ): SessionLogItem {
        val deviceInfo = getDeviceInfoForSessionLogUseCase
            .getDeviceInfo(sessionLog.lastConnection.deviceId)
        val user = resolveUserAvatar(context, sessionLog.lastConnection.userId)
        val hostIcon = getHostIconForSessionLogUseCase.resolveIcon(sessionLog.lastConnection)
        val hostLabel = formatHostLabel(sessionLog.lastConnection)
        val hostTags = getHostTagsForSessionLogUseCase.buildConnectionTags(
            context,
            sessionLog.lastConnection,
        )
        val connectionStatus = sessionLog.lastConnection.connectionStatus
        // The clock time falls back to createdAt, but the duration below uses startedAt only.
        val sessionCreatedTime = formatTime(sessionLog.lastConnection)
        // Start times are stored in the spaced format and disconnect times in ISO format, so each
        // uses its own parser. A missing start reaches formatDuration as null.
        val sessionStartedAtMs = sessionLog.lastConnection
            .startedAt
            ?.let { IsoDateParser.INSTANCE.parseSpacedDate(it) }
        val sessionDuration = getSessionLogDurationTimeUseCase.formatDuration(
            sessionStartedAtMs,
            IsoDateParser.INSTANCE.parseIsoDate(sessionLog.sessionLog.disconnectedAt),
        )
        // Arguments are positional and must follow SessionLogItem's constructor order. A missing
        // device name, location or IP address is shown as an empty string.
        return SessionLogItem(
            user,
            hostIcon,
            hostLabel,
            hostTags,
            connectionStatus,
            sessionCreatedTime,
            sessionDuration,
            deviceInfo.deviceType,
            deviceInfo.name.orEmpty(),
            sessionLog.sessionLog.location.orEmpty(),
            sessionLog.sessionLog.ipAddress.orEmpty(),
        )
    }

    internal companion object
}
