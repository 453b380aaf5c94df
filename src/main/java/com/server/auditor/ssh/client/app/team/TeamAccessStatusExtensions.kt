package com.server.auditor.ssh.client.app.team

import up.TeamAccessStatus

/** Whether the team's features may be used: only an active team grants access. */
fun TeamAccessStatus.isAccessGranted(): Boolean = this == TeamAccessStatus.Available
