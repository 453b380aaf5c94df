/*
 * Renders the search empty state by passing a search vector icon and two string resources, a title
 * and a subtitle, to DefaultEmptyScreen. NoResultsDefaultEmptyScreen runs inside a Compose restart
 * group. When the group ends it registers a lambda that calls onRecompose, which goes through
 * recompose back into NoResultsDefaultEmptyScreen with the force bit set, so Compose can redraw
 * just this scope.
 */
package ui.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.res.VectorResources_androidKt;

public abstract class NoResultsDefaultEmptyScreenKt {

	public static kotlin.Unit onRecompose(int i, Composer composer, int i2) {
		return recompose(i, composer, i2);
	}

	public static final void NoResultsDefaultEmptyScreen(Composer composer, int i) {
		Composer startedComposer = composer.startRestartGroup(-1070541383);
		// This composable takes no parameters, so only the flags decide: an i of 0 means no forced
		// recomposition, and if the composer is also skipping, the whole body is skipped.
		if (i != 0 || !startedComposer.getSkipping()) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1070541383, i, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.NoResultsDefaultEmptyScreen (NoResultsDefaultEmptyScreen.kt:15)");
			}
			DefaultEmptyScreenKt.DefaultEmptyScreen(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_search, startedComposer, 54), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.search_no_results_found, startedComposer, 6), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.search_no_results_found_subtitle, startedComposer, 6), startedComposer, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			startedComposer.skipToGroupEnd();
		}
		ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
		if (scopeUpdateScope != null) {
			scopeUpdateScope.updateScope((scopeComposer, flags) -> onRecompose(i, scopeComposer, flags));
		}
	}

	private static final kotlin.Unit recompose(int i, Composer composer, int i2) {
		// OR-ing in 1 sets the force bit, so the restarted call cannot take the skip branch even
		// though i started at 0.
		NoResultsDefaultEmptyScreen(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
		return kotlin.Unit.INSTANCE;
	}
}
