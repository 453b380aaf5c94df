package com.server.auditor.ssh.client.models.teams

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A colleague asked to join the team: their email and the role they would have. */
@Parcelize
data class TeamMemberInvitation(val email: String, val role: String) : Parcelable
