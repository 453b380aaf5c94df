/*
 * Composable content that shows TransparentSimpleCloseButton with a click callback that does
 * nothing. ComposableSingletons wraps INSTANCE under the same key passed to traceEventStart here,
 * and invoke unboxes Compose's arguments into render.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

final class CloseIconLambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    CloseIconLambda() {
    }

    private static final Unit returnUnit() {
        return Unit.INSTANCE;
    }

    public final void render(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1103087223, $changed, -1, "com.server.auditor.ssh.client.ui.components.ComposableSingletons$TransparentSimpleCloseButtonKt.lambda$-1103087223.<anonymous> (TransparentSimpleCloseButton.kt:58)");
        }
        $composer.startReplaceGroup(1849434622);
        // The no-op callback lives in a composer slot inside a replace group, so recompositions
        // reuse one instance and the button does not see a changed parameter.
        Object it$iv = $composer.rememberedValue();
        if (it$iv == Composer.Companion.getEmpty()) {
            // Created only when the slot still holds Composer's Empty marker, that is on first
            // composition.
            it$iv = (kotlin.jvm.functions.Function0) () -> returnUnit();
            $composer.updateRememberedValue(it$iv);
        }
        $composer.endReplaceGroup();
        TransparentSimpleCloseButtonKt.TransparentSimpleCloseButton((kotlin.jvm.functions.Function0) it$iv, false, null, null, null, $composer, 6, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        render((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
