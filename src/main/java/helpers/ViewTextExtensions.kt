package helpers

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView

fun emptyString(): String = ""

/** The view's text as a String, empty when it has none. */
fun TextView.textOrEmpty(): String = text?.toString().orEmpty()

/** Clips the view to a rounded rectangle of [radius] pixels. */
fun View.applyCornerRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}
