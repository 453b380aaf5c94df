package com.server.auditor.ssh.client.repositories.team

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The team's members as cached on the device (TeamUsersCacheWriter saves them, TeamUsersCacheReader reads them). */
class TeamMembersOnlineCacheRepository {

    /** The members last reported online. */
    private val onlineMembers = androidx.lifecycle.MutableLiveData<List<TeamUser>>(emptyList())

    fun getOnlineMembers(): androidx.lifecycle.LiveData<List<TeamUser>> = onlineMembers

    /** The members the team's realtime channel reports online now. */
    fun setOnlineMembers(members: List<TeamUser>) {
        onlineMembers.postValue(members)
    }

    /** Forgets the cached members (logout). */
    fun clear() {
        onlineMembers.postValue(emptyList())
    }

    /** One cached team member. */
    @Serializable
    data class TeamUser(
        @SerialName("user_id") val userId: Long,
        @SerialName("username") val username: String,
        @SerialName("full_name") val fullName: String? = null,
    )
}
