/*
 * Shows the teammates online as a comma-separated list in the preference summary.
 */
package com.server.auditor.ssh.client.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import com.server.auditor.ssh.client.repositories.team.TeamMembersOnlineCacheRepository

/** The settings' team presence row: the teammates online now, by name. */
class TeamOnlineWidgetPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Preference(context, attrs) {

    /**
     * Items that are not TeamUser are skipped, and a blank full name falls back to the username;
     * an empty list leaves an empty summary.
     */
    fun setOnlineMembers(members: List<*>) {
        summary = members.filterIsInstance<TeamMembersOnlineCacheRepository.TeamUser>()
            .joinToString(", ") { it.fullName?.takeIf(String::isNotBlank) ?: it.username }
    }
}
