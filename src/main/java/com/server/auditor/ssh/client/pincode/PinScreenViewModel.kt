package com.server.auditor.ssh.client.pincode

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.biometric2.PatternLockController
import app.di.ServiceLocator
import app.lock2.LockScreenView
import app.lock2.LockTimeoutView
import app.lock2.PinCodeView
import app.lock2.PinScreenView
import app.sync.CurrentApiKeyRepository
import app.sync.SrpSessionRepository
import com.server.auditor.ssh.client.models.account.EmailAuthentication
import com.server.auditor.ssh.client.repositories.auth.AuthRepository
import com.server.auditor.ssh.client.ui.auth.signup.domain.LoginWithEncryptionKeysInteractorWithResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lock2.LockHashes
import app.lock2.LockoutTimer
import app.lock2.PinCodeStorage
import app.lock2.PinCodeStore
import app.lock2.PinSetupView
import app.lock2.SixDigitPinStore
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.pincode.pattern.widget.LockPatternView
import com.server.auditor.ssh.client.pincode.pattern.widget.PatternCodec
import storage.KeyValueStorage

/**
 * Drives the PIN screen (PinScreenActivity): checks the entered PIN against the stored one,
 * keeps the lockout after wrong PINs (LockoutTimer) and, on the right PIN, clears the app's lock
 * flag (enter) or only reports success (confirm).
 */
class PinScreenViewModel(application: Application) : AndroidViewModel(application) {

    private val keyValueStorage: KeyValueStorage = TermiusStorage.getInstance().keyValueStorage
    private val lockoutTimer = LockoutTimer(keyValueStorage).apply { load() }

    /**
     * The six-digit PIN when one is set, else the four-digit one. A PIN is set when its entry
     * holds neither the default (nothing stored) nor the "disabled" marker.
     */
    private val pinCodeStore: PinCodeStore = SixDigitPinStore(keyValueStorage).apply { loadPin() }
        .takeIf { it.isLockSettingEnabled() && !it.isPatternEnabled() }
        ?: PinCodeStorage(keyValueStorage).apply { loadPin() }

    /** The stored pattern's hash; a set pattern unlocks the app in place of a PIN. */
    private val patternLockController = PatternLockController(keyValueStorage).apply { initPattern() }

    /** A pattern is stored (neither missing nor the "disabled" marker): PatternUnlockFragment asks for it. */
    val isPatternLock: Boolean
        get() = patternLockController.isLockEnabled() && patternLockController.isPinSet()

    /** The screen draws a pattern: a new one (set pattern), or the stored one unless a new PIN is set. */
    val showsPattern: Boolean
        get() = isSetPattern || (!isSetPin && isPatternLock)

    private var pinSetupView: PinSetupView? = null
    private var lockScreenView: LockScreenView? = null
    private var lockImageAtTop = false
    private var unlocked = false

    /** The action the screen was opened with (pin_screen_action_enter / _confirm_4). */
    var action: String? = null

    /** The activity result to finish with; set once the screen is done. */
    val finishResult = MutableLiveData<Int?>()

    /** Set when the screen moves on to unlocking with the account's password (PinScreenFragment). */
    val showMasterPassword = MutableLiveData<Boolean>()

    private var pinCodeView: PinCodeView? = null
    private var masterPassword = ByteArray(0)

    /** The signed-in account's email; the master password unlock needs one. */
    private val accountEmail: String?
        get() = TermiusStorage.getInstance().getApiKey()?.username

    private val isConfirm: Boolean
        get() = action == ACTION_CONFIRM

    /** The settings' security rows open the screen to set a new PIN or pattern. */
    private val isSetPin: Boolean
        get() = action == ACTION_SET_PIN

    private val isSetPattern: Boolean
        get() = action == ACTION_SET_PATTERN

    /** Only the app lock itself can't be left; confirming or setting a lock can be cancelled. */
    private val isCancellable: Boolean
        get() = isConfirm || isSetPin || isSetPattern

    /** The new PIN's first entry, kept until it is repeated. */
    private var firstPin: String? = null

    /** The new pattern's first drawing, kept until it is drawn again; confirmed once both match. */
    private var firstPattern: List<LockPatternView.Cell>? = null
    private var patternConfirmed = false

    fun updateFragmentView(view: PinSetupView) {
        pinSetupView = view
        view.setPinSetupVibrate(isCancellable)
        view.setPinSetupSecure(true)
        view.setPinSetupKeepLocked(false)
        view.setPinSetupEnabled(accountEmail != null && !isSetPin)
        view.setPinSetupAttempts(if (isSetPin) newPinStore.getAttemptCount() else pinCodeStore.getAttemptCount())
        when {
            !isSetPin -> view.showPinSetupSuccess()
            firstPin == null -> view.showPinSetupProgress()
            else -> view.resetPinSetup()
        }
        if (lockImageAtTop) {
            view.showPinSetupLoading()
            view.setConfirmEnabled(true)
            showLockoutState()
        } else {
            view.setConfirmEnabled(false)
            view.hidePinSetupKeypad()
            view.showPinSetupError()
        }
    }

    /**
     * The pattern screen's view. Its commands by what they show: finishScreen binds the listeners,
     * setVibrateOnError shows the cancel bar, setSecureMode the title, showUnlockSuccess the unlock
     * title, setKeepLocked the description, setPinEnabled the master password button,
     * setPatternEnabled the continue button, setBiometricEnabled the pattern, showProgress and
     * hideKeyboard place the lock at the top or the center, showPinError moves it to the top.
     */
    fun updateFragmentView(view: LockScreenView) {
        lockScreenView = view
        view.finishScreen()
        view.setVibrateOnError(isCancellable)
        view.setSecureMode(true)
        if (isSetPattern) showPatternSetupStep(view) else view.showUnlockSuccess()
        view.setKeepLocked(false)
        view.setPinEnabled(accountEmail != null && !isSetPattern)
        view.setPatternEnabled(isSetPattern && firstPattern != null && (patternConfirmed || !isConfirmingPattern))
        view.showMessage(null)
        if (lockImageAtTop) {
            view.showProgress()
            view.setBiometricEnabled(true)
            showLockoutState()
        } else {
            view.setBiometricEnabled(false)
            view.hideKeyboard()
            view.showPinError()
        }
    }

    /** A new pattern is being drawn: the last wrong one's marking goes. */
    fun onPatternStart() {
        lockScreenView?.setPatternDisplayMode(LockPatternView.DisplayMode.Correct)
        if (isSetPattern) {
            lockScreenView?.hidePatternView()
            lockScreenView?.showMessage(null)
        }
    }

    /** Dots are checked only once the whole pattern is drawn. */
    fun onPatternCellAdded(pattern: List<LockPatternView.Cell>) = Unit

    /** A touch that joined no dot: nothing to check. */
    fun onPatternCleared() = Unit

    fun onPatternDetected(pattern: List<LockPatternView.Cell>) {
        if (unlocked) return
        val view = lockScreenView ?: return
        if (isSetPattern) return onNewPatternDetected(view, pattern)
        if (lockoutTimer.isLocked()) {
            view.setPatternDisplayMode(LockPatternView.DisplayMode.Wrong)
            showLockoutState()
            return
        }
        if (patternLockController.isPatternMatching(pattern)) {
            unlocked = true
            lockoutTimer.startSession()
            if (!isConfirm) {
                markUnlocked()
            }
            // Input closes, then the lock moves to the center and opens (onLockImageMovedToCenter).
            view.hideRetryTimer()
            view.showBiometricPrompt()
        } else {
            lockoutTimer.endSession()
            view.setPatternDisplayMode(LockPatternView.DisplayMode.Wrong)
            showLockoutState()
        }
    }

    fun onPatternCancelButtonClick() = onBackPressed()

    /** The continue button belongs to drawing a new pattern; unlocking keeps it hidden. */
    fun onPatternConfirmButtonClick() {
        if (!isSetPattern || unlocked) return
        val view = lockScreenView ?: return
        val pattern = firstPattern ?: return
        if (!isConfirmingPattern) {
            // Continue: the pattern is drawn a second time to confirm it.
            isConfirmingPattern = true
            view.clearInput()
            view.setPatternEnabled(false)
            showPatternSetupStep(view)
        } else if (patternConfirmed) {
            // Confirm: the pattern is kept and replaces any PIN.
            PatternLockController(keyValueStorage).run { initPattern(); setPattern(pattern); onUnlocked() }
            disablePinCodes()
            unlocked = true
            finishResult.value = Activity.RESULT_OK
        }
    }

    /** Set when the first drawing was taken (Continue) and the pattern is being drawn again. */
    private var isConfirmingPattern = false

    /** The title and button of the pattern setup's current step. */
    private fun showPatternSetupStep(view: LockScreenView) {
        when {
            firstPattern == null -> view.showPatternError()
            !isConfirmingPattern -> {
                view.showKeyboard()
                view.setAttemptsLeft(R.string.continue_title)
            }
            patternConfirmed -> {
                view.showLockedMessage()
                view.setAttemptsLeft(R.string.confirm)
            }
            else -> view.showFingerprintHint()
        }
        view.setErrorVisible(true)
    }

    private fun onNewPatternDetected(view: LockScreenView, pattern: List<LockPatternView.Cell>) {
        if (!isConfirmingPattern) {
            firstPattern = ArrayList(pattern)
        } else if (PatternCodec.hashPattern(pattern) != PatternCodec.hashPattern(firstPattern)) {
            // The second drawing differs: it is marked wrong and drawn again.
            patternConfirmed = false
            view.setPatternDisplayMode(LockPatternView.DisplayMode.Wrong)
            view.setPatternEnabled(false)
            view.showMessage(getApplication<Application>().getString(R.string.pattern_does_not_match))
            showPatternSetupStep(view)
            return
        } else {
            patternConfirmed = true
        }
        showPatternSetupStep(view)
        view.setPatternEnabled(true)
    }

    /** The lock image reached its place above the PIN field or the pattern: the input opens. */
    fun onLockImageMovedToTop() {
        lockImageAtTop = true
        lockScreenView?.let { view ->
            view.setBiometricEnabled(true)
            view.clearInput()
            showLockoutState()
        }
        val view = pinSetupView ?: return
        view.setConfirmEnabled(true)
        view.finishPinSetup()
        showLockoutState()
    }

    fun onPinCodeEntered(pinCode: String) {
        if (isSetPin) return onNewPinCodeEntered(pinCode)
        if (unlocked || pinCode.length < pinCodeStore.getAttemptCount()) return
        val view = pinSetupView ?: return
        if (lockoutTimer.isLocked()) {
            view.showPinSetupHint()
            showLockoutState()
            return
        }
        if (pinCodeStore.checkPinCode(pinCode)) {
            unlocked = true
            lockoutTimer.startSession()
            if (!isConfirm) {
                markUnlocked()
            }
            // The unlock transition starts first, so that it fades out the field and the texts
            // hidden after it.
            view.showPinSetup()
            view.clearPinSetup()
            view.setConfirmEnabled(false)
            view.setPinSetupSecure(false)
            view.showPinSetupMessage(null)
        } else {
            lockoutTimer.endSession()
            view.showPinSetupHint()
            showLockoutState()
        }
    }

    /** The four-digit store a new PIN goes to. */
    private val newPinStore: PinCodeStore = PinCodeStorage(keyValueStorage).apply { loadPin() }

    /**
     * A new PIN is entered twice: the first entry is kept, the second must repeat it. On a
     * mismatch the setup starts over from the first entry, saying so.
     */
    private fun onNewPinCodeEntered(pinCode: String) {
        val view = pinSetupView ?: return
        if (unlocked || pinCode.length < newPinStore.getAttemptCount()) return
        val first = firstPin
        when {
            first == null -> {
                firstPin = pinCode
                view.resetPinSetup()
                view.showPinSetupMessage(null)
                view.showPinSetupHint()
            }
            first == pinCode -> {
                // The new PIN replaces the six-digit one and any pattern.
                disablePinCodes()
                newPinStore.setPinCode(pinCode)
                newPinStore.refreshLockSettings()
                PatternLockController(keyValueStorage).run { initPattern(); clearLockInput(); onUnlocked() }
                unlocked = true
                view.showPinSetup()
                view.clearPinSetup()
                view.setConfirmEnabled(false)
                view.setPinSetupSecure(false)
                view.showPinSetupMessage(null)
            }
            else -> {
                firstPin = null
                view.showPinSetupProgress()
                view.showPinSetupHint()
                view.showPinSetupMessage(getApplication<Application>().getString(R.string.pin_codes_do_not_match))
            }
        }
    }

    /** Stores the "disabled" marker for both PIN codes. */
    private fun disablePinCodes() = disablePinCodes(keyValueStorage)

    /** The lock screen offers the biometric prompt; setting a new PIN or pattern doesn't. */
    val offersBiometricUnlock: Boolean
        get() = !isSetPin && !isSetPattern

    /** The biometric prompt answered with a recognised user: unlocked as by the right PIN. */
    fun onBiometricUnlock() {
        if (unlocked) return
        unlocked = true
        lockoutTimer.startSession()
        if (!isConfirm) {
            markUnlocked()
        }
        finishResult.value = Activity.RESULT_OK
    }

    /** The unlock animation ended: the screen closes. */
    fun onLockImageMovedToCenter() {
        if (unlocked) {
            finishResult.value = Activity.RESULT_OK
        }
    }

    /** Only the confirmation and a new lock's setup can be cancelled; the app lock itself stays up. */
    fun onBackPressed() {
        if (isCancellable) {
            finishResult.value = Activity.RESULT_CANCELED
        } else {
            finishResult.value = RESULT_MOVE_TO_BACK
        }
    }

    /** Moves on to the account password, which unlocks the app as the PIN does. */
    fun onUnlockWithMasterPasswordClick() {
        if (accountEmail != null) {
            showMasterPassword.value = true
        }
    }

    /** The under-attack screen (UnderAttackFragment) shows its layout only. */
    fun updateFragmentView(view: PinScreenView) = Unit

    fun updateFragmentView(view: PinCodeView) {
        pinCodeView = view
        view.clearPin()
        view.setPinVisible(true)
        view.setPinEditable(masterPassword.isNotEmpty())
        view.showPinMessage(null)
        (view as? LockTimeoutView)?.let { showLockoutTimeout(it) }
    }

    /**
     * While the PIN is locked out, the password screen shows for how long: the lockout's minutes
     * (the bar's maximum), the minutes left (its progress), the milliseconds left and the message.
     */
    private fun showLockoutTimeout(view: LockTimeoutView) {
        if (!lockoutTimer.isLocked()) return
        val remainingMillis = lockoutTimer.getSessionTime() * 1000
        view.setTimeoutState((lockoutTimer.getLockTime() / 60_000).toInt())
        view.setTimeoutMinutes(((remainingMillis + 59_999) / 60_000).toInt())
        view.setTimeoutMillis(remainingMillis)
        view.showTimeoutMessage(
            getApplication<Application>().getString(R.string.pin_code_locked_out, lockoutTimer.getSessionTime())
        )
    }

    fun onPasswordFieldTextChanged(password: ByteArray) {
        masterPassword.fill(0)
        masterPassword = password
        pinCodeView?.setPinEditable(password.isNotEmpty())
        pinCodeView?.showPinMessage(null)
    }

    /** Signs in to the account with the entered password; a success unlocks the app. */
    fun onUnlockButtonClick() {
        val email = accountEmail ?: return
        val view = pinCodeView ?: return
        val password = masterPassword.copyOf()
        view.setPinEditable(false)
        view.showPinHint()
        viewModelScope.launch {
            val result = LoginWithEncryptionKeysInteractorWithResult(
                AuthRepository(ServiceLocator.syncApiClientFactory, Dispatchers.IO),
                SrpSessionRepository(),
                CurrentApiKeyRepository(),
                ServiceLocator.syncServiceHelper,
            ).login(EmailAuthentication(email), password)
            password.fill(0)
            view.hidePinHint()
            when (result) {
                is LoginWithEncryptionKeysInteractorWithResult.Result.UserSuccessfullySignedIn -> {
                    unlocked = true
                    lockoutTimer.startSession()
                    if (!isConfirm) {
                        markUnlocked()
                    }
                    finishResult.value = Activity.RESULT_OK
                }
                is LoginWithEncryptionKeysInteractorWithResult.Result.SignInInvalidCredentials ->
                    view.showPinMessage(result.message)
                LoginWithEncryptionKeysInteractorWithResult.Result.LoginNetworkError ->
                    view.showPinMessage(getApplication<Application>().getString(R.string.toast_internet_available))
                else -> view.submitPin()
            }
            view.setPinEditable(masterPassword.isNotEmpty())
        }
    }

    private fun showLockoutState() {
        // A new PIN or pattern is not checked against the stored one: no lockout applies.
        if (isSetPin || isSetPattern) return
        val message = if (lockoutTimer.isLocked()) {
            getApplication<Application>().getString(R.string.pin_code_locked_out, lockoutTimer.getSessionTime())
        } else if (LockoutTimer.getFailCount() > 0) {
            getApplication<Application>().getString(R.string.pin_code_wrong)
        } else {
            null
        }
        pinSetupView?.showPinSetupMessage(message)
        lockScreenView?.showMessage(message)
    }

    /** Clears the lock flag and stamps the unlock time, as AppLockManager reads them. */
    private fun markUnlocked() {
        keyValueStorage.putBytes(
            LOCKED_KEY,
            LockHashes.buildSaltedKey(false, LOCKED_KEY).toByteArray(Charsets.UTF_8)
        )
        keyValueStorage.putBytes(
            UNLOCK_TIME_KEY,
            System.currentTimeMillis().toString().toByteArray(Charsets.UTF_8)
        )
    }

    companion object {
        const val ACTION_ENTER = "pin_screen_action_enter"
        const val ACTION_CONFIRM = "pin_screen_action_confirm_4"
        const val ACTION_SET_PIN = "pin_screen_action_set_pin"
        const val ACTION_SET_PATTERN = "pin_screen_action_set_pattern"
        const val RESULT_MOVE_TO_BACK = 2

        private const val LOCKED_KEY = "6170705F6C6F636B6564"
        private const val UNLOCK_TIME_KEY = "6170705F756E6C6F636B5F74696D65"

        /** Turns the PIN lock off: both PIN stores keep their "disabled" marker. */
        @JvmStatic
        fun disablePinCodes(keyValueStorage: KeyValueStorage) {
            listOf(PinCodeStorage(keyValueStorage), SixDigitPinStore(keyValueStorage)).forEach {
                it.loadPin()
                it.showLockSettings()
                it.refreshLockSettings()
            }
        }
    }
}
