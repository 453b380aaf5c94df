/*
 * Creates three composable lambda wrappers once, at class load, around the stateless lambda
 * bodies, each under the key that body uses for tracing. The text button and icon wrappers are
 * returned through getters, so every caller shares one instance of each.
 */
package app.sftp.toolbar;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

// Holds the cached composable lambda instances of the SFTP page toolbar.
public final class SftpPageToolbarComposables {

    public static final SftpPageToolbarComposables INSTANCE = new SftpPageToolbarComposables();

    private static Function3 textButtonLambda = ComposableLambdaKt.composableLambdaInstance(
            1719461250,
            false,
            TextButtonUploadLambda.INSTANCE
    );

    private static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(
            2104300058,
            false,
            IconLambda.INSTANCE
    );

    private static Function2 filterMenuLambda = ComposableLambdaKt.composableLambdaInstance(
            -873278524,
            false,
            FilterMenuLambda.INSTANCE
    );

    /**
     * Returns the same wrapper on every call.
     */
    public final Function3 getTextButtonLambda() {
        return textButtonLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }
}
