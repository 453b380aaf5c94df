package app.discover;

import a1.we_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.p_2;

import theme.AppTheme;

import app.ui.graphics.h_2;

/* compiled from: DiscoverLocalDevicesScreen.kt */
final class TitleTextComposable implements p_2 {
    public static final TitleTextComposable INSTANCE = new TitleTextComposable();

    /**
     * Draws the title text in the headline style; it is skipped only when the two low bits of
     * $changed are 2 and skipping is allowed.
     */
    public final void renderContent(Composer $composer, int $changed) {
        if (($changed & 3) != 2 || !$composer.i()) {
            if (ComposerKt.R()) {
                ComposerKt.b0(679278540, $changed, -1, "com.server.auditor.ssh.client.ui.bonjour.presentation.ComposableSingletons$DiscoverLocalDevicesScreenKt.lambda$679278540.<anonymous> (DiscoverLocalDevicesScreen.kt:135)");
            }
            // 131070 marks every optional argument except the text and style as defaulted.
            we_2.j(h_2.b(R.string.discover_local_hosts, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getHeadline(), $composer, 0, 0, 131070);
            if (ComposerKt.R()) {
                ComposerKt.a0();
            }
        } else {
            $composer.M();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return m0_2.a;
    }
}
