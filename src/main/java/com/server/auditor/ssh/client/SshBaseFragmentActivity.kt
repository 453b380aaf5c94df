/*
 * Base activity shared by client screens. onCreate loads the insensitive key-value repository, and
 * showHotkeysDialog reads from it, so the dialog must not be shown before onCreate. Every key
 * event first passes through the overridable handleHotkey hook. The toolbar home button cancels
 * and finishes, and back pops the fragment back stack before closing. The open-connections widget
 * provider is asked to refresh by broadcast on every start, and on stop only under the
 * background-or-screen-on condition.
 */
package com.server.auditor.ssh.client

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import app.di.KeyValueRepository
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.navigation.TransparentStatusBarActivity
import com.server.auditor.ssh.client.screenwidget.SaListWidgetProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class SshBaseFragmentActivity : TransparentStatusBarActivity() {

    /**
     * Assigned in onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var insensitiveKeyValueRepository: KeyValueRepository

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // A true result from a subclass consumes the event before normal dispatch sees it.
        if (handleHotkey(event)) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        insensitiveKeyValueRepository = TermiusStorage.getInstance().insensitiveKeyValueRepository
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // A caller that started this activity for a result gets RESULT_CANCELED when the user
            // leaves through the home arrow.
            setResult(RESULT_CANCELED)
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // ****************************************************************
        // ************ update the list of open connections ***************
        // ****************************************************************
        val saIntent = Intent(this, SaListWidgetProvider::class.java)
        // The explicit intent targets the widget provider component, and the action string tells
        // it which update to perform.
        saIntent.action = "action_send_connections"
        sendBroadcast(saIntent)
    }

    override fun onStop() {
        super.onStop()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn = powerManager.isInteractive
        // For example, with the screen off and the app still in the foreground, no broadcast is
        // sent; with the screen on, one is always sent.
        if (isAppInBackground(this) || isScreenOn) {
            // ****************************************************************
            // ************ update the list of open connections ***************
            // ****************************************************************
            val saIntent = Intent(this, SaListWidgetProvider::class.java)
            saIntent.action = "action_send_connections"
            sendBroadcast(saIntent)
        }
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // A pushed fragment is popped first, and the activity closes only when the back stack is
        // empty.
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * By default no key is handled, so every event goes to normal dispatch.
     */
    protected open fun handleHotkey(event: KeyEvent): Boolean {
        return false
    }

    fun showHotkeysDialog() {

        val builder = MaterialAlertDialogBuilder(this)

        builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
            dismissDialog(dialog, 0)
        }

        val hotkeysDialog =
            LayoutInflater.from(this).inflate(R.layout.hotkeys_hint_dialog, null, false)
        builder.setView(hotkeysDialog)

        val hotkeysSettingKey = getString(R.string.settings_key_hotkeys_settings)
        val hotkeysSettingDefValue = getString(R.string.settings_hotkeys_default_value)
        val useCtrlShiftValue = getString(R.string.settings_hotkeys_use_ctrl_shift)

        val hotkeysSettingValue = insensitiveKeyValueRepository
            .getString(hotkeysSettingKey, hotkeysSettingDefValue)
        // Only a stored value equal to the ctrl+shift setting shows "CTRL+SHIFT"; the default
        // value or any other value shows "CTRL".
        val hotkeyMeta: String =
            if (hotkeysSettingValue != null && hotkeysSettingValue == useCtrlShiftValue) {
                "CTRL+SHIFT"
            } else {
                "CTRL"
            }

        // The safe call skips any label id that the inflated layout does not contain, instead of
        // throwing.
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_1)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_2)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_3)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_4)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_5)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_6)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_7)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_8)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_9)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_10)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_11)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_12)?.text = hotkeyMeta
        hotkeysDialog.findViewById<TextView>(R.id.hotkey_meta_13)?.text = hotkeyMeta

        val dialog = builder.create()
        dialog.show()

        // The listener goes on the inflated content view after the dialog is shown.
        hotkeysDialog.setOnKeyListener { view, keyCode, event ->
            dismissOnKeyDown(dialog, view, keyCode, event)
        }
    }

    companion object {
        private fun dismissDialog(dialog: DialogInterface, @Suppress("UNUSED_PARAMETER") which: Int) {
            dialog.dismiss()
        }

        private fun dismissOnKeyDown(
            dialog: Dialog,
            @Suppress("UNUSED_PARAMETER") v: View,
            @Suppress("UNUSED_PARAMETER") keyCode: Int,
            event: KeyEvent,
        ): Boolean {
            // Only key-down dismisses and consumes the event; key-up and other actions return
            // false and pass through.
            return when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    dialog.dismiss()
                    true
                }

                else -> false
            }
        }

        // Returns false only when a foreground process with this app's package name is running.
        fun isAppInBackground(activity: Activity): Boolean {
            val manager =
                activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as background.
            val tasks = manager.runningAppProcesses ?: return true
            val packageName = activity.packageName
            for (task in tasks) {
                // The process name must equal the package name exactly, so a secondary process
                // named with a suffix does not count as foreground.
                if (task.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && task.processName == packageName) {
                    return false
                }
            }
            return true
        }
    }
}
