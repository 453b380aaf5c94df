/*
 * Holds one composable lambda instance, keyed 553813690 and wrapping ConnectionIconsLambda,
 * created once at class load and returned by getIconsContent.
 */
package ui.compose.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ConnectionIconsComposables {
    public static final ConnectionIconsComposables INSTANCE = new ConnectionIconsComposables();

    private static Function3 iconsContent = ComposableLambdaKt.composableLambdaInstance(553813690, false, ConnectionIconsLambda.INSTANCE);

    public final Function3 getIconsContent() {
        return iconsContent;
    }
}
