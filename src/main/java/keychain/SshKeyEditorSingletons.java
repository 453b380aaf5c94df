/*
 * Keeps the editor's save-button composable, built once at class load from SshKeyEditorSaveButton
 * under key -668381982, the same key its render traces with.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SshKeyEditorSingletons {
    public static final SshKeyEditorSingletons INSTANCE = new SshKeyEditorSingletons();
    private static Function2 editorSaveButton = ComposableLambdaKt.composableLambdaInstance(-668381982, false, SshKeyEditorSaveButton.INSTANCE);

    private SshKeyEditorSingletons() {
    }

    public final Function2 getEditorSaveButton() {
        return editorSaveButton;
    }
}
