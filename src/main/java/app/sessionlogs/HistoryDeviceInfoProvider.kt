/*
 * Turns the device id recorded on a history entry into display info. A null id gives a shared
 * unknown placeholder, and Long.MIN_VALUE gives this install's own device named from storage. Any
 * other id is looked up through the team devices use case and mapped, falling back to the
 * placeholder.
 */
package app.sessionlogs

import app.team.sync2.GetTeamDevicesUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType
import db.models.HistoryDeviceMapper

class HistoryDeviceInfoProvider(
    private val termiusStorage: TermiusStorage,
    private val getTeamDeviceInfoUseCase: GetTeamDevicesUseCase,
) {
    companion object {
        /**
         * A single instance shared by every unresolved case, with id -1 and an empty name.
         */
        private val unknownDeviceInfo = HistoryDeviceInfo(
            id = -1L,
            type = HistoryDeviceType.UNKNOWN,
            deviceName = ""
        )
    }

    /**
     * Built anew on each call, so it carries the deviceName held in storage at that moment.
     */
    private fun buildGoogleDeviceInfo(): HistoryDeviceInfo {
        return HistoryDeviceInfo(
            id = Long.MIN_VALUE,
            type = HistoryDeviceType.GOOGLE,
            deviceName = termiusStorage.deviceName
        )
    }

    suspend fun getDeviceInfo(deviceId: Long?): HistoryDeviceInfo {
        if (deviceId == null) {
            return unknownDeviceInfo
        }
        // Long.MIN_VALUE marks the Google device of this install.
        if (deviceId == Long.MIN_VALUE) {
            return buildGoogleDeviceInfo()
        }
        return getTeamDeviceInfoUseCase(deviceId)?.let { HistoryDeviceMapper.toHistoryDeviceInfo(it) }
            ?: unknownDeviceInfo
    }
}
