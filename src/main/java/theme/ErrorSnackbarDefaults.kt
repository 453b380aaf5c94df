package theme

import androidx.compose.ui.graphics.Color

/** The error snackbar's colours (packed Color values): white text on the palette's light red. */
object ErrorSnackbarDefaults {
    @JvmStatic
    fun backgroundColor(): Long = Color(0xFFE5484D).value.toLong()

    @JvmStatic
    fun textColor(): Long = Color.White.value.toLong()
}
