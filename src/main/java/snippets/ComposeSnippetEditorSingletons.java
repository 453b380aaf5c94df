/*
 * Holds the snippet editor's single cached composable lambda, the check-mark save icon, created
 * once at class initialization with the key its body traces with.
 */
package snippets;

import kotlin.jvm.functions.Function2;

// Cached composable lambdas used by the snippet editor screen.
public final class ComposeSnippetEditorSingletons {
    public static final ComposeSnippetEditorSingletons INSTANCE = new ComposeSnippetEditorSingletons();

    private static Function2 saveIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(666830377, false, ComposeSnippetEditorSaveButtonLabel.INSTANCE);

    public final Function2 getSaveIconLambda() {
        return saveIconLambda;
    }
}
