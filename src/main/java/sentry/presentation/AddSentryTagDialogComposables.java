/*
 * Holds prebuilt composable blocks for a tag-entry dialog: the Add and Cancel button labels, the
 * title, the key and value field labels, and a block that shows the dialog with do-nothing
 * callbacks. Each block is wrapped once in a static composable lambda whose integer key matches
 * the key used in its trace call, and the getters return those shared instances. Each block skips
 * its work when its change flags show nothing changed and the composer allows skipping. Otherwise
 * it emits its content between optional trace markers.
 */
package sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.TextKt;

public final class AddSentryTagDialogComposables {
    public static final AddSentryTagDialogComposables INSTANCE = new AddSentryTagDialogComposables();
    /**
     * The false flag marks the lambda as untracked, which fits blocks that capture no state; the
     * integer is its group key and must stay distinct among these blocks.
     */
    private static Function3 addButtonLambda = ComposableLambdaKt.composableLambdaInstance(-500614771, false, (Function3<RowScope, Composer, Integer, Unit>) AddSentryTagDialogComposables::addButtonLambda$lambda$2$lambda$0);
    private static Function3 cancelButtonLambda = ComposableLambdaKt.composableLambdaInstance(1599123659, false, (Function3<RowScope, Composer, Integer, Unit>) AddSentryTagDialogComposables::cancelButtonLambda$lambda$1$lambda$0);
    private static Function2 titleLambda = ComposableLambdaKt.composableLambdaInstance(880832604, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::titleLambda$lambda$0);
    private static Function2 tagKeyLabelLambda = ComposableLambdaKt.composableLambdaInstance(1293873555, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::tagKeyLabelLambda$lambda$1);
    private static Function2 tagValueLabelLambda = ComposableLambdaKt.composableLambdaInstance(2009510505, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::tagValueLabelLambda$lambda$2);
    private static Function2 noOpLambda = ComposableLambdaKt.composableLambdaInstance(-1075298338, false, (Function2<Composer, Integer, Unit>) AddSentryTagDialogComposables::noOpLambda$lambda$6);

    public final Function3 getAddButtonLambda() {
        return addButtonLambda;
    }

    public final Function3 getCancelButtonLambda() {
        return cancelButtonLambda;
    }

    public final Function2 getTitleLambda() {
        return titleLambda;
    }

    public final Function2 getTagKeyLabelLambda() {
        return tagKeyLabelLambda;
    }

    public final Function2 getTagValueLabelLambda() {
        return tagValueLabelLambda;
    }

    private static final Unit addButtonLambda$lambda$2$lambda$0(RowScope TermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TermiusButton, "$this$TermiusButton");
        // The mask 17 keeps two change bits, and a result of 16 means no input forces a redraw.
        // For example, i = 16 or i = 18 (18 & 17 = 16) lets a skipping composer keep the earlier
        // label.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is recording, and each start must be matched by
            // the end call further down.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-500614771, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$-500614771.<anonymous> (AddSentryTagDialog.kt:57)");
            }
            // Emits the fixed Add label as a literal string rather than a string resource.
            Material3Bridges.Text("Add", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonLambda$lambda$1$lambda$0(RowScope TermiusButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TermiusButton, "$this$TermiusButton");
        // Same skip rule as the Add label, here for the Cancel label.
        if ((i & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1599123659, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$1599123659.<anonymous> (AddSentryTagDialog.kt:64)");
            }
            Material3Bridges.Text("Cancel", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit titleLambda$lambda$0(Composer composer, int i) {
        // Blocks without a receiver use mask 3. A result of 2, for example i = 2 or i = 6 (6 & 3 =
        // 2), lets a skipping composer keep the earlier title.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(880832604, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$880832604.<anonymous> (AddSentryTagDialog.kt:68)");
            }
            Material3Bridges.Text("Add Sentry tag", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit tagKeyLabelLambda$lambda$1(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1293873555, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$1293873555.<anonymous> (AddSentryTagDialog.kt:87)");
            }
            // Field labels are literal English strings, so they do not follow the device language.
            Material3Bridges.Text("Set Tag key", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit tagValueLabelLambda$lambda$2(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2009510505, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$2009510505.<anonymous> (AddSentryTagDialog.kt:124)");
            }
            Material3Bridges.Text("Set Tag value", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    private static final Unit noOpLambda$lambda$6$lambda$3(String pair, String tag) {
        // Both arguments are ignored but still checked, so passing null fails before the block
        // returns.
        Intrinsics.checkNotNullParameter(pair, "<unused var>");
        Intrinsics.checkNotNullParameter(tag, "<unused var>");
        return Unit.INSTANCE;
    }

    private static final Unit noOpLambda$lambda$6$lambda$5() {
        return Unit.INSTANCE;
    }

    private static final Unit noOpLambda$lambda$6(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1075298338, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ComposableSingletons$AddSentryTagDialogKt.lambda$-1075298338.<anonymous> (AddSentryTagDialog.kt:137)");
            }
            // The remember group stores the callback so that the same instance is reused across
            // recompositions; a stored value equal to the Empty marker means nothing has been
            // remembered yet.
            composer.startReplaceGroup(1849434622);
            Object it$iv = composer.rememberedValue();
            Composer.Companion companion$iv = Composer.Companion;
            if (it$iv == companion$iv.getEmpty()) {
                it$iv = (Function2<String, String, Unit>) (pair, tag) -> noOpLambda$lambda$6$lambda$3(pair, tag);
                composer.updateRememberedValue(it$iv);
            }
            Function2 function2 = (Function2) it$iv;
            composer.endReplaceGroup();
            // Both groups use the same key and are told apart by their order in the composition,
            // so that order must stay fixed.
            composer.startReplaceGroup(1849434622);
            Object it$iv2 = composer.rememberedValue();
            if (it$iv2 == companion$iv.getEmpty()) {
                it$iv2 = (Function0<Unit>) () -> noOpLambda$lambda$6$lambda$5();
                composer.updateRememberedValue(it$iv2);
            }
            Function0 function0 = (Function0) it$iv2;
            composer.endReplaceGroup();
            // Shows the dialog with true as its first argument and the two remembered callbacks,
            // neither of which does anything when invoked.
            AddSentryTagDialogKt.AddSentryTagDialog(true, function2, function0, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
