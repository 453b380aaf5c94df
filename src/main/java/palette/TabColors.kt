package palette

import androidx.compose.ui.graphics.Color

/** The connections tab bar's background, behind the tabs on a phone. */
val BarBackground: Color = Color(0xFF141729)

/** An unselected tab's background on a phone (AppColors' tab background). */
val TabBackground: Color = Color(AppColors.getTabBackground().toULong())
