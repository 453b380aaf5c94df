package app.vault.update

import com.server.auditor.ssh.client.app.TermiusStorage

/** The name this device is registered under with the account. */
class DeviceNameProvider {
    fun getDeviceName(): String = TermiusStorage.getInstance().deviceName
}
