package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Pads the view by the window insets of the given types (WindowInsetsCompat.Type masks): the
 * persistent ones (system bars) and the deferred ones (the keyboard), and consumes them.
 */
class WindowInsetsListener(
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val padding = insets.getInsets(persistentInsetTypes or deferredInsetTypes)
        view.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        return WindowInsetsCompat.CONSUMED
    }
}
