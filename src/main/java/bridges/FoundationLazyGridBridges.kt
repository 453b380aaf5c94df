@file:JvmName("FoundationLazyGridBridges")

package bridges

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.Dp

/** GridCells.Adaptive(Dp) (minSize as Float) */
fun Adaptive(minSize: Float): GridCells = GridCells.Adaptive(Dp(minSize))

/** GridItemSpan(Int), boxed for the decompiled Java's span lambdas */
fun GridItemSpan(currentLineSpan: Int): Any = androidx.compose.foundation.lazy.grid.GridItemSpan(currentLineSpan)
