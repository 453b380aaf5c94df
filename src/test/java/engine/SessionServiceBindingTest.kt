package engine

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.server.auditor.ssh.client.navigation.MainActivity
import com.valmenex.termius.libtermius.wrappers.SessionManager
import com.valmenex.termius.libtermius.wrappers.SessionStorageService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start starts and binds the sessions' service while in front, and unbinds it when left. */
@RunWith(RobolectricTestRunner::class)
class SessionServiceBindingTest {

    @Test
    fun mainActivityBindsTheSessionStorageServiceOnResume() {
        val app = RuntimeEnvironment.getApplication()
        // What the platform does for startService: the service is created and answers binds.
        val serviceController = Robolectric.buildService(SessionStorageService::class.java).create()
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, SessionStorageService::class.java), service.onBind(Intent())
        )
        val manager = SessionManager.getInstance()
        manager.clearSessionStorageServiceBinder()

        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SessionStorageService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertSame(service, manager.mSessionStorageService)

        controller.pause()
        assertEquals(1, shadowOf(app).unboundServiceConnections.size)
        // The service ends as the platform would end it, so the sessions' manager lets it go.
        serviceController.destroy()
    }
}
