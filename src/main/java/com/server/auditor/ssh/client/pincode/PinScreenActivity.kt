package com.server.auditor.ssh.client.pincode

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.biometric2.PatternUnlockFragment
import app.lock2.PinScreenFragment
import app.lock2.PinUnlockFragment
import com.server.auditor.ssh.client.R

/**
 * The app lock's PIN screen: opened by AppLockManager while the app is locked
 * (pin_screen_action_enter), and by editors to confirm the PIN before showing secrets
 * (pin_screen_action_confirm_4, answering RESULT_OK or RESULT_CANCELED).
 */
class PinScreenActivity : AppCompatActivity() {

    private val viewModel: PinScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.action = intent.action
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(CONTAINER_ID, if (viewModel.isPatternLock) PatternUnlockFragment() else PinUnlockFragment())
                .commit()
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

    private companion object {
        val CONTAINER_ID = R.id.pin_screen_container
    }
}
