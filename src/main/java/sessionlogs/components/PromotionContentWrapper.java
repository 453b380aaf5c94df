/*
 * Adapts the layout's three-argument content lambda into the two-argument composable form that
 * subcomposition calls. Each run hands content the PromotionModifierTransform singleton, so
 * children can use it to tag themselves as placeholders.
 */
package sessionlogs.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class PromotionContentWrapper implements Function2 {
    final Function3 content;

    PromotionContentWrapper(Function3 content) {
        this.content = content;
    }

    public final void compose(Composer composer, int changedFlags) {
        // Skips only when the low two bits of changedFlags equal 2 and the composer allows
        // skipping; otherwise content runs again, bracketed by tracing calls while a trace is
        // recorded.
        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1379313581, changedFlags, -1, "com.example.app.ui.sessionlogs.components.SessionLogsTablePromotionLayout.<anonymous>.<anonymous>.<anonymous> (SessionLogsTablePromotionLayout.kt:31)");
            }
            this.content.invoke(PromotionModifierTransform.INSTANCE, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        compose((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
