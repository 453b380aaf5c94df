@file:JvmName("ScreenUtilComposables")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** Kotlin callers' form of ScreenUtilKt.isTablet: whether the device uses the tablet layout. */
@Composable
fun isTablet(): Boolean = ScreenUtilKt.isTablet(currentComposer, 0)
