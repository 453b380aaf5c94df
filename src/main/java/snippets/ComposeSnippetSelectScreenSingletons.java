/*
 * Supplies two composable lambdas for the snippet select screen: one draws a search icon and one
 * draws a back arrow, each with a localised content description. Each lambda class is a stateless
 * singleton whose render method draws a single icon. At class initialisation
 * composableLambdaInstance wraps each one, and a getter hands that wrapper out. A caller invokes
 * the wrapper with a Composer and change flags, and these reach render through invoke.
 */
package snippets;

import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

// Composable lambdas created once and shared by the snippet select screen.
public final class ComposeSnippetSelectScreenSingletons {
    public static final ComposeSnippetSelectScreenSingletons INSTANCE = new ComposeSnippetSelectScreenSingletons();

   /**
    * The key passed here matches the one render gives traceEventStart, so the wrapper and its
    * trace events share one identity; false leaves the instance untracked, which suits a block
    * that captures no state.
    */
   private static Function2 backButtonContent = ComposableLambdaKt.composableLambdaInstance(
            1964848278,
            false,
            BackButtonLambda.INSTANCE);
   private static Function2 searchIconContent = ComposableLambdaKt.composableLambdaInstance(
            -2075086990,
            false,
            SearchIconLambda.INSTANCE);

    /**
     * Hands back the wrapper built at class initialisation, so each call returns the same object
     * and a composable receiving it sees no new lambda between recompositions.
     */
    public final Function2 getSearchIconContent() {
        return searchIconContent;
    }

    public final Function2 getBackButtonContent() {
        return backButtonContent;
    }


    static final class SearchIconLambda implements Function2 {
        public static final SearchIconLambda INSTANCE = new SearchIconLambda();

        SearchIconLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            // Skips only when the low two bits of $changed equal 2 and the composer allows
            // skipping: $changed = 2 gives 2 & 3 = 2 and may skip, while $changed = 0 or 1 draws
            // the icon.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2075086990, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetSelectScreenKt.lambda$-2075086990.<anonymous> (ComposeSnippetSelectScreen.kt:353)");
                }
                // The description is looked up through the current composer, so it follows the
                // active locale and is redone on each run that is not skipped.
                bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            // Reached only when nothing changed and skipping is allowed, so the previously emitted
            // icon is kept as it was.
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            // Unboxes the flags from the Number the generic Function2 receives; arguments of any
            // other type fail here with a ClassCastException.
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class BackButtonLambda implements Function2 {
        public static final BackButtonLambda INSTANCE = new BackButtonLambda();

        BackButtonLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1964848278, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetSelectScreenKt.lambda$1964848278.<anonymous> (ComposeSnippetSelectScreen.kt:411)");
                }
                // The auto-mirrored arrow flips in right-to-left layouts; its description comes
                // from the back content-description string.
                bridges.Material3Bridges.Icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
