/*
 * Supplies four composable lambdas for the terminal variant of the snippet variable setup screen.
 * They draw the themed title, a run icon, a close icon, and the continue label shown inside a text
 * button's RowScope. Each lambda is a stateless singleton class, wrapped once at class
 * initialisation with its own key and exposed through a getter that returns that same wrapper
 * every time. The title and continue label take their text colour from AppTheme at composition
 * time. The two icons use fixed English descriptions.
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

import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.foundation.layout.RowScope;

// Composable lambdas created once and shared by the terminal snippet variable setup screen.
public final class ComposeTerminalSnippetVariableSetupSingletons {
    public static final ComposeTerminalSnippetVariableSetupSingletons INSTANCE = new ComposeTerminalSnippetVariableSetupSingletons();

   /**
    * This key and the one TitleLambda traces with must stay equal, so changing one means changing
    * the other.
    */
   private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(
            -180298104,
            false,
            TitleLambda.INSTANCE);
    private static Function2 closeIconContent = ComposableLambdaKt.composableLambdaInstance(
            1530495464,
            false,
            CloseIconLambda.INSTANCE);
    /**
     * Typed Function3 because its block receives the button's RowScope before the composer and
     * flags.
     */
    private static Function3 continueButtonContent = ComposableLambdaKt.composableLambdaInstance(
            18625685,
            false,
            ContinueButtonLambda.INSTANCE);
    private static Function2 runIconContent = ComposableLambdaKt.composableLambdaInstance(
            -1818830081,
            false,
            RunIconLambda.INSTANCE);

    /**
     * Returns the shared title wrapper; repeated calls yield the identical object, so callers can
     * compare it by reference.
     */
    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function2 getRunIconContent() {
        return runIconContent;
    }

    public final Function2 getCloseIconContent() {
        return closeIconContent;
    }

    public final Function3 getContinueButtonContent() {
        return continueButtonContent;
    }


    static final class TitleLambda implements Function2 {
        public static final TitleLambda INSTANCE = new TitleLambda();

        TitleLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            // The title is skipped only for $changed values whose low two bits are 2, such as 2 or
            // 6, and only while the composer is skipping; any other value recomposes it.
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-180298104, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$-180298104.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:85)");
                }
                // The title string resource is shared with the non-terminal setup screen, and the
                // colour is fetched from AppTheme on each non-skipped run.
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.snippet_variable_setup_title, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            // Leaves the previously emitted title in place when inputs are unchanged.
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class RunIconLambda implements Function2 {
        public static final RunIconLambda INSTANCE = new RunIconLambda();

        RunIconLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1818830081, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$-1818830081.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:123)");
                }
                // The "Run" description is a literal rather than a string resource, so it does not
                // follow the device language.
                bridges.Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_play, $composer, 6), "Run", null, 0L, $composer, 48, 12);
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

    static final class CloseIconLambda implements Function2 {
        public static final CloseIconLambda INSTANCE = new CloseIconLambda();

        CloseIconLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1530495464, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$1530495464.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:95)");
                }
                // Draws the default Close icon with the literal description "Close"; like the run
                // icon, it is unaffected by locale.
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

    static final class ContinueButtonLambda implements Function3 {
        public static final ContinueButtonLambda INSTANCE = new ContinueButtonLambda();
        ContinueButtonLambda() {
        }

        public final void render(RowScope $this$TextButton, Composer $composer, int $changed) {
            // A null RowScope is rejected here with a named parameter before anything is drawn.
            Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // Masking with 17 reads bit 0 and bit 4 only: $changed = 16 may skip, and $changed = 0
            // or 17 always draws the continue label.
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(18625685, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$ComposeTerminalSnippetVariableSetupScreenKt.lambda$18625685.<anonymous> (ComposeTerminalSnippetVariableSetupScreen.kt:110)");
                }
                // Uses the continue_title string and the theme text colour, passing the RowScope
                // nowhere, since the label needs only the composer.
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
            // Unpacks the three generic arguments in order; a null or mistyped scope or composer
            // fails here or at the null check in render.
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }
}
