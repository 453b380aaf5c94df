/*
 * Checks that the screen-security composable sets FLAG_SECURE on its activity's window while it is
 * in composition and clears it once removed, and only when the stored setting is on. secureFlag
 * writes the setting, composes the effect in a plain AppCompatActivity, and samples the window
 * flags before and after a state change drops the effect.
 */
package applock

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.server.auditor.ssh.client.app.TermiusStorage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui2.ScreenSecurityKt

/** The secure window flag follows the setting while the effect is composed. */
@RunWith(RobolectricTestRunner::class)
class ScreenSecurityTest {

    /**
     * Returns the FLAG_SECURE bit while the effect is composed and again after it is removed; 0
     * means the flag is clear.
     */
    private fun secureFlag(enabled: Boolean): Pair<Int, Int> {
        // commit writes synchronously, so the setting is in place before the effect is composed.
        TermiusStorage.getInstance().insensitiveKeyValueRepository.edit()
            .putBoolean(TermiusStorage.SCREEN_SECURITY_KEY, enabled).commit()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val shown = mutableStateOf(true)
        activity.setContentView(ComposeView(activity).apply {
            setContent { if (shown.value) ScreenSecurityKt.ApplyScreenSecurityFlag(currentComposer, 0) }
        })
        ShadowLooper.idleMainLooper()
        val whileShown = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
        // Flipping this state recomposes the content without the effect, removing it from
        // composition. The idle lets that recomposition run before the flags are read.
        shown.value = false
        ShadowLooper.idleMainLooper()
        return whileShown to (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun flagIsSetWhileComposedAndClearedAfter() {
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE to 0, secureFlag(true))
    }

    @Test
    fun flagStaysOffWhenSettingIsOff() {
        assertEquals(0 to 0, secureFlag(false))
    }
}
