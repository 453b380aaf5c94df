/*
 * Hides a set of views while a scroll view's content is taller than the scroll view and shows them
 * again once it fits, rechecking after each global layout pass. attach supplies the views,
 * onResume and onPause add and remove the layout listener, and onDestroy drops every reference, so
 * the instance has to be registered as a lifecycle observer and attached before resume.
 */
package app.helpers

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import di.CoroutineHelper.launch

class ScrollViewVisibilityObserver : DefaultLifecycleObserver,
    ViewTreeObserver.OnGlobalLayoutListener {

    private var scrollView: NestedScrollView? = null
    private var content: ViewGroup? = null
    private val hiddenViews = ArrayList<View>()
    private var lastScrollHeight = 0

    private fun updateVisibility() {
        val scrollView = scrollView ?: return
        val content = content ?: return
        // Get first view to check current state (assuming all views have same state)
        val firstView = hiddenViews.firstOrNull() ?: return

        val contentLargerThanScroll = content.height > scrollView.height
        val isCurrentlyHidden = firstView.visibility != VISIBLE

        // Nothing to do when the views already match the size check; content 800 px tall in a 600
        // px scroll view while the views are visible gets past here and hides them.
        if (isCurrentlyHidden == contentLargerThanScroll) return
        // Also skips when the scroll height is unchanged since the last toggle; attach and
        // onDestroy reset it to 0 so the first check can act.
        if (lastScrollHeight == scrollView.height) return

        // Update all views
        hiddenViews.forEach { view ->
            view.visibility = if (contentLargerThanScroll) GONE else VISIBLE
        }
        lastScrollHeight = scrollView.height
    }

    fun attach(scrollView: NestedScrollView, content: ViewGroup, vararg victims: View) {
        this.scrollView = scrollView
        this.content = content
        this.hiddenViews.clear()
        this.hiddenViews.addAll(victims)
        lastScrollHeight = 0
    }

    override fun onDestroy(owner: LifecycleOwner) {
        this.scrollView = null
        this.content = null
        this.hiddenViews.clear()
        lastScrollHeight = 0
        super.onDestroy(owner)
    }

    override fun onGlobalLayout() {
        scrollView?.let { scrollView ->
            scrollView.findViewTreeLifecycleOwner()?.let { scope ->
                launch(scope) {
                    updateVisibility()
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        scrollView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        scrollView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }
}
