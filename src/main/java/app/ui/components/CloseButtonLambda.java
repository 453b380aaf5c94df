/*
 * Composable content for a button row that draws the Material Close icon at size 24, with the
 * localized R.string.close text as its content description. ComposableSingletons wraps the shared
 * INSTANCE under the same key this class passes to traceEventStart; Compose calls invoke, which
 * unboxes the arguments into render.
 */
package app.ui.components;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.res.StringResources_androidKt;

final class CloseButtonLambda implements Function3 {
    public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();

    CloseButtonLambda() {
    }

    public final void render(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
        // When this change-flag test passes and the composer reports it is skipping, the body is
        // skipped and the earlier output is kept.
        if (($changed & 17) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1680130792, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TransparentSimpleCloseButtonKt.lambda$1680130792.<anonymous> (TransparentSimpleCloseButton.kt:45)");
        }
        // The string resource becomes the icon's content description, which accessibility services
        // read out.
        Material3Bridges.Icon(CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.close, $composer, 6), bridges.FoundationLayoutBridges.size(androidx.compose.ui.Modifier.Companion, 24), 0L, $composer, 384, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The third argument arrives boxed and is unboxed to the int flags render expects; the
        // result is always Unit.
        render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
