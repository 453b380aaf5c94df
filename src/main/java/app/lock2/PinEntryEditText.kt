/*
 * Masks typed input as a numeric password and caps its length, at four digits until
 * setNumberOfPins is called with another count.
 */
package app.lock2

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The PIN field: digits only, hidden, as many as the PIN has. */
class PinEntryEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        setNumberOfPins(4)
    }

    fun setNumberOfPins(count: Int) {
        // Assigning the array drops any other input filter, and setEms widens the field to fit
        // count characters.
        filters = arrayOf(InputFilter.LengthFilter(count))
        setEms(count)
    }
}
