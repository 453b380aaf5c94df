/*
 * Supplies four composable lambdas for the discard unsaved changes dialog: a title, a question
 * line, and the labels for a confirm button and a cancel button. The two button labels are
 * Function3 blocks that run in the button's RowScope and use the theme's accent colour. The title
 * and question are Function2 blocks that leave the text colour at its default. Each lambda class
 * is a stateless singleton, wrapped once with its own key at class initialisation and returned
 * unchanged by its getter.
 */
package snippets;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.RowScope;

// Composable lambdas created once and shared by the discard unsaved changes dialog.
public final class DiscardUnsavedChangesDialogSingletons {
    public static final DiscardUnsavedChangesDialogSingletons INSTANCE = new DiscardUnsavedChangesDialogSingletons();
    /**
     * Wraps the confirm label under the key that ConfirmButtonLambda also uses for tracing; both
     * must stay equal.
     */
    private static Function3 confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(
            -1617670794,
            false,
            ConfirmButtonLambda.INSTANCE);
    /**
     * Wraps the cancel label; its key differs from the confirm key, so the two wrappers stay
     * distinct even though their bodies have the same shape.
     */
    private static Function3 cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(
            -1365999800,
            false,
            CancelButtonLambda.INSTANCE);
   private static Function2 titleContent = ComposableLambdaKt.composableLambdaInstance(
            197854175,
            false,
            TitleLambda.INSTANCE);
    private static Function2 questionContent = ComposableLambdaKt.composableLambdaInstance(
            500741566,
            false,
            QuestionLambda.INSTANCE);

    /**
     * Returns the same cancel wrapper on every call, so the dialog's button receives a stable
     * lambda across recompositions.
     */
    public final Function3 getCancelButtonContent() {
        return cancelButtonContent;
    }

    public final Function3 getConfirmButtonContent() {
        return confirmButtonContent;
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function2 getQuestionContent() {
        return questionContent;
    }


    static final class CancelButtonLambda implements Function3 {
        public static final CancelButtonLambda INSTANCE = new CancelButtonLambda();

        CancelButtonLambda() {
        }

        public final void render(RowScope $this$TransparentTermiusButton, Composer $composer, int $changed) {
            // Rejects a null button scope up front, before the composer is touched.
            Intrinsics.checkNotNullParameter($this$TransparentTermiusButton, "$this$TransparentTermiusButton");
            // Only a masked value of 16 lets this skip: $changed = 16 may skip when the composer
            // allows it, while 1 or 17 forces the label to be redrawn.
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1365999800, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$-1365999800.<anonymous> (DiscardUnsavedChangesDialog.kt:36)");
                }
                // The accent colour (the text colour) is looked up through the composer on each
                // run, so theme changes apply here.
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.discard_changes_cancel, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getAccentColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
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
            // Arguments arrive as Objects in scope, composer, flags order and are cast before
            // render; a non-Number flags value throws ClassCastException.
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class ConfirmButtonLambda implements Function3 {
        public static final ConfirmButtonLambda INSTANCE = new ConfirmButtonLambda();

        ConfirmButtonLambda() {
        }

        public final void render(RowScope $this$AccentTermiusButton, Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter($this$AccentTermiusButton, "$this$AccentTermiusButton");
            if (($changed & 17) != 16 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1617670794, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$-1617670794.<anonymous> (DiscardUnsavedChangesDialog.kt:26)");
                }
                // Confirm uses the same accent colour as cancel, so the two labels differ only in
                // their string resource.
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.discard_changes_confirm, $composer, 6), null, AppTheme.INSTANCE.getColors($composer, 6).getAccentColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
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
            render((RowScope) p1, (Composer) p2, ((Number) p3).intValue());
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
                    ComposerKt.traceEventStart(197854175, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$197854175.<anonymous> (DiscardUnsavedChangesDialog.kt:44)");
                }
                // The colour argument is 0L, and the default mask 262142 differs from the 262138
                // used elsewhere by bit 2, the colour's position, so the colour falls back to its
                // default instead of a theme lookup.
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.discard_changes_title, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            // When nothing changed, the title emitted on the previous run is kept.
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }

    static final class QuestionLambda implements Function2 {
        public static final QuestionLambda INSTANCE = new QuestionLambda();

        QuestionLambda() {
        }

        public final void render(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(500741566, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.ComposableSingletons$DiscardUnsavedChangesDialogKt.lambda$500741566.<anonymous> (DiscardUnsavedChangesDialog.kt:45)");
                }
                // Same default-colour setup as the title, with the discard_changes_question
                // string, so both lines share styling while showing different text.
                bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.discard_changes_question, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262142);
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
            // The generic Function2 entry point unboxes the flags and returns Unit because render
            // itself returns nothing.
            render((Composer) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
