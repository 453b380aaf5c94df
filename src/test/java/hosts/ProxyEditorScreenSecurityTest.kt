package hosts

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.proxy.editor.ProxyEditorFragment
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.ProxyEditorScreenViewModel
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** B4: with screen security on, the proxy editor (its password field) keeps its window out of screenshots while open. */
@RunWith(RobolectricTestRunner::class)
class ProxyEditorScreenSecurityTest {
    private var controller: ActivityController<AppCompatActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit().remove(TermiusStorage.SCREEN_SECURITY_KEY).commit()
    }

    @Test
    fun theEditorSetsTheSecureFlagWhileOpen() {
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putBoolean(TermiusStorage.SCREEN_SECURITY_KEY, true).commit()
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller!!.get()
        // The proxy editor's screen registers its model before it shows the form.
        ProxyEditorScreenViewModel.register(ProxyEditorScreenViewModel())
        val fragment = ProxyEditorFragment().apply { arguments = Bundle.EMPTY }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)

        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }
}
