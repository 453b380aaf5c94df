package com.server.auditor.ssh.client.navigation.ui.compose.knownhosts;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.Unit;

import ru.Function2;

import w0.e_2;

import app.ui.graphics.h_2;

/**
 * Navigation icon content. The icon is chosen by B_inPanel, and "back" is always the content
 * description.
 */
final class TopBarNavigationIconContent implements Function2 {
    final boolean B_inPanel;

    TopBarNavigationIconContent(boolean inPanel) {
        this.B_inPanel = inPanel;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(-1349495804, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.knownhosts.KnownHostInfoViewerTopBar.<anonymous>.<anonymous> (ComposeKnownHostInfoViewScreen.kt:106)");
        }
        // The icon is one of two glyphs: the default set outside a panel and a different set
        // inside one.
        b5_2.e(!this.B_inPanel ? v0.a_2.a(u0.a_2.a_3.a.a()) : e_2.a(u0.a_2.a.a()),
                h_2.b(R.string.content_description_back, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }
}
