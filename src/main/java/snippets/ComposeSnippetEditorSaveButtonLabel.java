/*
 * Draws a filled check icon with the fixed content description "Save" as a stateless composable
 * body. ComposeSnippetEditorSingletons wraps it under key 666830377, the same key traced here. The
 * erased invoke unboxes its arguments and calls the typed one.
 */
package snippets;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class ComposeSnippetEditorSaveButtonLabel implements Function2 {
    public static final ComposeSnippetEditorSaveButtonLabel INSTANCE = new ComposeSnippetEditorSaveButtonLabel();

    ComposeSnippetEditorSaveButtonLabel() {
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(666830377, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetEditorScreenKt.lambda$666830377.<anonymous> (ComposeSnippetEditorScreen.kt:239)");
            }
            // The flags 48 set both bits of the content-description slot, marking the constant
            // "Save" as a static argument; the resource-backed labels elsewhere pass 0 instead.
            // The defaults mask 12 leaves the modifier and tint to their defaults.
            Material3Bridges.Icon(androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Save", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
