package helpers

import com.google.android.material.textfield.TextInputLayout

/** Removes the field's error text and the space kept for it. */
fun TextInputLayout.clearError() {
    error = null
    isErrorEnabled = false
}
