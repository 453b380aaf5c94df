/*
 * Sets a view's elevation through ViewCompat, callable statically from Java.
 */
package views

import android.view.View
import androidx.core.view.ViewCompat

object ViewUtils {
    @JvmStatic
    fun setElevation(view: View, elevation: Float) {
        ViewCompat.setElevation(view, elevation)
    }
}
