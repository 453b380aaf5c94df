/*
 * Renders the localized create-account label inside a button row for the oversized-unsynced-logs
 * promo. invoke casts the row scope, composer and boxed flags, then delegates to render, which
 * emits one text node. The promo singletons holder wraps the single instance under the key that
 * render also uses for its trace event.
 */
package sessionlogs.presentation;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: LogsStorageOversizedUnsyncedLogsPromo.kt */
final class CreateAccountButtonLambda implements Function3 {
    public static final CreateAccountButtonLambda INSTANCE = new CreateAccountButtonLambda();

    CreateAccountButtonLambda() {
    }

    @Override // kotlin.jvm.functions.Function3
    public Object invoke(Object object, Object object2, Object object3) {
        render((RowScope) object, (Composer) object2, ((Number) object3).intValue());
        return Unit.INSTANCE;
    }

    public final void render(RowScope buttonScope, Composer composer, int i) {
        // A null receiver scope is rejected with an exception before any composition work starts.
        // The receiver itself is not used afterward.
        Intrinsics.checkNotNullParameter(buttonScope, "$this$TermiusButton");
        // Skips when the flags masked with 17 equal 16 and the composer is skipping. For example,
        // 48&17 = 16 skips, while 49&17 = 17 forces a render.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1917817583, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageOversizedUnsyncedLogsPromoKt.lambda$-1917817583.<anonymous> (LogsStorageOversizedUnsyncedLogsPromo.kt:83)");
        }
        // Only the label is supplied: the mask 262142 leaves bit 0 clear and sets bits 1 to 17, so
        // the text keeps its default color and style.
        bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.create_account, composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
