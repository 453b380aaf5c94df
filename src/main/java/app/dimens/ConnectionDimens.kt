package app.dimens

import androidx.compose.ui.unit.dp

/** The narrowest a connection cell of the connections grid gets before the grid drops a column. */
val connectionCellMinWidth = 280.dp
