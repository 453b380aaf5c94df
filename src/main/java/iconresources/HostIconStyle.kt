package iconresources

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Square
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** How a host icon is drawn in a connection cell: its clip shape and the vector of its tinted background. */
object HostIconStyle {
    @JvmStatic
    fun getShape(): Shape = RoundedCornerShape(10.dp)

    @JvmStatic
    fun getVector(icons: Icons.Filled): ImageVector = icons.Square
}
