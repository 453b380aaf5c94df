package validation

import android.widget.EditText
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

/**
 * Checks one text field against a rule and shows the rule's message on its layout when the text
 * breaks it; a passing check clears the message.
 */
class InputValidator(
    private val inputLayout: TextInputLayout,
    private val editText: EditText,
) {
    fun validate(@StringRes errorMessage: Int, rule: (String?) -> Boolean): Boolean {
        val isValid = rule(editText.text?.toString())
        inputLayout.error = if (isValid) null else inputLayout.context.getString(errorMessage)
        return isValid
    }
}
