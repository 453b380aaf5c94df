package app.keychain

import android.graphics.Point
import com.server.auditor.ssh.client.fragments.hostngroups.ContainerItem
import com.server.auditor.ssh.client.utils.analytics.Avo

/** What the keychain screen does on its grid's gestures and the events it reports. */
interface KeychainListener {
    fun onItemClicked(position: Int, containerItem: ContainerItem)

    /** A row was picked for selection; true when the gesture is consumed. */
    fun onItemSelected(position: Int, containerItem: ContainerItem): Boolean

    fun onLongItemSelected(position: Int, point: Point, containerItem: ContainerItem): Boolean

    /** A keychain item was selected or deleted, for analytics. */
    fun onKeychainItemSelected(location: Avo.KeychainItemLocation, keychainItem: Avo.KeychainItem)

    fun onScreenOpened()

    /** The selected entities are to be shared through a team vault. */
    fun onShareClicked()
}
