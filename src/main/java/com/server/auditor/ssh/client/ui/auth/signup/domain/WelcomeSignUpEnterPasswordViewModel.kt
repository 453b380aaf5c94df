/*
 * Scores the password as it is typed and checks it for breaches on request, folding both into one
 * PasswordStrengthState. Each edit cancels the scoring still running and resets the state to
 * unscored (-1) before starting a new score. A breach check keeps the current score and texts,
 * marks the state as checking, and is dropped if the password changed before it answered. Both
 * checkers get copies of the bytes, so _password itself is never passed to them.
 */
package com.server.auditor.ssh.client.ui.auth.signup.domain

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.assist.PasswordBreachCheckRepository
import app.auth.PasswordBreachChecker
import app.auth.PasswordStrengthChecker
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.synchronization.retrofit.PasswordBreachApiClientFactory
import com.server.auditor.ssh.client.ui.auth.base.data.PasswordStrengthState
import com.server.auditor.ssh.client.utils.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The sign-up password step: scores each typed password (zxcvbn) and, when asked, checks it
 * against the breached passwords by its SHA-1 prefix.
 */
class WelcomeSignUpEnterPasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val strengthChecker = PasswordStrengthChecker()
    private val breachChecker = PasswordBreachChecker(
        PasswordBreachCheckRepository(PasswordBreachApiClientFactory(), Dispatchers.IO),
        Analytics.getInstance(),
    )
    /**
     * The scoring job for the latest password, kept so that the next edit can cancel it.
     */
    private var scoring: Job? = null

    /**
     * Kept as bytes rather than a String; empty means no password yet.
     */
    private val _password = MutableStateFlow(ByteArray(0))
    val password = _password.asStateFlow()

    private val _strength = MutableStateFlow(state(-1, "", "", ""))
    val strength = _strength.asStateFlow()

    /**
     * Derived from the current _password. For example, with a non-empty password, no error and no
     * check running, both the breach-check button and Continue are shown; a breach error hides the
     * breach check and shows "how do we know".
     */
    private fun state(score: Int, error: String, warning: String, hint: String, isChecking: Boolean = false) =
        PasswordStrengthState(
            strength = score,
            errorText = error,
            warningText = warning,
            hintText = hint,
            showBreachCheck = _password.value.isNotEmpty() && error.isEmpty() && !isChecking,
            showHowDoWeKnow = error.isNotEmpty(),
            canContinue = _password.value.isNotEmpty() && !isChecking,
            isChecking = isChecking,
        )

    fun onPasswordChange(value: ByteArray) {
        _password.value = value
        scoring?.cancel()
        // The state is reset before scoring, so a stale score or a breach error never sits beside
        // new text. An empty value stays at -1 and cannot continue.
        _strength.value = state(-1, "", "", "")
        if (value.isEmpty()) return
        scoring = viewModelScope.launch {
            // An empty list is passed as the second argument.
            val measured = strengthChecker.measurePasswordStrength(value.copyOf(), emptyList())
            _strength.value = state(
                measured.score,
                "",
                measured.warnings.firstOrNull().orEmpty(),
                measured.suggestions.firstOrNull().orEmpty(),
            )
        }
    }

    fun onCheckBreachClick() {
        val value = _password.value
        if (value.isEmpty()) return
        val current = _strength.value
        // The breach error is cleared and isChecking is set, which hides the breach button and
        // blocks Continue until the answer arrives.
        _strength.value = state(current.strength, "", current.warningText, current.hintText, isChecking = true)
        viewModelScope.launch {
            val error = when (breachChecker.isPasswordBreached(value.copyOf())) {
                PasswordBreachChecker.BreachResult.Breached ->
                    getApplication<Application>().getString(R.string.password_was_exposed_in_data_breaches)
                PasswordBreachChecker.BreachResult.NotBreached -> ""
                else -> getApplication<Application>().getString(R.string.login_registration_unexpected_error)
            }
            // If the user edited the password during the check, the answer is discarded, because
            // it belongs to the old bytes.
            if (!_password.value.contentEquals(value)) return@launch
            // The score and texts captured before the check are reused, and isChecking goes back
            // to false.
            _strength.value = state(current.strength, error, current.warningText, current.hintText)
        }
    }
}
