/*
 * Renders DiscoverLocalDevicesContent with a fixed first argument of true, an empty host list and
 * two callbacks that do nothing, as a composable with no arguments. DiscoverLocalDevicesSingletons
 * wraps it as nsdList. Both callbacks are created on first composition and kept in the slot table.
 * Later recompositions therefore pass the identical objects, and DiscoverLocalDevicesContent sees
 * them as unchanged.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class NsdListComposable implements Function2 {
    public static final NsdListComposable INSTANCE = new NsdListComposable();

    /**
     * Result callback body: throws on a null NsdSearchResult, otherwise ignores the result and
     * returns Unit.
     */
    private static final Unit handleResult$lambda$1$lambda$0(NsdSearchResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    /**
     * Action callback body: takes no input and does nothing.
     */
    private static final Unit invoke$lambda$3$lambda$2() {
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1796410489, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$-1796410489.<anonymous> (DiscoverLocalDevicesScreen.kt:339)");
            }
            // emptyList gives an immutable list, so the content always receives zero hosts.
            List list = CollectionsKt.emptyList();
            $composer.startReplaceGroup(1849434622);
            Object onResultValue = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The check compares only against the empty marker, with no other key. Once stored,
            // the callback is never replaced while this group exists.
            if (onResultValue == companion.getEmpty()) {
                onResultValue = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return NsdListComposable.handleResult$lambda$1$lambda$0((NsdSearchResult) obj);
                    }
                };
                $composer.updateRememberedValue(onResultValue);
            }
            Function1 function1 = (Function1) onResultValue;
            $composer.endReplaceGroup();
            // This reuses key 1849434622, which is allowed because the previous group was already
            // closed by endReplaceGroup().
            $composer.startReplaceGroup(1849434622);
            Object onActionValue = $composer.rememberedValue();
            // The no-argument action callback uses the same remember-once pattern, so it too stays
            // the same object across recompositions.
            if (onActionValue == companion.getEmpty()) {
                onActionValue = new kotlin.jvm.functions.Function0() {
                    @Override
                    public final Object invoke() {
                        return NsdListComposable.invoke$lambda$3$lambda$2();
                    }
                };
                $composer.updateRememberedValue(onActionValue);
            }
            kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) onActionValue;
            $composer.endReplaceGroup();
            // Passing the remembered callbacks instead of new lambdas keeps these arguments
            // stable, which lets the callee skip work when nothing else changes.
            DiscoverLocalDevicesScreenKt.DiscoverLocalDevicesContent(true, list, function1, callback, null, false, false, false, null, $composer, 3510, 496);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
