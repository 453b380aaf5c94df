/*
 * Composes the session-logs top app bar with a fixed selector state and a remembered no-op
 * callback. invoke unboxes the composer and flags, and render builds the state, remembers the
 * callback once per composition slot, and calls the top app bar. The shared instance is wrapped by
 * the top app bar singletons holder under key -1923637476.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import vault.VaultsSelectorState;

/* compiled from: SessionLogsTopAppBar.kt */
final class NavigationIconLambda implements Function2 {
    public static final NavigationIconLambda INSTANCE = new NavigationIconLambda();

    NavigationIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object object, Object object2) {
        render((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void render(Composer composer, int i) {
        // Skips only when the flags masked with 3 equal 2 and the composer is skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1923637476, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$SessionLogsTopAppBarKt.lambda$-1923637476.<anonymous> (SessionLogsTopAppBar.kt:63)");
        }
        // Only these literal arguments are passed to the constructor, and no property of the
        // resulting state is read here.
        VaultsSelectorState state = new VaultsSelectorState(false, null, 3, null);
        composer.startReplaceGroup(1849434622);
        // On first composition the slot holds the empty marker, so the lambda is created and
        // stored. Later recompositions reuse it, which keeps the callback reference equal between
        // passes.
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty()) {
            value = (Function0) () -> render$lambda$1$lambda$0();
            composer.updateRememberedValue(value);
        }
        Function0 function0 = (Function0) value;
        composer.endReplaceGroup();
        // Flags 0x186 set both flag bits for the first parameter (6) and the third (0x180),
        // marking the literal true and the remembered callback as unchanging. The default mask 8
        // leaves the fourth argument, passed as null, at its default.
        SessionLogsTopAppBarKt.SessionLogsTopAppBar(true, state, function0, null, composer, 0x186, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private static final Unit render$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }
}
