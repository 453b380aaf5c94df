/*
 * Holds the dismiss and edit icon lambdas for the action-mode bar, each wrapped once at class
 * initialization under its own key. Every caller then shares the same two wrapper objects.
 */
package ui.compose.components;

import kotlin.jvm.functions.Function2;

public final class ActionModeSingletons {
    public static final ActionModeSingletons INSTANCE = new ActionModeSingletons();

    /**
     * The key 1969106741 is the same one ActionModeDismissLambda passes to its trace events.
     */
    private static Function2 dismissIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1969106741, false, ActionModeDismissLambda.INSTANCE);
    private static Function2 editIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(122896173, false, ActionModeEditLambda.INSTANCE);

    public final Function2 getEditIcon() {
        return editIcon;
    }

    public final Function2 getDismissIcon() {
        return dismissIcon;
    }
}
