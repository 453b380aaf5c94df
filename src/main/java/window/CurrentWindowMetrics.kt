package window

import androidx.compose.material3.adaptive.currentWindowDpSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

/** The current window's size in dp. */
@Composable
fun currentWindowMetrics(): DpSize = currentWindowDpSize()
