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

    /** [validate] with a [ValidationRule] (the field's text, empty when it has none). */
    fun checkRule(@StringRes errorMessage: Int, rule: ValidationRule): Boolean =
        validate(errorMessage) { rule.isValid(it ?: "") }

    /** As [checkRule], with the message as text (one already formatted with its values). */
    fun checkRuleWithMessage(errorMessage: String, rule: ValidationRule): Boolean {
        val isValid = rule.isValid(editText.text?.toString() ?: "")
        inputLayout.error = if (isValid) null else errorMessage
        return isValid
    }
}
