package sessionlogs.presentation

/** The session logs screen's first state: not refreshing, no pull to refresh, an empty table, no promotion, the common empty state. */
fun SessionLogsUiState(): SessionLogsUiState = SessionLogsUiState(false, false, null, null, null, 31, null)
