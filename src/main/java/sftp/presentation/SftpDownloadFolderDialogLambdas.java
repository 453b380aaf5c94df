/*
 * Builds, once at class initialization, the composable wrappers for the download folder dialog.
 * These are the Cancel and Change button labels, under keys 1826220797 and 644461862, and the
 * whole dialog, under key 1399392252. Each key matches the trace key of its body, and each wrapper
 * is created untracked.
 */
package sftp.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda singletons used by the SFTP download folder dialog.
public final class SftpDownloadFolderDialogLambdas {

    public static final SftpDownloadFolderDialogLambdas instance = new SftpDownloadFolderDialogLambdas();

    /**
     * The button-label wrappers are Function3 because their bodies also take the TextButton's
     * RowScope receiver.
     */
    private static Function3 cancelButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1826220797,
                    false,
                    CancelButtonLambda.instance
            );

    private static Function3 changeButtonLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    644461862,
                    false,
                    ChangeButtonLambda.instance
            );

    private static Function2 dialogLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1399392252,
                    false,
                    DownloadFolderLambda.instance
            );

    /**
     * This returns the same wrapper object on every call.
     */
    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function3 getChangeButtonLambda() {
        return changeButtonLambda;
    }
}
