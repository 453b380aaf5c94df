/*
 * Draws the search icon with a localized content description, as slot content for the hosts top
 * app bar. invoke casts its arguments, unboxes the flags and calls renderSearchIcon.
 * renderSearchIcon either returns early or issues a single icon call between optional trace
 * events.
 */
package com.server.auditor.ssh.client.navigation.ui.compose.hosts;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.ui.res.StringResources_androidKt;

final class SearchIconLambda implements Function2 {
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        // The casts throw if composer is not a Composer or changed is not a Number.
        renderSearchIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.a;
    }

    public final void renderSearchIcon(Composer composer, int changed) {
        // The early exit needs both conditions: the low two bits of changed must equal 2, and
        // composer.i() must return true. For example, changed = 3 never takes it.
        if ((changed & 3) == 2 && composer.i()) {
            composer.M();
            return;
        }
        // The trace start and end are both guarded by the same check. The early return happens
        // before either, so they never run unpaired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1969970390, changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.hosts.ComposableSingletons$HostsScreenBaseModeTopAppBarKt.lambda$1969970390.<anonymous> (HostsScreenBaseModeTopAppBar.kt:268)");
        }
        // The search vector and the string for R.string.search are the only non-default arguments
        // passed to IconKt.e.
        IconKt.e(SearchKt.getSearch(Icons.a.a()), StringResources_androidKt.stringResource(R.string.search, composer, 6), null, 0L, composer, 0, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
