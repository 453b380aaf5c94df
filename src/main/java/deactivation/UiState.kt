package deactivation

import com.server.auditor.ssh.client.models.EndOfTeamTrialTargetAction

/** The team-deactivated screen's state: the plan the user moved to when the team trial ended. */
data class UiState(val endOfTeamTrialTargetAction: EndOfTeamTrialTargetAction)
