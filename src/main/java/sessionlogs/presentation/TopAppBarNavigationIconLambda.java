/*
 * Composes logsStorageScreenTopAppBar with a remembered callback that does nothing, and null as
 * its second argument. LogsStorageScreenTopAppBarComposables wraps INSTANCE under key 665136321 as
 * the navigation-icon content. TopAppBarActionsLambda then places that content inside a Surface.
 */
package sessionlogs.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

final class TopAppBarNavigationIconLambda implements Function2 {
    public static final TopAppBarNavigationIconLambda INSTANCE = new TopAppBarNavigationIconLambda();

    /**
     * Returns Unit only, so invoking the remembered callback changes nothing.
     */
    private static final Unit emptyCallback() {
        return Unit.INSTANCE;
    }

    TopAppBarNavigationIconLambda() {
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i10) {
        // Bit 0 clear and bit 1 set, as in flags 2, allow skipping; flags 3 run the body.
        if ((i10 & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(665136321, i10, -1, "com.server.auditor.ssh.client.ui.sessionlogs.presentation.ComposableSingletons$LogsStorageScreenTopAppBarKt.lambda$665136321.<anonymous> (LogsStorageScreenTopAppBar.kt:65)");
            }
            // Remember a no-op callback across recompositions
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            // The Function0 is created only while the slot holds the Empty marker. After
            // updateRememberedValue, recompositions reuse that object instead of passing a new one
            // each time.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new Function0() {
                    @Override
                    public final Object invoke() {
                        return TopAppBarNavigationIconLambda.emptyCallback();
                    }
                };
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            LogsStorageScreenTopAppBarKt.logsStorageScreenTopAppBar(function0, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}
