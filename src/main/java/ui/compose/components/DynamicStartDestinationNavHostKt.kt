/*
 * Shows a navigation graph in a fading pane of a three-pane scaffold, where the start destination
 * can change while the pane is shown. A null destination draws nothing and forgets the last one. A
 * different non-null destination is reached by navigating on the same controller with the whole
 * back stack popped.
 */
package ui.compose.components

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.material3.adaptive.ExperimentalMaterial3AdaptiveApi
import androidx.compose.material3.adaptive.layout.AnimatedPane
import androidx.compose.material3.adaptive.layout.ThreePaneScaffoldPaneScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController

@OptIn(ExperimentalMaterial3AdaptiveApi::class)
@Composable
fun <T : Any> ThreePaneScaffoldPaneScope.DynamicStartDestinationNavHost(
    startDestination: T?,
    builder: NavGraphBuilder.(NavHostController) -> Unit,
) {
    var lastStartDestination by remember { mutableStateOf<T?>(null) }
    if (startDestination == null) {
        // Clearing it means that when a destination comes back, the effect treats it as the first
        // one and does not navigate.
        lastStartDestination = null
        return
    }
    val navController = rememberNavController()
    // Keyed on startDestination. For example, with A and then B: the first run only records A, and
    // the second navigates to B, clears the back stack and records B.
    LaunchedEffect(startDestination) {
        // Switch to the new start destination and clear the back stack
        if (lastStartDestination != null && lastStartDestination != startDestination) {
            navController.navigate(startDestination) {
                popUpTo(0)
            }
        }
        lastStartDestination = startDestination
    }
    AnimatedPane(
        enterTransition = fadeIn(animationSpec = tween(400)),
        exitTransition = fadeOut(animationSpec = tween(400))
    ) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            builder = { builder(navController) }
        )
    }
}
