/*
 * Draws one spacer of fixed height inside a lazy list item. invoke casts the item scope, composer
 * and change flags and forwards them to drawItemSpacer, which either skips or emits the spacer.
 */
package sessionlogs.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.foundation.lazy.LazyItemScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.SpacerKt;

final class ItemSpacerLambda implements Function3 {
    public static final ItemSpacerLambda INSTANCE = new ItemSpacerLambda();

    public final void drawItemSpacer(LazyItemScope item, Composer composer, int changed) {
        // The item scope must be non-null even though the spacer's size does not come from it.
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the bits under mask 17 equal 16 and the composer is skipping, the spacer from the
        // last pass is kept.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(911493350, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsScreenContentKt.lambda$911493350.<anonymous> (SessionLogsScreenContent.kt:356)");
        }
        // The height helper starts from the bare Modifier companion, so the spacer carries no
        // modifier but the fixed height of 10.
        SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(androidx.compose.ui.Modifier.Companion, 10), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        drawItemSpacer((LazyItemScope)obj, (Composer)obj2, ((Number)obj3).intValue());
        return Unit.INSTANCE;
    }
}
