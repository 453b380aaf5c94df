package logs

import androidx.room.Room
import app.sessionlogs.HistoryDeviceInfoProvider
import app.team.sync2.GetTeamDevicesUseCase
import com.server.auditor.ssh.client.app.TermiusStorage
import com.server.auditor.ssh.client.room.AppDatabase
import com.server.auditor.ssh.client.synchronization.api.models.UserDeviceType
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceInfo
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType
import db.models.TeamDeviceDbModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.TeamDevicesRepository

/** Which device a connection in the history was made from, for the logs table. */
@RunWith(RobolectricTestRunner::class)
class HistoryDeviceInfoTest {

    @Test
    fun teamDevicesThisDeviceAndUnknownOnes() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()
        val devices = TeamDevicesRepository(db.teamDevicesDao())
        devices.insertTeamDevices(listOf(TeamDeviceDbModel(5L, UserDeviceType.IPHONE, "Ann's phone")))
        val storage = TermiusStorage.getInstance()
        val provider = HistoryDeviceInfoProvider(storage, GetTeamDevicesUseCase(devices))

        assertEquals(HistoryDeviceInfo(5L, HistoryDeviceType.IPHONE, "Ann's phone"), provider.getDeviceInfo(5L))
        assertEquals(HistoryDeviceInfo(Long.MIN_VALUE, HistoryDeviceType.GOOGLE, storage.deviceName),
            provider.getDeviceInfo(Long.MIN_VALUE))
        val unknown = HistoryDeviceInfo(-1L, HistoryDeviceType.UNKNOWN, "")
        assertEquals(unknown, provider.getDeviceInfo(6L))
        assertEquals(unknown, provider.getDeviceInfo(null))
        db.close()
    }
}
