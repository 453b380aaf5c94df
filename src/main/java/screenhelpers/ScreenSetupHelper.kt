package screenhelpers

import android.app.Activity
import android.view.WindowManager
import com.server.auditor.ssh.client.app.TermiusStorage
import java.lang.ref.WeakReference

/**
 * The loading state of a list screen's first load; and, for a screen attached to its activity,
 * the window setup the screen's settings ask for (screen security keeps the window out of
 * screenshots and the recent-apps preview).
 */
class ScreenSetupHelper {

    private var activity: WeakReference<Activity>? = null

    fun attachActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun apply() {
        val window = activity?.get()?.window ?: return
        if (TermiusStorage.getInstance().isScreenSecurityEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
