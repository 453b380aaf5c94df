package helpers

import android.content.res.Resources
import android.util.TypedValue

/** A dimension resource declared as a plain float (`<item type="dimen" format="float">`). */
fun Resources.getFloatResource(id: Int): Float {
    val value = TypedValue()
    getValue(id, value, true)
    return value.float
}
