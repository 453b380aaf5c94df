/*
 * Supplies four composable lambdas for the snippet variable setup screen: the themed title text, a
 * close icon, a run icon, and the label inside the continue text button. Each lambda is a
 * stateless singleton class with a render method. It is wrapped once with its own key and returned
 * unchanged by a getter, so the screen reuses the same objects on every recomposition. The
 * continue label is a Function3 because it runs inside a RowScope. Every render method shares one
 * shape: it checks whether it can skip, brackets its work with optional trace events, and emits
 * one Text or Icon.
 */
package snippets;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.foundation.layout.RowScope;

// Composable lambdas created once and shared by the snippet variable setup screen.
public final class ComposeSnippetVariableSetupSingletons {
    public static final ComposeSnippetVariableSetupSingletons INSTANCE = new ComposeSnippetVariableSetupSingletons();

        /**
         * The key matches the one TitleLambda passes to traceEventStart; keeping the two equal
         * ties trace events to this wrapper.
         */
        private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(
            -537219064,
            false,
            TitleLambda.INSTANCE);
        private static Function2 closeButtonContent = ComposableLambdaKt.composableLambdaInstance(
            -1956244632,
            false,
            CloseButtonLambda.INSTANCE);
    /**
     * This one takes three arguments (scope, composer, flags), so its type is Function3
     * rather than Function2.
     */
    private static Function3 continueButtonContent = ComposableLambdaKt.composableLambdaInstance(
            1263910933,
            false,
            ContinueButtonLambda.INSTANCE);
    private static Function2 runIconContent = ComposableLambdaKt.composableLambdaInstance(
            -1137804673,
            false,
            RunIconLambda.INSTANCE);

    /**
     * Returns the single shared wrapper; its identity never changes, so passing it as a parameter
     * does not by itself mark the caller as changed.
     */
    public final Function2 getRunIconContent() {
        return runIconContent;
    }

    public final Function2 getCloseButtonContent() {
        return closeButtonContent;
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function3 getContinueButtonContent() {
        return continueButtonContent;
    }


    static final class RunIconLambda implements Function2 {
        public static final RunIconLambda INSTANCE = new RunIconLambda();

        RunIconLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            // With $changed = 2 and a skipping composer the icon is not redrawn; $changed = 0, 1
            // or 3 gives a masked value other than 2, so the painter is loaded and the icon drawn.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1137804673, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$-1137804673.<anonymous> (ComposeSnippetVariableSetupScreen.kt:125)");
                }
                // The play drawable is loaded through painterResource, but the description is the
                // fixed literal "Run" and is not localised; the flag 48 instead of 0 accompanies
                // this literal second argument.
                bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_play, $composer, 6), "Run", null, 0L, $composer, 48, 12);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            // Keeps the icon emitted on the previous run, since neither the drawable nor the
            // literal description can have changed.
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class CloseButtonLambda implements Function2 {
        public static final CloseButtonLambda INSTANCE = new CloseButtonLambda();


        CloseButtonLambda(){
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1956244632, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$-1956244632.<anonymous> (ComposeSnippetVariableSetupScreen.kt:97)");
                }
                // The default Close icon also uses a fixed, unlocalised description, matching the
                // 48 flag used for the run icon.
                bridges.Material3Bridges.Icon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "Close", null, 0L, $composer, 48, 12);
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

    static final class TitleLambda implements Function2 {
        public static final TitleLambda INSTANCE = new TitleLambda();

        TitleLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-537219064, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$-537219064.<anonymous> (ComposeSnippetVariableSetupScreen.kt:87)");
                }
                // The text colour is read from AppTheme through the composer on each run that is
                // not skipped, so a theme change reaches the title on recomposition.
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.snippet_variable_setup_title, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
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
            // Casts the composer and boxed flags back to the types render expects; a wrong type
            // fails with a ClassCastException.
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * TextKt content for the Continue button. It runs inside the button's scope.
     */
    static final class ContinueButtonLambda implements Function3 {
        public static final ContinueButtonLambda INSTANCE = new ContinueButtonLambda();

        ContinueButtonLambda() {
        }

        public final void render(RowScope $this$TextButton, Composer $composer, int $changed) {
            // Fails fast when the caller passes a null scope, before any composition work is done.
            Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // The mask 17 tests bit 0 and bit 4 together, ignoring the scope's bits between them:
            // $changed = 16 or 18 gives 16 and may skip, while 17 gives 17 and draws the label.
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1263910933, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeSnippetVariableSetupScreenKt.lambda$1263910933.<anonymous> (ComposeSnippetVariableSetupScreen.kt:112)");
                }
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.continue_title, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object p1, Object p2, Object p3) {
            // The order is scope, composer, flags, which matches the three parameters of render
            // and the Function3 contract.
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }
}
