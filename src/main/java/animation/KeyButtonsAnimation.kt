package animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Cross-fades the attach and detach key buttons: forward (a key was attached) fades the attach
 * button out and the detach button in; [reverse] (the key was removed) does the opposite.
 */
class KeyButtonsAnimation(
    private val attachButton: View,
    private val detachButton: View,
) : Animation() {

    private var isReversed = false

    init {
        duration = 200L
    }

    fun reverse() {
        isReversed = true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val shown = if (isReversed) attachButton else detachButton
        val hidden = if (isReversed) detachButton else attachButton
        shown.visibility = View.VISIBLE
        shown.alpha = interpolatedTime
        hidden.alpha = 1f - interpolatedTime
        if (interpolatedTime >= 1f) {
            hidden.visibility = View.GONE
            hidden.alpha = 1f
        }
    }
}
