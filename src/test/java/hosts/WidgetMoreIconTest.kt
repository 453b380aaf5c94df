package hosts

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A12: the widget's terminal rows name their "more" icon by number (ScreenListRemoteViewsFactory);
 * that number is the drawable pinned to it. */
@RunWith(RobolectricTestRunner::class)
class WidgetMoreIconTest {

    @Test
    fun theMoreIconsNumberIsItsDrawable() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("ic_widget_more", context.resources.getResourceEntryName(2131231381))
        assertNotNull(context.getDrawable(2131231381))
    }
}
