/*
 * Shows a dialog for sending a test event. A checkbox chooses whether to send the event as an
 * exception and a text field takes the message; the confirm button then builds a
 * SentryTestEvent.AsException or AsMessage, passes it to onTestEventChosen and calls
 * onDismissRequest. ChooseSentryTestEventDialog remembers the two MutableState values and hands
 * them to ConfirmButtonContent and DialogTextContent, so the text content writes what the confirm
 * button later reads. Every pass opens a restart group that must be closed on each path, and the
 * registered update lambda lets Compose rerun the function with the same arguments.
 */
package sentry.presentation;

import bridges.RuntimeBridges;
import bridges.Material3Bridges;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TextFieldKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import app.ui.components.ComposeButtonKt;

import np.ExceptionInfo;
import np.SentryTestEvent;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class ChooseSentryTestEventDialogKt {
    /**
     * Composes the dialog when visible is true and nothing at all when it is false. $changed
     * carries the caller's change flags for each parameter in Compose's packed form.
     */
    public static final void ChooseSentryTestEventDialog(final boolean visible, final Function1 onTestEventChosen, final Function0 onDismissRequest, Composer composer, final int $changed) {
        int flags;
        Intrinsics.checkNotNullParameter(onTestEventChosen, "onTestEventChosen");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // The restart group opened here is closed by endRestartGroup on both the hidden path and
        // the normal path. Each of those paths also registers how to recompose this call.
        Composer $composer = composer.startRestartGroup(-1552994363);
        int $dirty = $changed;
        // Flags are worked out only for parameters the caller left undetermined. For example, if
        // visible changed since the last run, flags becomes 4 and $dirty gains that bit; otherwise
        // 2 marks it as unchanged.
        if (($changed & 6) == 0) {
            if ($composer.changed(visible)) {
                flags = 4;
            } else {
                flags = 2;
            }
            $dirty |= flags;
        }
        if (($changed & 48) == 0) {
            // The two callbacks are compared by instance. onTestEventChosen adds 32 for a new
            // instance or 16 for the same one, and onDismissRequest adds 256 or 128 in the same
            // way.
            $dirty |= $composer.changedInstance(onTestEventChosen) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // Skips only when all three parameters are marked unchanged, no forced rerun is requested
        // and the composer allows skipping.
        if (($dirty & 147) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1552994363, $dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog (ChooseSentryTestEventDialog.kt:33)");
            }
            // While the dialog is hidden, the remember groups below are not composed. The checkbox
            // and message states are therefore dropped, and they start again from false and an
            // empty string the next time the dialog shows.
            if (!visible) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                // The group is closed here because this path returns before the shared
                // endRestartGroup below, so the group is ended exactly once.
                ScopeUpdateScope scope = $composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope((nextComposer, nextChanged) -> recomposeChooseSentryTestEventDialog(visible, onTestEventChosen, onDismissRequest, $changed, nextComposer, nextChanged));
                    return;
                }
                return;
            }
            // Each remembered value sits in its own replace group. getEmpty() signals the first
            // composition, when the state is created and stored in the slot.
            $composer.startReplaceGroup(1849434622);
            Object sentAsExceptionValue = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (sentAsExceptionValue == companion.getEmpty()) {
                // The $default mask 2 leaves the second parameter of mutableStateOf at its default
                // value.
                sentAsExceptionValue = bridges.RuntimeBridges.mutableStateOf$default(Boolean.valueOf(false), null, 2, null);
                $composer.updateRememberedValue(sentAsExceptionValue);
            }
            MutableState sentAsException$delegate = (MutableState) sentAsExceptionValue;
            $composer.endReplaceGroup();
            // Same pattern for the message text, which starts empty.
            $composer.startReplaceGroup(1849434622);
            Object messageValue = $composer.rememberedValue();
            if (messageValue == companion.getEmpty()) {
                messageValue = bridges.RuntimeBridges.mutableStateOf$default("", null, 2, null);
                $composer.updateRememberedValue(messageValue);
            }
            MutableState message$delegate = (MutableState) messageValue;
            $composer.endReplaceGroup();
            // The arguments follow the Material3 AlertDialog order. The confirm button, the
            // dismiss button and the text content are remembered composable lambdas that capture
            // the callbacks and the two states. ($dirty >> 6) & 14 moves onDismissRequest's flags
            // into the first parameter slot: a new instance gives 256 >> 6 = 4, and the same
            // instance gives 128 >> 6 = 2.
            bridges.Material3Bridges.AlertDialog(onDismissRequest, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1804748925, true, new ConfirmButtonContent(onTestEventChosen, onDismissRequest, sentAsException$delegate, message$delegate), $composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1884443589, true, new DismissButtonContent(onDismissRequest), $composer, 54), null, ComposableSingletons.INSTANCE.getLambda$_1278668807$app_alpha(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-975781416, true, new DialogTextContent(sentAsException$delegate, message$delegate), $composer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, (($dirty >> 6) & 14) | 1772592, 0, 16276);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // On the normal path, ending the group and registering rerunChooseSentryTestEventDialog
        // lets Compose recompose this call alone when its state is invalidated.
        ScopeUpdateScope endScope = $composer.endRestartGroup();
        if (endScope != null) {
            endScope.updateScope((nextComposer, nextChanged) -> rerunChooseSentryTestEventDialog(visible, onTestEventChosen, onDismissRequest, $changed, nextComposer, nextChanged));
        }
    }

    /**
     * Recompose entry registered after a hidden pass. ORing 1 into $changed sets the force bit so
     * the rerun is not skipped, and the result then passes through updateChangedFlags.
     */
    private static final Unit recomposeChooseSentryTestEventDialog(boolean $visible, Function1 $onTestEventChosen, Function0 $onDismissRequest, int $changed, Composer composer, int it) {
        ChooseSentryTestEventDialog($visible, $onTestEventChosen, $onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /* compiled from: ChooseSentryTestEventDialog.kt */
    private static final class ConfirmButtonContent implements Function2 {
        /**
         * The two states are the same instances the outer function remembered, and
         * DialogTextContent shares them.
         */
        final MutableState message$delegate;
        final MutableState sentAsException$delegate;
        final Function0 onDismissRequest;
        final Function1 onTestEventChosen;

        ConfirmButtonContent(Function1 onTestEventChosen, Function0 onDismissRequest, MutableState sentAsException$delegate, MutableState message$delegate) {
            this.onTestEventChosen = onTestEventChosen;
            this.onDismissRequest = onDismissRequest;
            this.sentAsException$delegate = sentAsException$delegate;
            this.message$delegate = message$delegate;
        }

        // Reports the entered message either as an exception or as a plain message, then closes the dialog.
        private static final Unit sendTestEvent(Function1 onTestEventChosen, Function0 onDismissRequest, MutableState sentAsException, MutableState message) {
            // Both states are read at click time, so the event reflects the latest checkbox value
            // and text. The exception variant carries the message, with null as the second
            // ExceptionInfo argument.
            onTestEventChosen.invoke(getSentAsException$delegate(sentAsException) ? new SentryTestEvent.AsException(new ExceptionInfo(getMessage$delegate(message), null)) : new SentryTestEvent.AsMessage(getMessage$delegate(message)));
            // Dismiss runs only after onTestEventChosen returns, so if that call throws,
            // onDismissRequest is not reached.
            onDismissRequest.invoke();
            return Unit.INSTANCE;
        }

        /**
         * Emits the confirm button and remembers its click handler, so the same Function0 is
         * reused until one of the callbacks changes.
         */
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1804748925, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:42)");
                }
                $composer.startReplaceGroup(-1224400529);
                // Uses | rather than || so that both changed() calls always run and the composer's
                // slot reads stay in step across recompositions. The states are not compared
                // because they are fixed remembered instances.
                boolean invalid$iv = $composer.changed(this.onTestEventChosen) | $composer.changed(this.onDismissRequest);
                Function1 function1 = this.onTestEventChosen;
                Function0 callback = this.onDismissRequest;
                MutableState sentAsException = this.sentAsException$delegate;
                MutableState message = this.message$delegate;
                Object it$iv = $composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    Object value$iv = (Function0) () -> sendTestEvent(function1, callback, sentAsException, message);
                    $composer.updateRememberedValue(value$iv);
                    it$iv = value$iv;
                }
                $composer.endReplaceGroup();
                // The button's content lambda comes from ComposableSingletons.
                ComposeButtonKt.baseButton((Function0) it$iv, null, false, null, null, null, null, null, null, null, ComposableSingletons.INSTANCE.getLambda$1808682730$app_alpha(), $composer, 0, 6, 1022);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                $composer.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    /* compiled from: ChooseSentryTestEventDialog.kt */
    private static final class DismissButtonContent implements Function2 {
        final Function0 onDismissRequest;

        DismissButtonContent(Function0 callback) {
            this.onDismissRequest = callback;
        }

        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1884443589, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:59)");
                }
                // Passes onDismissRequest straight in as the click handler, so no remembered
                // wrapper is needed.
                ComposeButtonKt.baseButton(this.onDismissRequest, null, false, null, null, null, null, null, null, null, ComposableSingletons.INSTANCE.getLambda$_1880509784$app_alpha(), $composer, 0, 6, 1022);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    /* compiled from: ChooseSentryTestEventDialog.kt */
    private static final class DialogTextContent implements Function2 {
        /**
         * These states are shared with ConfirmButtonContent: this lambda writes them and the
         * confirm handler reads them.
         */
        final MutableState message$delegate;
        final MutableState sentAsException$delegate;

        DialogTextContent(MutableState sentAsException$delegate, MutableState message$delegate) {
            this.sentAsException$delegate = sentAsException$delegate;
            this.message$delegate = message$delegate;
        }

        /**
         * Checkbox handler. Writing the state invalidates every composition that read
         * sentAsException.
         */
        private static final Unit onSentAsExceptionChanged(MutableState sentAsException$delegate, boolean value) {
            setSentAsException$delegate(sentAsException$delegate, value);
            return Unit.INSTANCE;
        }

        /**
         * Text field handler. It rejects a null string before storing it as the new message.
         */
        private static final Unit onMessageChanged(MutableState message$delegate, String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            setMessage$delegate(message$delegate, it);
            return Unit.INSTANCE;
        }

        /**
         * Lays out a column that holds a row (the checkbox and its label) followed by the message
         * text field, emitting the layout nodes by hand.
         */
        public final void invoke(Composer $composer, int $changed) {
            if (($changed & 3) != 2 || !$composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-975781416, $changed, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.ChooseSentryTestEventDialog.<anonymous> (ChooseSentryTestEventDialog.kt:69)");
                }
                MutableState sentAsException = this.sentAsException$delegate;
                MutableState message = this.message$delegate;
                Modifier.Companion modifier = Modifier.Companion;
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Vertical verticalArrangement = arrangement.getTop();
                Alignment.Companion alignment = Alignment.Companion;
                // The column stacks its children from the top and aligns them at the start edge.
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), $composer, 0);
                // The composite key hash identifies this node's position in the composition. It is
                // pushed to the node below only when the node is new or the hash differs from the
                // remembered one.
                int id$iv = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                CompositionLocalMap currentCompositionLocalMap$iv = $composer.getCurrentCompositionLocalMap();
                Modifier materialized$iv = ComposedModifierKt.materializeModifier($composer, modifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0 constructor$iv = node.getConstructor();
                // A composable node may only be emitted inside an applier; ComposablesKt.invalidApplier() reports the bad
                // state when none is present.
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                // On the first composition a new layout node is created. On later passes the
                // existing node is reused and only its properties are updated.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor$iv);
                } else {
                    $composer.useNode();
                }
                Composer $this$update$iv = $composer;
                // The node receives its measure policy, composition locals, key hash and modifier,
                // in that order, before any child is emitted.
                RuntimeBridges.set($this$update$iv, columnMeasurePolicy, node.getSetMeasurePolicy());
                RuntimeBridges.set($this$update$iv, currentCompositionLocalMap$iv, node.getSetResolvedCompositionLocals());
                Function2 setKeyHash$iv = node.getSetCompositeKeyHash();
                if ($this$update$iv.getInserting() || !Intrinsics.areEqual($this$update$iv.rememberedValue(), Integer.valueOf(id$iv))) {
                    $this$update$iv.updateRememberedValue(Integer.valueOf(id$iv));
                    $this$update$iv.apply(Integer.valueOf(id$iv), setKeyHash$iv);
                }
                RuntimeBridges.set($this$update$iv, materialized$iv, node.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                Alignment.Vertical rowAlignment = alignment.getTop();
                // Opens the inner row with the same node-emission steps, so the row's node becomes
                // a child of the column.
                MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), rowAlignment, $composer, 48);
                int id$iv2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                CompositionLocalMap currentCompositionLocalMap$iv2 = $composer.getCurrentCompositionLocalMap();
                Modifier materialized$iv2 = ComposedModifierKt.materializeModifier($composer, modifier);
                Function0 constructor$iv2 = node.getConstructor();
                if ($composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(constructor$iv2);
                } else {
                    $composer.useNode();
                }
                Composer $this$update$iv2 = $composer;
                RuntimeBridges.set($this$update$iv2, rowMeasurePolicy, node.getSetMeasurePolicy());
                RuntimeBridges.set($this$update$iv2, currentCompositionLocalMap$iv2, node.getSetResolvedCompositionLocals());
                Function2 setKeyHash$iv2 = node.getSetCompositeKeyHash();
                if ($this$update$iv2.getInserting() || !Intrinsics.areEqual($this$update$iv2.rememberedValue(), Integer.valueOf(id$iv2))) {
                    $this$update$iv2.updateRememberedValue(Integer.valueOf(id$iv2));
                    $this$update$iv2.apply(Integer.valueOf(id$iv2), setKeyHash$iv2);
                }
                RuntimeBridges.set($this$update$iv2, materialized$iv2, node.getSetModifier());
                RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                // Reading the state here subscribes this content to it, so toggling the checkbox
                // recomposes the row with the new value.
                boolean checked = getSentAsException$delegate(sentAsException);
                $composer.startReplaceGroup(5004770);
                Object onCheckedChange = $composer.rememberedValue();
                // Remembered once with no key, because the handler captures the same state
                // instance for as long as the dialog is shown.
                if (onCheckedChange == Composer.Companion.getEmpty()) {
                    onCheckedChange = (Function1) value -> onSentAsExceptionChanged(sentAsException, (Boolean) value);
                    $composer.updateRememberedValue(onCheckedChange);
                }
                $composer.endReplaceGroup();
                CheckboxKt.Checkbox(checked, (Function1) onCheckedChange, null, false, null, null, $composer, 48, 60);
                TextStyle labelStyle = AppTheme.INSTANCE.getTypography($composer, 6).getBody();
                // The label text uses the app theme's body style.
                Material3Bridges.Text("Send as exception", modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer, 54, 0, 131068);
                // Closes the row node opened above; the next endNode() closes the column, so these calls
                // must stay balanced.
                $composer.endNode();
                // Read here for the same reason as the checkbox value: each keystroke stored by
                // onMessageChanged recomposes the field with the new text.
                String currentMessage = getMessage$delegate(message);
                $composer.startReplaceGroup(5004770);
                Object onValueChange = $composer.rememberedValue();
                if (onValueChange == Composer.Companion.getEmpty()) {
                    onValueChange = (Function1) value -> onMessageChanged(message, (String) value);
                    $composer.updateRememberedValue(onValueChange);
                }
                $composer.endReplaceGroup();
                // The field's label slot is filled from ComposableSingletons.
                TextFieldKt.TextField(currentMessage, (Function1) onValueChange, modifier, false, false, null, ComposableSingletons.INSTANCE.getLambda$1349109958$app_alpha(), null, null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, $composer, 1573296, 0, 0, 8388536);
                // Closes the column node opened first, so every startReusableNode in this lambda
                // now has a matching endNode.
                $composer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                    return;
                }
                return;
            }
            $composer.skipToGroupEnd();
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Unboxes the checkbox state. It holds a Boolean because only the initial false and
     * setSentAsException$delegate write to it.
     */
    private static final boolean getSentAsException$delegate(MutableState $this$getValue$iv) {
        return ((Boolean) $this$getValue$iv.getValue()).booleanValue();
    }

    private static final void setSentAsException$delegate(MutableState $this$setValue$iv, boolean value) {
        $this$setValue$iv.setValue(Boolean.valueOf(value));
    }

    /**
     * Casts the message state to String. It starts as an empty string and is replaced only through
     * setMessage$delegate.
     */
    private static final String getMessage$delegate(MutableState $this$getValue$iv) {
        return (String) $this$getValue$iv.getValue();
    }

    private static final void setMessage$delegate(MutableState $this$setValue$iv, String value) {
        $this$setValue$iv.setValue(value);
    }

    /**
     * Recompose entry registered on the normal path; its effect is the same as
     * recomposeChooseSentryTestEventDialog.
     */
    private static final Unit rerunChooseSentryTestEventDialog(boolean $visible, Function1 $onTestEventChosen, Function0 $onDismissRequest, int $changed, Composer $composer, int it) {
        ChooseSentryTestEventDialog($visible, $onTestEventChosen, $onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
