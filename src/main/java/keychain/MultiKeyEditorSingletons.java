/*
 * Holds two shared composable lambdas for the multi-key editor screen, its title and its save
 * button icon, each created once at class load and returned through a getter so compositions reuse
 * the same instances.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MultiKeyEditorSingletons {
    public static final MultiKeyEditorSingletons INSTANCE = new MultiKeyEditorSingletons();
    private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(1549649326, false, MultiKeyEditorTitleContent.INSTANCE);
    private static Function2 saveButtonContent = ComposableLambdaKt.composableLambdaInstance(-951131812, false, SaveButtonContent.INSTANCE);

    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function2 getSaveButtonContent() {
        return saveButtonContent;
    }
}
