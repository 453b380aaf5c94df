/*
 * Holds three composable lambda instances created once at class load, each under a fixed key. They
 * cover the accent button label, the owner-only message text, and the dialog with a no-op
 * callback. Getters return the first two.
 */
package ui.compose.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class NotEnoughPermissionsAlertDialogComposables {
    public static final NotEnoughPermissionsAlertDialogComposables INSTANCE = new NotEnoughPermissionsAlertDialogComposables();

    private static Function3 accentButtonContent = ComposableLambdaKt.composableLambdaInstance(-663414774, false, AccentButtonContentLambda.INSTANCE);

    private static Function2 ownerOnlyMessageContent = ComposableLambdaKt.composableLambdaInstance(1454997586, false, OwnerOnlyMessageContentLambda.INSTANCE);

    private static Function2 dismissButtonContent = ComposableLambdaKt.composableLambdaInstance(1105736683, false, DismissButtonContentLambda.INSTANCE);

    public final Function3 getAccentButtonContent() {
        return accentButtonContent;
    }

    public final Function2 getOwnerOnlyMessageContent() {
        return ownerOnlyMessageContent;
    }
}
