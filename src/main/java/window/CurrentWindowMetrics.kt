package window

import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.currentWindowDpSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

/** The current window's size in dp. */
@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun currentWindowMetrics(): DpSize = currentWindowDpSize()
