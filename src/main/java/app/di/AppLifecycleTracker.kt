package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.lang.ref.WeakReference

/**
 * Follows the app's activities (registered by the application): which one is in front, and
 * whether any is started (the app is in the foreground). Its scope is the activity in front, as a
 * flow (null when none): the expiry and downgrade observers wait on it.
 */
object AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /** For Java callers that reach the tracker as a companion: the tracker itself. */
    @JvmField
    val Companion: AppLifecycleTracker = this

    @JvmField
    val companion: AppLifecycleTracker = this

    private val currentActivity = MutableStateFlow<Activity?>(null)

    @JvmField
    val scope: StateFlow<Activity?> = currentActivity

    private var startedActivities = 0
    private var activeActivity: WeakReference<Activity>? = null

    val hasStartedActivities: Boolean
        get() = startedActivities > 0

    /** The activity in front (the last resumed one that is not destroyed), or null. */
    fun getActiveActivity(): Activity? = activeActivity?.get()

    fun getCurrentActivity(): Activity? = getActiveActivity()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activeActivity = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        activeActivity = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        activeActivity = WeakReference(activity)
        currentActivity.value = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activeActivity?.get() === activity) activeActivity = null
        if (currentActivity.value === activity) currentActivity.value = null
    }
}
