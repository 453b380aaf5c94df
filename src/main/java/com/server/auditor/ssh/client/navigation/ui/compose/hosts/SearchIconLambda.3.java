package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import a1.b5_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import ru.p_2;

import u0.a_2;

import w0.l_2;

import app.ui.graphics.h_2;

/**
 * Draws the search icon, using the localized search string as its content description.
 */
final class SearchIconLambda implements p_2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        renderSearchIcon((Composer) composer, ((Number) changed).intValue());
        return m0_2.a;
    }

    public final void renderSearchIcon(Composer composer, int changed) {
        // Skips recomposition when the flags show no change and the composer allows skipping.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        if (ComposerKt.R()) {
            ComposerKt.b0(1969970390, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$1969970390.<anonymous> (HostsScreenBaseModeTopAppBar.kt:268)");
        }
        // The trailing 12 is a defaults mask, so the two arguments passed as null and zero take
        // their default values.
        b5_2.e(l_2.a(a_2.a.a()), h_2.b(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.R()) {
            ComposerKt.a0();
        }
    }
}
