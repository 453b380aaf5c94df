package vaults

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * One row of the Vaults screen: the item's icon and title, its count when there is one, and an
 * arrow. The first row of the list rounds its top corners more, the last its bottom corners.
 */
@Composable
fun DashboardItemView(isTopRounded: Boolean, isBottomRounded: Boolean, item: DashboardItem, onClick: () -> Unit) {
    val shape = RoundedCornerShape(
        topStart = if (isTopRounded) 15.dp else 5.dp,
        topEnd = if (isTopRounded) 15.dp else 5.dp,
        bottomEnd = if (isBottomRounded) 15.dp else 5.dp,
        bottomStart = if (isBottomRounded) 15.dp else 5.dp,
    )
    Surface(modifier = Modifier.fillMaxWidth().height(60.dp).clip(shape).clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(item.icon), contentDescription = item.title, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(10.dp))
            Text(item.title, modifier = Modifier.weight(1f))
            item.count?.takeIf { it > 0 }?.let { Text(it.toString()) }
            Spacer(Modifier.width(5.dp))
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.size(24.dp))
        }
    }
}
