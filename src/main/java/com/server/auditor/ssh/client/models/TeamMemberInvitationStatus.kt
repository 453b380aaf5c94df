package com.server.auditor.ssh.client.models

/** Where a team member's invitation stands, for a member who has not joined yet. */
enum class TeamMemberInvitationStatus {
    PENDING,
}
