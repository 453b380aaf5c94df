/*
 * Holds one composable-lambda wrapper for each static label or content class of the breadcrumb
 * dialog. The wrappers are built once when the class loads and are reused by every composition.
 * Each wrapper's integer key matches the one its wrapped class passes to traceEventStart, and the
 * getters hand the wrappers to the dialog code.
 */
package sentry.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

/* compiled from: AddSentryBreadcrumbDialog.kt */
public final class AddSentryBreadcrumbDialogSingletons {
    public static final AddSentryBreadcrumbDialogSingletons INSTANCE = new AddSentryBreadcrumbDialogSingletons();
    /**
     * The false argument turns off change tracking for the wrapper; the wrapped singletons capture
     * no state that could change between compositions.
     */
    private static Function3 lambda$100082761 = ComposableLambdaKt.composableLambdaInstance(100082761, false, CancelLabel.INSTANCE);
    private static Function2 lambda$1757608295 = ComposableLambdaKt.composableLambdaInstance(1757608295, false, MessageLabel.INSTANCE);
    /**
     * Wraps the content that renders the whole dialog with callbacks that do nothing, unlike the
     * other entries, which wrap single text labels.
     */
    private static Function2 lambda$370993000 = ComposableLambdaKt.composableLambdaInstance(370993000, false, NoOpCallbacks.INSTANCE);
    private static Function2 lambda$913560090 = ComposableLambdaKt.composableLambdaInstance(913560090, false, TitleLabel.INSTANCE);
    private static Function2 lambda$_1052743919 = ComposableLambdaKt.composableLambdaInstance(-1052743919, false, CategoryLabel.INSTANCE);
    private static Function3 lambda$1468543371 = ComposableLambdaKt.composableLambdaInstance(1468543371, false, AddLabel.INSTANCE);

    public final Function2 getLambda$_1052743919$app_officialRelease() {
        return lambda$_1052743919;
    }

    public final Function3 getLambda$100082761$app_officialRelease() {
        return lambda$100082761;
    }

    public final Function3 getLambda$1468543371$app_officialRelease() {
        return lambda$1468543371;
    }

    public final Function2 getLambda$1757608295$app_officialRelease() {
        return lambda$1757608295;
    }

    public final Function2 getLambda$913560090$app_officialRelease() {
        return lambda$913560090;
    }
}
