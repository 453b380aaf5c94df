/*
 * Composable body that draws nothing: it only runs the usual skip check and an empty trace start
 * and end, and is wrapped under key 31160350 and returned by getEmptyLambda.
 */
package app.keyselector.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class EmptyContent implements Function2 {
    public static final EmptyContent instance = new EmptyContent();

    public final void Content(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(31160350, changed, -1, "com.server.auditor.ssh.client.ui.keyselector.components.ComposableSingletons$SshKeySelectBaseTopAppBarKt.lambda$31160350.<anonymous> (SshKeySelectBaseTopAppBar.kt:144)");
        }
        // The end call is guarded by the same check as the start, so a trace section is only
        // closed when one was opened.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Content((Composer)obj, ((Number)obj2).intValue());
        return Unit.INSTANCE;
    }
}
