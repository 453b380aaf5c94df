/*
 * Chooses what an AnimatedContent block shows for a boolean target state: true draws
 * SearchingLocalDevices and false draws EmptyLocalDevices, both with their default modifier.
 * Callers reach it through the animatedContent wrapper in DiscoverLocalDevicesSingletons. invoke
 * unboxes the scope, the boolean, the Composer and the flags before delegating.
 */
package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import androidx.compose.animation.AnimatedContentScope;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class AnimatedContentComposable implements Function4 {
    public static final AnimatedContentComposable INSTANCE = new AnimatedContentComposable();

    /**
     * Unlike the other renderers in this package, it has no skip check, so it runs every time
     * AnimatedContent calls it. A null scope throws from checkNotNullParameter before anything is
     * drawn.
     */
    public final void renderContent(AnimatedContentScope $this$AnimatedContent, boolean it, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(9307838, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$9307838.<anonymous> (DiscoverLocalDevicesScreen.kt:214)");
        }
        // Each branch sits in a replace group with its own key. Flipping the state from true to
        // false therefore discards the searching group's slots rather than reusing them for the
        // empty state.
        if (it) {
            $composer.startReplaceGroup(-1883036203);
            DiscoverLocalDevicesScreenKt.SearchingLocalDevices(null, $composer, 0, 1);
            $composer.endReplaceGroup();
        } else {
            $composer.startReplaceGroup(-1882952007);
            DiscoverLocalDevicesScreenKt.EmptyLocalDevices(null, $composer, 0, 1);
            $composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj2 must be a Boolean and obj4 a Number, or the casts throw ClassCastException.
        renderContent((AnimatedContentScope) obj, ((Boolean) obj2).booleanValue(), (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
