package helpers

import com.google.android.material.textfield.TextInputLayout

/** Text field helpers for Kotlin callers that name them through an object. */
object TextInputHelper {
    fun clearError(layout: TextInputLayout) = layout.clearError()
}
