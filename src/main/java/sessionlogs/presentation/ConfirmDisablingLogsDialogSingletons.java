/*
 * Holds the composable-lambda wrappers for the confirm-disabling-logs dialog, each built once when
 * the class is initialized. Each wrapper pairs a render singleton with the same integer key that
 * singleton's render passes to tracing. Callers reach the dialog text and the two button contents
 * through the getters on the shared INSTANCE.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* compiled from: ConfirmDisablingLogsDialog.kt */
public final class ConfirmDisablingLogsDialogSingletons {
    /**
     * Static initializers run in textual order, so each wrapper exists before any getter can be
     * called on INSTANCE. The false argument means the wrapped lambda is not tracked for changes.
     */
    private static Function3 disableLogsButtonContent = ComposableLambdaKt.composableLambdaInstance(94673912, false, DisableLogsButtonLambda.INSTANCE);
    public static final ConfirmDisablingLogsDialogSingletons INSTANCE = new ConfirmDisablingLogsDialogSingletons();

    private static Function3 cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(-964803103, false, CancelButtonLambda.INSTANCE);
    private static Function2 confirmDialogContent = ComposableLambdaKt.composableLambdaInstance(-1432315158, false, ConfirmDialogContentLambda.INSTANCE);
    private static Function2 personalVaultContent = ComposableLambdaKt.composableLambdaInstance(-277153920, false, PersonalVaultLambda.INSTANCE);
    private static Function2 longVaultNameContent = ComposableLambdaKt.composableLambdaInstance(-966911911, false, LongVaultNameLambda.INSTANCE);

    /**
     * Returns the same wrapper object on every call, so composition sees a stable reference and
     * can skip it.
     */
    public final Function2 getConfirmDialogContent() {
        return confirmDialogContent;
    }

    public final Function3 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function3 getDisableLogsButtonContent() {
        return disableLogsButtonContent;
    }
}
