package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import h2.d_2;

import app.ui.graphics.i_2;

/**
 * Empty state for a search with no matches, built from the search icon and two no-results strings.
 */
public abstract class NoResultsDefaultEmptyScreenKt {

	public static du.m0_2 onRecompose(int i, Composer composer, int i2) {
		return recompose(i, composer, i2);
	}

	public static final void NoResultsDefaultEmptyScreen(Composer composer, int i) {
		Composer startedComposer = composer.h(-1070541383);
		// With no parameters, a zero flag word means nothing changed, so the screen is skipped
		// when skipping is allowed.
		if (i != 0 || !startedComposer.i()) {
			if (ComposerKt.R()) {
				ComposerKt.b0(-1070541383, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NoResultsDefaultEmptyScreen (NoResultsDefaultEmptyScreen.kt:15)");
			}
			// Strings and icon are read through the composer so they follow configuration changes
			// such as locale.
			DefaultEmptyScreenKt.DefaultEmptyScreen(i_2.b(d_2.k, R.drawable.ic_search, startedComposer, 54), z2.h_2.b(R.string.search_no_results_found, startedComposer, 6), z2.h_2.b(R.string.search_no_results_found_subtitle, startedComposer, 6), startedComposer, 0);
			if (ComposerKt.R()) {
				ComposerKt.a0();
			}
		} else {
			startedComposer.M();
		}
		ScopeUpdateScope scopeUpdateScope = startedComposer.k();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.a((scopeComposer, flags) -> onRecompose(i, (Composer) scopeComposer, (Integer) flags));
		}
	}

	private static final du.m0_2 recompose(int i, Composer composer, int i2) {
		// Forcing bit 1 makes the restarted call compose again instead of skipping.
		NoResultsDefaultEmptyScreen(composer, RecomposeScopeImplKt.a(i | 1));
		return du.m0_2.a;
	}
}
