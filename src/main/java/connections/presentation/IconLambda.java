/*
 * Draws the default close icon with no content description, as a shared composable lambda body
 * that NewConnectionSingletons wraps under key 1660351707.
 */
package connections.presentation;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.filled.CloseKt;

final class IconLambda implements Function2 {
    public final static IconLambda instance = new IconLambda();
    public final void renderIcon(Composer composer, int changed) {
        // Skips only when bit 0 of changed is clear, bit 1 is set and the composer allows
        // skipping; otherwise it draws the icon.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only while ComposerKt.isTraceInProgress() is true, so traceEventStart and traceEventEnd stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1660351707, changed, -1, "com.server.auditor.ssh.client.ui.connections.presentation.ComposableSingletons$NewConnectionScreenKt.lambda$1660351707.<anonymous> (NewConnectionScreen.kt:306)");
        }
        // The content description is null, so accessibility services get no label for this icon.
        bridges.Material3Bridges.Icon(CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault()), null, null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
    @Override
    public Object invoke(Object p1, Object p2) {
        // Adapts the untyped Function2 call by casting the composer and unboxing the flags.
        this.renderIcon((Composer)p1, ((Number)p2).intValue());
        return Unit.INSTANCE;
    }
}
