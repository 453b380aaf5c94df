package app.hostinfo

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The SFTP glyph drawn under a small OS icon on SFTP tabs, as an icon of the filled set. The
 * first commit holds no art for it: a plain solid folder shape stands in.
 */
object SftpIconVector {
    private var cached: ImageVector? = null

    @JvmStatic
    fun get(icons: Icons.Filled): ImageVector = cached ?: ImageVector.Builder(
        name = "Filled.Sftp",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(2f, 5f)
            lineTo(10f, 5f)
            lineTo(12f, 7f)
            lineTo(22f, 7f)
            lineTo(22f, 19f)
            lineTo(2f, 19f)
            close()
        }
    }.build().also { cached = it }
}
