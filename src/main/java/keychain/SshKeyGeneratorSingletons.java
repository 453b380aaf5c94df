/*
 * Keeps the generator screen's title and save-button composables. Each is built once at class load
 * from its singleton renderer under the key that renderer traces with; the getters return those
 * shared instances.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SshKeyGeneratorSingletons {
    public static final SshKeyGeneratorSingletons INSTANCE = new SshKeyGeneratorSingletons();
    private static Function2 generatorTitle = ComposableLambdaKt.composableLambdaInstance(2012576418, false, SshKeyGeneratorTitle.INSTANCE);
    private static Function2 generatorSaveButton = ComposableLambdaKt.composableLambdaInstance(-68004656, false, SshKeyGeneratorSaveButton.INSTANCE);

    private SshKeyGeneratorSingletons() {
    }

    public final Function2 getGeneratorSaveButton() {
        return generatorSaveButton;
    }

    public final Function2 getGeneratorTitle() {
        return generatorTitle;
    }
}
