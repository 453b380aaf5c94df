package app.discover;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import du.m0_2;

import q.b_2;

import ru.r_2;

import su.t_2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class AnimatedContentComposable implements r_2 {
    public static final AnimatedContentComposable INSTANCE = new AnimatedContentComposable();

    /**
     * Picks ActiveStateContent when the animated value is true, otherwise InactiveStateContent.
     */
    public final void renderContent(b_2 $this$AnimatedContent, boolean it, Composer $composer, int $changed) {
        t_2.f($this$AnimatedContent, "$this$AnimatedContent");
        if (ComposerKt.R()) {
            ComposerKt.b0(9307838, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$9307838.<anonymous> (DiscoverLocalDevicesScreen.kt:214)");
        }
        if (it) {
            // Each branch opens a group with a different key, so switching branches replaces the
            // content instead of reusing it.
            $composer.W(-1883036203);
            DiscoverLocalDevicesScreenKt.ActiveStateContent(null, $composer, 0, 1);
            $composer.Q();
        } else {
            $composer.W(-1882952007);
            DiscoverLocalDevicesScreenKt.InactiveStateContent(null, $composer, 0, 1);
            $composer.Q();
        }
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderContent((b_2) obj, ((Boolean) obj2).booleanValue(), (Composer) obj3, ((Number) obj4).intValue());
        return m0_2.a;
    }
}
