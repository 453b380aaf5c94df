package util

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.EditText
import app.helpers.DurationFormatterKt
import com.google.android.material.button.MaterialButton

/** A second count as mm:ss (app.helpers.DurationFormatterKt), callable on the count. */
fun Int.formatSeconds(): String = DurationFormatterKt.formatSeconds(this)

fun MaterialButton.setRoundCorners(radius: Float) {
    cornerRadius = radius.toInt()
}

/** Marks the field as holding an invalid value (its underline turns red) and focuses it. */
fun EditText.setFocusInvalid() {
    backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D32F2F"))
    requestFocus()
}

/** Takes the invalid mark off the field. */
fun EditText.clearFocusInvalid() {
    backgroundTintList = null
}
