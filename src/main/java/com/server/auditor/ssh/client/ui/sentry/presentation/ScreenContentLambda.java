/*
 * Draws the screen inside the pop-up: a Scaffold whose body is LazyColumnContent, followed by
 * three dialogs whose visibility is read from the shared flags. The list rows set firstFlag,
 * secondFlag and fourthFlag to true. Each dialog gets the matching action callback and a
 * remembered dismiss lambda that sets its flag back to false. Because the flags are MutableState,
 * reading them here makes this content recompose when a row is tapped or a dialog is dismissed.
 */
package com.server.auditor.ssh.client.ui.sentry.presentation;

import bridges.Material3Bridges;
import androidx.compose.material3.ScaffoldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import sentry.presentation.AddSentryBreadcrumbDialogKt;
import sentry.presentation.AddSentryTagDialogKt;
import sentry.presentation.ChooseSentryTestEventDialogKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;


final class ScreenContentLambda implements Function2 {
    final Function2 onAddBreadcrumb;
    final Function2 onAddTag;
    final Function1 onSendTestEvent;
    final Function0 onClearBreadcrumbs;
    final Function0 onClearTags;
    final MutableState firstFlag;
    final MutableState secondFlag;
    final MutableState thirdFlag;
    final MutableState fourthFlag;

    ScreenContentLambda(Function2 onAddBreadcrumb, Function2 onAddTag, Function1 onSendTestEvent, Function0 onClearBreadcrumbs, Function0 onClearTags, MutableState firstFlag, MutableState secondFlag, MutableState thirdFlag, MutableState fourthFlag) {
        this.onAddBreadcrumb = onAddBreadcrumb;
        this.onAddTag = onAddTag;
        this.onSendTestEvent = onSendTestEvent;
        this.onClearBreadcrumbs = onClearBreadcrumbs;
        this.onClearTags = onClearTags;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    /**
     * Dismiss helpers: each writes false into one flag through the activity's static setter, so
     * the next pass hands false to the matching dialog.
     */
    private static final Unit clearFirstFlag(MutableState $firstFlag$delegate) {
        SentryDebuggerActivity.setFirstFlag($firstFlag$delegate, false);
        return Unit.INSTANCE;
    }

    private static final Unit clearSecondFlag(MutableState $secondFlag$delegate) {
        SentryDebuggerActivity.setSecondFlag($secondFlag$delegate, false);
        return Unit.INSTANCE;
    }

    private static final Unit clearFourthFlag(MutableState $fourthFlag$delegate) {
        SentryDebuggerActivity.setFourthFlag($fourthFlag$delegate, false);
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int i) {
        // All inputs are final fields, so a skip is allowed. The state reads further down still
        // bring this scope back when a flag is written.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1174042548, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.SentryDebuggerActivity.SentryDebuggerScreenContent.<anonymous> (SentryDebuggerActivity.kt:80)");
        }
        // The Scaffold is padded by the system bars, and its body is a remembered composable
        // lambda wrapping a new LazyColumnContent.
        Material3Bridges.Scaffold(androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(Modifier.Companion), null, null, null, null, 0, 0L, 0L, null,
                (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1101997597, true, new LazyColumnContent(this.onClearBreadcrumbs, this.onClearTags, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag), composer,
                54), composer, 805306368, 510);
        // Reading the flag in this scope, rather than inside the dialog, ties this scope to it.
        boolean showAddBreadcrumbDialog = SentryDebuggerActivity.getFirstFlag(this.firstFlag);
        Function2 function2 = this.onAddBreadcrumb;
        composer.startReplaceGroup(5004770);
        final MutableState mutableState = this.firstFlag;
        Object value$iv = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The dismiss lambda is created only when the slot is empty and is not rebuilt later. It
        // depends on the captured flag object staying the same, which holds because that object is
        // remembered once upstream.
        if (value$iv == companion.getEmpty()) {
            value$iv = (Function0) () -> clearFirstFlag(mutableState);
            composer.updateRememberedValue(value$iv);
        }
        Function0 onDismiss = (Function0) value$iv;
        composer.endReplaceGroup();
        // Example: tapping the add-breadcrumb row writes true, so this pass reads true and passes
        // it as the dialog's first argument. Dismissing writes false, and the next pass passes
        // false. Values the dialog produces go to onAddBreadcrumb.
        AddSentryBreadcrumbDialogKt.AddSentryBreadcrumbDialog(showAddBreadcrumbDialog, function2, onDismiss, composer, 384);
        boolean showAddTagDialog = SentryDebuggerActivity.getSecondFlag(this.secondFlag);
        Function2 function22 = this.onAddTag;
        composer.startReplaceGroup(5004770);
        final MutableState mutableState2 = this.secondFlag;
        Object value$iv2 = composer.rememberedValue();
        if (value$iv2 == companion.getEmpty()) {
            value$iv2 = (Function0) () -> clearSecondFlag(mutableState2);
            composer.updateRememberedValue(value$iv2);
        }
        Function0 onDismiss2 = (Function0) value$iv2;
        composer.endReplaceGroup();
        // The tag dialog follows the same pattern, using secondFlag and onAddTag.
        AddSentryTagDialogKt.AddSentryTagDialog(showAddTagDialog, function22, onDismiss2, composer, 384);
        boolean showTestEventDialog = SentryDebuggerActivity.getFourthFlag(this.fourthFlag);
        Function1 function1 = this.onSendTestEvent;
        composer.startReplaceGroup(5004770);
        final MutableState mutableState3 = this.fourthFlag;
        Object value$iv3 = composer.rememberedValue();
        if (value$iv3 == companion.getEmpty()) {
            value$iv3 = (Function0) () -> clearFourthFlag(mutableState3);
            composer.updateRememberedValue(value$iv3);
        }
        Function0 onDismiss3 = (Function0) value$iv3;
        composer.endReplaceGroup();
        // The test-event dialog reads fourthFlag, which ToggleFifthItem raises, and sends the
        // chosen event to onSendTestEvent.
        ChooseSentryTestEventDialogKt.ChooseSentryTestEventDialog(showTestEventDialog, function1, onDismiss3, composer, 384);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
