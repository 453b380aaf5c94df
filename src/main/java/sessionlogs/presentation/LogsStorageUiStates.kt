package sessionlogs.presentation


/** The logs storage screen's first state: no sync, no dialog, no promotion, no retention message, no vaults. */
fun LogsStorageUiState(): LogsStorageUiState = LogsStorageUiState(false, null, null, false, null, 31, null)
