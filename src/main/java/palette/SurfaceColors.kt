package palette

import androidx.compose.ui.graphics.Color

/** Fixed surface colours of list rows that don't follow the theme. */
object SurfaceColors {
    /** The tile behind a key's icon in the key picker: a translucent neutral that reads on both themes. */
    @JvmStatic
    fun surfaceColor(): Long = Color(0x1F8A8FA3).value.toLong()
}
