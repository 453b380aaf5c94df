package gestures

import android.view.MotionEvent

/** Long presses on the terminal. */
interface LongPressListener {
    fun onLongPress(e: MotionEvent)
}

/** What the terminal's touch gestures ask the terminal to do. */
interface GestureCallbacks : LongPressListener {
    fun onSingleTap(e: MotionEvent)

    /** Scrolls by [distance] lines; positive shows older lines. */
    fun onScroll(distance: Int, isSinglePointer: Boolean)

    fun onTabTouch(e: MotionEvent)

    fun onUpPressed()

    fun onDownPressed()

    fun onLeftPressed()

    fun onRightPressed()

    fun onHomePressed()

    fun onEndPressed()

    fun onPageUpPressed()

    fun onPageDownPressed()

    /** One pinch step: at least 1 zooms in, less zooms out. */
    fun onPinchScale(pinchScale: Float)
}
