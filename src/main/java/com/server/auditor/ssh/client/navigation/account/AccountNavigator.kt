package com.server.auditor.ssh.client.navigation.account

import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import com.server.auditor.ssh.client.R

/**
 * The account screen's more-options menu, opened by a long press on the action bar's right button
 * (a click there syncs): refresh the subscription, change the email or the password, turn two-factor
 * auth on or off, restore a purchase, the backup and sync devices and logging out. The two-factor and
 * restore entries show only while the screen says they apply.
 */
class AccountNavigator(anchor: View, private val callback: Callback) {

    interface Callback {
        fun refreshSubscription()
        fun showRestorePurchase()
        fun openChangePassword()
        fun onChangeTwoFactorRequested()
        fun retryRestore()
        fun openBackUpAndSync()
        fun openLogout()
    }

    private val popup = PopupMenu(anchor.context, anchor).apply {
        menu.add(Menu.NONE, ITEM_REFRESH, Menu.NONE, R.string.account_screen_refresh_subscription)
        menu.add(Menu.NONE, ITEM_CHANGE_EMAIL, Menu.NONE, R.string.account_screen_change_email)
        menu.add(Menu.NONE, ITEM_CHANGE_PASSWORD, Menu.NONE, R.string.account_screen_change_password)
        menu.add(Menu.NONE, ITEM_TWO_FACTOR, Menu.NONE, R.string.account_enable_2fa).isVisible = false
        menu.add(Menu.NONE, ITEM_RESTORE, Menu.NONE, R.string.account_screen_restore_subscription)
        menu.add(Menu.NONE, ITEM_DEVICES, Menu.NONE, R.string.account_screen_devices)
        menu.add(Menu.NONE, ITEM_LOGOUT, Menu.NONE, R.string.account_screen_logout)
        setOnMenuItemClickListener { item ->
            when (item.itemId) {
                ITEM_REFRESH -> callback.refreshSubscription()
                ITEM_CHANGE_EMAIL -> callback.showRestorePurchase()
                ITEM_CHANGE_PASSWORD -> callback.openChangePassword()
                ITEM_TWO_FACTOR -> callback.onChangeTwoFactorRequested()
                ITEM_RESTORE -> callback.retryRestore()
                ITEM_DEVICES -> callback.openBackUpAndSync()
                ITEM_LOGOUT -> callback.openLogout()
            }
            true
        }
    }

    init {
        anchor.setOnLongClickListener {
            popup.show()
            true
        }
    }

    fun showTwoFactorEnableOption() {
        popup.menu.findItem(ITEM_TWO_FACTOR).isVisible = true
    }

    fun hideTwoFactorOptions() {
        popup.menu.findItem(ITEM_TWO_FACTOR).isVisible = false
    }

    fun hideRestoreOption() {
        popup.menu.findItem(ITEM_RESTORE).isVisible = false
    }

    fun dismiss() = popup.dismiss()

    private companion object {
        const val ITEM_REFRESH = 1
        const val ITEM_CHANGE_EMAIL = 2
        const val ITEM_CHANGE_PASSWORD = 3
        const val ITEM_TWO_FACTOR = 4
        const val ITEM_RESTORE = 5
        const val ITEM_DEVICES = 6
        const val ITEM_LOGOUT = 7
    }
}
