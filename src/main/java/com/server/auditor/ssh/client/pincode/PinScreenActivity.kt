package com.server.auditor.ssh.client.pincode

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.biometric.BiometricGate
import app.biometric2.BiometricPromptHelper
import app.lock2.BiometricPermissions
import app.lock2.BiometricUnlockChecker
import app.lock2.BiometricUnlockPreference
import com.server.auditor.ssh.client.app.TermiusStorage
import app.biometric2.PatternUnlockFragment
import app.lock2.PinScreenFragment
import app.lock2.PinUnlockFragment
import com.server.auditor.ssh.client.R

/**
 * The app lock's PIN screen: opened by AppLockManager while the app is locked
 * (pin_screen_action_enter), and by editors to confirm the PIN before showing secrets
 * (pin_screen_action_confirm_4, answering RESULT_OK or RESULT_CANCELED), and by the settings to
 * set a new PIN (pin_screen_action_set_pin) or pattern (pin_screen_action_set_pattern).
 */
class PinScreenActivity : AppCompatActivity() {

    private val viewModel: PinScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.action = intent.action
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, if (viewModel.showsPattern) PatternUnlockFragment() else PinUnlockFragment())
                .commit()
            if (viewModel.offersBiometricUnlock) offerBiometricUnlock()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })
        viewModel.showMasterPassword.observe(this) { show ->
            if (show != true) return@observe
            viewModel.showMasterPassword.value = false
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, PinScreenFragment())
                .commit()
        }
        viewModel.finishResult.observe(this) { result ->
            if (result == null) return@observe
            viewModel.finishResult.value = null
            if (result == PinScreenViewModel.RESULT_MOVE_TO_BACK) {
                moveTaskToBack(true)
            } else {
                setResult(result)
                finish()
            }
        }
    }

    /**
     * With biometric unlock turned on in the settings, permitted and possible on the device, the
     * biometric prompt shows over the PIN or pattern; a recognised user unlocks the app.
     */
    private fun offerBiometricUnlock() {
        val manager = BiometricManager.from(this)
        val checker = BiometricUnlockChecker(
            BiometricPermissions(Build.VERSION.SDK_INT),
            BiometricUnlockPreference(TermiusStorage.getInstance().keyValueStorage),
            manager,
        )
        if (!checker.isBiometricUnlockAvailable()) return
        BiometricGate(manager, object : BiometricGate.BiometricCallback {
            override fun onSuccess() = BiometricPromptHelper.instance.showPrompt(
                this@PinScreenActivity,
                getString(R.string.unlock_your_termius_vault),
                ContextCompat.getMainExecutor(this@PinScreenActivity),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) =
                        viewModel.onBiometricUnlock()
                },
            )

            // Without strong biometrics the PIN or pattern alone unlocks.
            override fun onFailure() = Unit
        }).notifyAvailability()
    }

    private companion object {
        val CONTAINER_ID = R.id.pin_screen_container
    }
}
