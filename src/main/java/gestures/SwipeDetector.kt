/*
 * onTouch feeds every event to the scale detector while pinch is on, and tracks the finger count
 * and start point. Moves go to onMove unless a pinch has begun since the first finger went down.
 * onMove either scrolls by whole lines, or, once the drag passes the threshold, picks one key for
 * the rest of the touch. It sends that key to the view's GestureCallbacks and to the
 * TerminalListener, and for one finger starts the repeater. The repeater posts itself again every
 * timerTick ms until the finger lifts or the touch is cancelled.
 */
package gestures

import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import input.TerminalListener
import kotlin.math.abs

/**
 * The terminal's drag gestures. With gestures on, a one-finger swipe sends arrow keys (repeated
 * every timer tick while the finger stays down past the first step), a two-finger horizontal swipe
 * Home/End and a two-finger vertical swipe Page Up/Down; with gestures off, a drag scrolls the
 * scrollback by lines. With pinch on, two fingers pinch the font size.
 */
class SwipeDetector(
    private val view: View,
    context: Context,
    private var listener: TerminalListener?,
    density: Float,
    private val charHeight: Float,
) : View.OnTouchListener {

    /**
     * Null when the view does not implement GestureCallbacks; then only the listener receives keys
     * and scrolls are dropped.
     */
    private val callbacks: GestureCallbacks? = view as? GestureCallbacks
    /**
     * 40 dp in pixels; at density 2 this is 80 px.
     */
    private val swipeThreshold = SWIPE_THRESHOLD_DP * density
    private var gestureEnabled = false
    private var pinchEnabled = true
    private var longPressGranted = true
    private var timerTick = DEFAULT_TIMER_TICK

    private var startX = 0f
    private var startY = 0f
    private var lastScrollY = 0f
    private var pointers = 0
    /**
     * Set after the first key of a touch, so a drag sends one direction only. Cleared on the next
     * ACTION_DOWN.
     */
    private var swipeDone = false
    /**
     * The key the repeater sends; setting it to null stops the repeater at its next run.
     */
    private var repeatKey: (() -> Unit)? = null
    /**
     * Set by the scale detector and cleared on ACTION_DOWN. While it is set, moves are ignored, so
     * a pinch does not also scroll or swipe.
     */
    private var pinching = false

    private val repeater = object : Runnable {
        override fun run() {
            val key = repeatKey ?: return
            key()
            view.postDelayed(this, timerTick.toLong())
        }
    }

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Product of the scale factors since the last reported step.
        private var accumulated = 1f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            accumulated = 1f
            // Returning false when pinch is off refuses the scale gesture.
            return pinchEnabled
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            pinching = true
            accumulated *= detector.scaleFactor
            // Reports only steps beyond 15%. Factors of 1.1 and then 1.1 give 1.21, which is above
            // 1.15, so 1.21 is reported and the product restarts at 1.
            if (accumulated > 1f + PINCH_STEP || accumulated < 1f - PINCH_STEP) {
                callbacks?.onPinchScale(accumulated)
                accumulated = 1f
            }
            return true
        }
    })

    val isLongPressGranted: Boolean
        get() = longPressGranted

    fun setLongPressGranted(granted: Boolean) {
        longPressGranted = granted
    }

    fun setGestureEnabled(enabled: Boolean) {
        gestureEnabled = enabled
    }

    fun setPinchEnabled(enabled: Boolean) {
        pinchEnabled = enabled
    }

    fun setTimerTick(timerTick: Int) {
        // A floor of 30 ms keeps the repeater from posting faster.
        this.timerTick = maxOf(timerTick, MIN_TIMER_TICK)
    }

    fun setListener(listener: TerminalListener?) {
        this.listener = listener
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (pinchEnabled) scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                lastScrollY = event.y
                pointers = 1
                swipeDone = false
                pinching = false
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // When another finger lands, the start point moves to the first pointer's current
                // position, so a two-finger swipe is measured from there.
                pointers = maxOf(pointers, event.pointerCount)
                startX = event.getX(0)
                startY = event.getY(0)
            }
            MotionEvent.ACTION_MOVE -> if (!pinching) onMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopRepeat()
        }
        // The view's own gesture detector still sees every event (taps, long press).
        return false
    }

    private fun onMove(event: MotionEvent) {
        val dx = event.x - startX
        val dy = event.y - startY
        if (!gestureEnabled) {
            // Uses the swipe threshold as the line height when charHeight is not positive.
            val lineHeight = if (charHeight > 0) charHeight else swipeThreshold
            // Whole lines since the last scroll, truncated toward zero. With a line height of 20,
            // moving from 100 to 145 gives 2 lines, and lastScrollY becomes 140, which keeps the 5
            // px remainder for the next move.
            val lines = ((event.y - lastScrollY) / lineHeight).toInt()
            if (lines != 0) {
                lastScrollY += lines * lineHeight
                callbacks?.onScroll(lines, pointers == 1)
            }
            return
        }
        if (swipeDone || (abs(dx) < swipeThreshold && abs(dy) < swipeThreshold)) return
        swipeDone = true
        val horizontal = abs(dx) > abs(dy)
        // Two or more fingers map to Home, End and the page keys, one finger to the arrows. Left
        // and up mean negative dx and dy; a drag with equal dx and dy counts as vertical.
        val key: () -> Unit = if (pointers >= 2) {
            when {
                horizontal && dx < 0 -> { { send("Home") { it.onHomePressed() } } }
                horizontal -> { { send("End") { it.onEndPressed() } } }
                dy < 0 -> { { send("PgUp") { it.onPageUpPressed() } } }
                else -> { { send("PgDn") { it.onPageDownPressed() } } }
            }
        } else {
            when {
                horizontal && dx < 0 -> { { send("Left") { it.onLeftPressed() } } }
                horizontal -> { { send("Right") { it.onRightPressed() } } }
                dy < 0 -> { { send("Up") { it.onUpPressed() } } }
                else -> { { send("Down") { it.onDownPressed() } } }
            }
        }
        key()
        // Only one-finger swipes repeat, with the first repeat one tick after the first key.
        if (pointers == 1) {
            repeatKey = key
            view.postDelayed(repeater, timerTick.toLong())
        }
    }

    private fun send(name: String, action: (GestureCallbacks) -> Unit) {
        callbacks?.let(action)
        // The key name also goes to the listener as text input.
        listener?.onTextInput(name)
    }

    private fun stopRepeat() {
        repeatKey = null
        view.removeCallbacks(repeater)
    }

    companion object {
        private const val SWIPE_THRESHOLD_DP = 40f
        private const val DEFAULT_TIMER_TICK = 200
        private const val MIN_TIMER_TICK = 30
        private const val PINCH_STEP = 0.15f
    }
}
