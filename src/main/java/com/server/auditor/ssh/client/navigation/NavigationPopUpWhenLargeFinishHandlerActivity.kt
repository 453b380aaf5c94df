/*
 * Launches a pop-up activity that shows a navigation graph chosen by the intent action, and calls
 * back the launcher when the activity is finally destroyed. The static start method checks a
 * caller-supplied condition, reports the start, and sends the flow key as the intent action plus a
 * Parcelable wrapping the destroy callback. That Parcelable puts the callback in a process-wide
 * map and writes only an integer key, which onCreate reads back through the creator. Both flows
 * inflate the same graph; the congratulation flow changes its start destination and adds an
 * argument.
 */
package com.server.auditor.ssh.client.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.NavHostFragment
import com.server.auditor.ssh.client.R
import com.server.auditor.ssh.client.contracts.IntroductoryOfferGranted
import java.io.Serializable

class NavigationPopUpWhenLargeFinishHandlerActivity : TermiusBasicActivity() {

    companion object {
        /**
         * When the condition returns false nothing happens: neither callback runs and no activity
         * starts; onActivityStarted runs before startActivity is even called.
         */
        fun start(
            context: Context,
            flow: Flow,
            startFlowCondition: () -> Boolean,
            onActivityStarted: () -> Unit,
            onActivityDestroyed: () -> Unit,
        ) {
            if (!startFlowCondition.invoke()) return
            onActivityStarted.invoke()
            val intent = Intent(context, NavigationPopUpWhenLargeFinishHandlerActivity::class.java).apply {
                // onCreate matches this action against string literals, so those literals must
                // stay equal to the Flow keys.
                action = flow.key
                putExtra(
                    "ACTIVITY_DESTROY_LISTENER",
                    ActivityDestroyActionListener(onActivityDestroyed),
                )
            }
            context.startActivity(intent)
        }

        // Carries the destroy callback to the started activity through the intent extras.
        private class ActivityDestroyActionListener(val destroyAction: () -> Unit) : Parcelable {
            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only a key travels inside the parcel; the callback itself stays in this process
                // and is handed over by reference.
                val key = nextKey++
                pendingActions[key] = destroyAction
                // Keys start at 0 and grow by one on every write, so parceling the same listener
                // twice stores two map entries under different keys.
                dest.writeInt(key)
            }

            class DestroyActionListenerCreator : Parcelable.Creator<ActivityDestroyActionListener> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): ActivityDestroyActionListener {
                    // Removing the entry means each key is used once; an unknown or already used
                    // key yields an empty lambda, so the activity still gets a callable action.
                    return ActivityDestroyActionListener(pendingActions.remove(source.readInt()) ?: {})
                }

                override fun newArray(size: Int) = arrayOfNulls<ActivityDestroyActionListener?>(size)
            }

            companion object {
                /**
                 * Lives in the companion object, so it is shared by every listener in the process
                 * and holds each callback between writeToParcel and createFromParcel.
                 */
                private val pendingActions = HashMap<Int, () -> Unit>()
                private var nextKey = 0

                @JvmField
                val CREATOR: Parcelable.Creator<ActivityDestroyActionListener> = DestroyActionListenerCreator()
            }
        }
    }

    sealed class Flow(val key: String) {
        data object IntroductoryOfferFlow : Flow("INTRODUCTORY_OFFER_FLOW")
        data object CongratulationScreen : Flow("CONGRATULATION_SCREEN")
    }

    /**
     * Null until onCreate reads the extra, and stays null when the intent carries no listener.
     */
    private var destroyAction: (() -> Unit)? = null

    /**
     * Devices where R.bool.isTablet is true keep any orientation; all others are held in portrait.
     */
    private fun lockOrientation() {
        requestedOrientation =
            if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation()

        super.onCreate(savedInstanceState)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        setFinishOnTouchOutside(false)
        setContentView(R.layout.navigation_router_activity)

        val flow = intent.action
        // With no extras an empty bundle is used; this one bundle serves both to read the listener
        // and as the graph's start arguments, so the listener extra also reaches the start
        // destination.
        val startDestModelArgs = intent.extras ?: Bundle.EMPTY
        destroyAction = BundleCompat.getParcelable(
            startDestModelArgs,
            "ACTIVITY_DESTROY_LISTENER",
            ActivityDestroyActionListener::class.java,
        )?.destroyAction
        val rootHostFragment = supportFragmentManager.findFragmentById(R.id.main_navigation_container) as NavHostFragment
        val navController = rootHostFragment.navController

        when (flow) {
            "INTRODUCTORY_OFFER_FLOW" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.introductory_offer_flow)
                navController.setGraph(navGraph, startDestModelArgs)
            }

            "CONGRATULATION_SCREEN" -> {
                val navGraph = navController.navInflater.inflate(R.navigation.introductory_offer_flow)
                // Reuses the introductory offer graph but opens directly on the congratulations
                // screen, which receives FreeTrial under "introductory_offer_granted".
                navGraph.setStartDestination(R.id.introductoryOfferCongratulationsScreen)
                startDestModelArgs.putParcelable(
                    "introductory_offer_granted",
                    IntroductoryOfferGranted.FreeTrial,
                )
                navController.setGraph(navGraph, startDestModelArgs)
            }

            else -> {
                // Any other action, including a null one, makes onCreate throw.
                throw IllegalArgumentException()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when the destroy is caused by a configuration change, so the callback fires only
        // once the flow is really gone.
        if (!isChangingConfigurations) destroyAction?.invoke()
    }
}
