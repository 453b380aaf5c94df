package app.talletia

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * WelcomeFlowFormContainerKt's form container as the Kotlin screens call it; isTablet is the
 * Java's useMinHeight (a tablet's form keeps a minimum height instead of filling the screen).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BoxScope.WelcomeFlowFormContainer(
    isTablet: Boolean,
    wrapHeight: Boolean = false,
    disableScroll: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The composable lambda arrives as a ComposableLambda, which the Java form calls as a
    // Function3 (scope, composer, changed).
    val lambda = content as Any
    val javaContent = lambda as? Function3<ColumnScope, Composer, Int, Unit>
        ?: { scope: ColumnScope, composer: Composer, changed: Int ->
            (lambda as ComposableLambda).invoke(scope, composer, changed)
            Unit
        }
    WelcomeFlowFormContainerKt.WelcomeFlowFormContainer(
        this, isTablet, wrapHeight, disableScroll, javaContent, currentComposer, 0, 0,
    )
}
