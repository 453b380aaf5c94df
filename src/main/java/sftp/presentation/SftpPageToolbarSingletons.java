/*
 * Builds, once at class load, the composable lambdas for SftpPageToolbarTitleLambda and
 * SftpPageToolbarContentLambda. Each key matches the one its lambda reports when tracing, and only
 * the Close-icon lambda is exposed through a getter.
 */
package sftp.presentation;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SftpPageToolbarSingletons {
    public static final SftpPageToolbarSingletons INSTANCE = new SftpPageToolbarSingletons();
    private static Function2 toolbarNavIcon = ComposableLambdaKt.composableLambdaInstance(-998439344, false, SftpPageToolbarTitleLambda.INSTANCE);
    private static Function2 toolbarActions = ComposableLambdaKt.composableLambdaInstance(-552018916, false, SftpPageToolbarContentLambda.INSTANCE);

    public final Function2 getToolbarNavIcon() {
        return toolbarNavIcon;
    }
}
