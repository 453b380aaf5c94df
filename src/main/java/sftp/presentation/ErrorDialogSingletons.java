/*
 * Holds composable lambda instances that are built once from the two singleton lambda objects.
 * Each instance is keyed with the same number that its body uses when tracing; only the OK button
 * lambda has a getter.
 */
package sftp.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ErrorDialogSingletons {
    public static final ErrorDialogSingletons INSTANCE = new ErrorDialogSingletons();
    private static Function3 errorOkButton = ComposableLambdaKt.composableLambdaInstance(1008608410, false, ErrorOkButtonLambda.INSTANCE);
    private static Function2 errorDialogContent = ComposableLambdaKt.composableLambdaInstance(1696258620, false, ErrorDialogPreviewLambda.INSTANCE);

    public final Function3 getErrorOkButton() {
        return errorOkButton;
    }
}
