/*
 * Hosts the master password navigation flow in a pop-up window whose background blurs the content
 * behind it when it can. Blur is used only on tablets running API 31 or later: the window gets
 * FLAG_BLUR_BEHIND, and a listener tracks whether the system currently allows cross-window blur.
 * While blur is allowed, the background drawable turns fully transparent and a blur radius is set;
 * otherwise the background stays opaque. Only the "masterPasswordFlow" action is accepted.
 */
package com.server.auditor.ssh.client.navigation

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import binding.NavigationPopUpWhenLargeProtectedBinding
import com.server.auditor.ssh.client.R
import java.util.function.Consumer

class NavigationPopUpWhenLargeProtectedActivity : AppCompatActivity() {

    companion object {
        /**
         * API 31 (S) is the first level that offers the cross-window blur calls used below.
         */
        private val blurSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    private lateinit var binding: NavigationPopUpWhenLargeProtectedBinding

    /**
     * Mutated so alpha changes affect only this window's background; first read in
     * setupWindowBackground, after setContentView.
     */
    private val backgroundDrawable by lazy {
        window.decorView.background.mutate()
    }

    private fun setupWindowBackground() {
        window.setBackgroundDrawable(backgroundDrawable)

        val supported = resources.getBoolean(R.bool.isTablet)
        // Needs both API 31+ and a tablet; otherwise the background is made fully opaque right
        // away.
        if (blurSupported && supported) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            registerBlurListener()
        } else {
            applyBlurAlpha(false)
        }
    }

    private fun lockOrientation() {
        requestedOrientation =
            if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    @SuppressLint("NewApi")
    private fun registerBlurListener() {
        // The blur listener is registered with the window manager only while the decor view is
        // attached, and removed again on detach.
        window.decorView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                // Same instance for add and remove, so detaching really unregisters it.
                private val blurEnabledListener = Consumer<Boolean> { applyBlurAlpha(it) }

                override fun onViewAttachedToWindow(v: View) {
                    windowManager.addCrossWindowBlurEnabledListener(blurEnabledListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    windowManager.removeCrossWindowBlurEnabledListener(blurEnabledListener)
                }
            }
        )
    }

    private fun applyBlurAlpha(enabled: Boolean) {
        // Alpha 0 lets the blurred content behind show through with a 20-pixel radius; alpha 255
        // hides it behind an opaque background.
        if (enabled && blurSupported) {
            backgroundDrawable.alpha = 0
            window.setBackgroundBlurRadius(20)
        } else {
            backgroundDrawable.alpha = 255
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()

        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setFinishOnTouchOutside(false)
        binding = NavigationPopUpWhenLargeProtectedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowBackground()

        val flow = intent.action
        // Extras may be null here and are handed to setGraph unchanged.
        val startDestModelArgs = intent.extras
        val rootHostFragment = supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        val navController = rootHostFragment.navController

        when (flow) {
            "masterPasswordFlow" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.master_password_flow)
                navController.setGraph(navGraph, startDestModelArgs)
            }

            else -> {
                // Any action other than "masterPasswordFlow", including a null one, makes onCreate
                // throw.
                throw IllegalArgumentException()
            }
        }
    }
}
