/*
 * Holds composable lambdas for a close icon and for cancel and done button labels. Each is built
 * once at class load from its singleton body, under the key that body reports when tracing. The
 * getters return those same instances on every call, so callers get an identical lambda object
 * each time.
 */
package snippets;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExecuteSnippetComposables {
    public static final ExecuteSnippetComposables INSTANCE = new ExecuteSnippetComposables();

    private static Function2 executeBackIcon = ComposableLambdaKt.composableLambdaInstance(332167934, false, ExecuteBackIconSingleton.INSTANCE);

    private static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1269765759, false, CancelButtonSingleton.INSTANCE);

    private static Function3 doneButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1274020093, false, DoneButtonSingleton.INSTANCE);

    public final Function2 getExecuteBackIcon() {
        return executeBackIcon;
    }

    public final Function3 getCancelButton() {
        return cancelButtonLambda;
    }

    public final Function3 getDoneButton() {
        return doneButtonLambda;
    }
}
