/*
 * Draws the filled check icon used as the multi-key editor's save button content. invoke unboxes
 * the change flags and calls content, which returns early when Compose may skip the group and
 * otherwise emits one Icon between optional trace events.
 */
package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckKt;

final class SaveButtonContent implements Function2<Composer, Integer, Unit> {
    public static final SaveButtonContent INSTANCE = new SaveButtonContent();

    SaveButtonContent() {
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        content(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void content(Composer $composer, int $changed) {
        // Nothing changed and the composer may skip this group
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // The start event is paired with the end event below under the same guard, so tracing
        // stays balanced for each call.
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-951131812, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposeMultiKeyEditorScreenKt.lambda$-951131812.<anonymous> (ComposeMultiKeyEditorScreen.kt:152)");
        }
        // "Save" is the icon's content description for accessibility; the remaining arguments and
        // the trailing ints are passed unchanged to the Icon bridge.
        Material3Bridges.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, $composer, 48, 12);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }
}
