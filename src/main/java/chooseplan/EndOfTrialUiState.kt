package chooseplan

/** The "team trial started" screen's state: how many trial days were granted. */
data class EndOfTrialUiState(val trialDaysGranted: Int)
