package gestures

import android.view.GestureDetector
import android.view.MotionEvent

/** Turns taps into terminal gestures: a tap, a double tap (Tab) and a long press. */
class GestureListener : GestureDetector.SimpleOnGestureListener() {
    private var callbacks: GestureCallbacks? = null

    fun setCallbacks(callbacks: GestureCallbacks?) {
        this.callbacks = callbacks
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callbacks?.onSingleTap(e)
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        callbacks?.onTabTouch(e)
        return true
    }

    override fun onLongPress(e: MotionEvent) {
        callbacks?.onLongPress(e)
    }
}
