/*
 * Holds one composable lambda, the save check icon, built once at class load under key 788871447;
 * getSaveButton returns that same instance every time.
 */
package snippets;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class PackageEditorComposables {
    public static final PackageEditorComposables INSTANCE = new PackageEditorComposables();

    private static Function2 saveButtonLambda = ComposableLambdaKt.composableLambdaInstance(788871447, false, SaveButtonSingleton.INSTANCE);

    public final Function2 getSaveButton() {
        return saveButtonLambda;
    }
}
