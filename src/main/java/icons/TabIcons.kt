package icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A host's OS icon (drawable [iconId]) tinted [tint] on a rounded [background]. */
@Composable
fun HostIconImage(iconId: Int, tint: Color, background: Color) {
    Icon(
        painter = painterResource(iconId),
        contentDescription = null,
        modifier = Modifier.size(16.dp).background(background, RoundedCornerShape(4.dp)),
        tint = tint,
    )
}

/** An SFTP tab's icon: the host's OS icon (drawable [iconId]) tinted [tint]. */
@Composable
fun SftpIconImage(iconId: Int, tint: Color) {
    Icon(painter = painterResource(iconId), contentDescription = null, modifier = Modifier.size(16.dp), tint = tint)
}
