/*
 * Renders, when showDialog is true, a dialog that collects a tag key and a tag value and hands
 * them to onAddTag. The key comes from an editable field with a dropdown of fixed suggestions, and
 * the value comes from a plain field. Five remembered MutableState objects hold the two texts, a
 * non-blank flag for each, and whether the menu is open. The nested lambdas and helper classes
 * read and write those states only through the static accessor pairs at the end of the class.
 * Confirming calls onAddTag(key, value) and then onDismissRequest, but only when both flags are
 * true.
 */
package sentry.presentation;

import bridges.RuntimeBridges;
import androidx.compose.material3.TextFieldKt;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import java.util.List;

/**
 * Shows the dialog where tag key and value can be provided.
 * <p>
 * {@param showDialog} show or hide the prompt
 * {@param onAddTag} passes values of the tag input fields upon confirmation
 * {@param onDismissRequest} called when user cancels the dialog
 */
public abstract class AddSentryTagDialogKt {

    /**
     * Composable entry point: $changed carries the caller's knowledge of which parameters changed.
     * The method adds its own checks into $dirty and skips the whole body when nothing changed.
     */
    public static final void AddSentryTagDialog(final boolean showDialog,
            final Function2 onAddTag,
            final Function0 onDismissRequest,
            Composer $composer,
            final int $changed) {

        // Null callbacks fail here, before any composition group is opened, so group starts and
        // ends stay balanced.
        Intrinsics.checkNotNullParameter(onAddTag, "onAddTag");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");

        // Opens the restartable group that every exit path closes with endRestartGroup.
        // Recomposition of this scope re-enters the method through the lambda registered on exit.
        $composer = $composer.startRestartGroup(-673502424);

        int $dirty;

        // The bits masked by 6 hold showDialog's change state. When the caller left them at 0, the
        // composer compares the value itself and records 4 for changed or 2 for unchanged.
        if (($changed & 6) == 0) {
            $dirty = (($composer.changed(showDialog) ? 4 : 2) | $changed);
        } else {
            $dirty = $changed;
        }
        // The same scheme applies to onAddTag in the bits masked by 48 (32 changed, 16 unchanged)
        // and to onDismissRequest in the bits masked by 384 (256 changed, 128 unchanged).
        if (($changed & 48) == 0) {
            $dirty = ($dirty | ($composer.changedInstance(onAddTag) ? 32 : 16));
        }
        if (($changed & 384) == 0) {
            $dirty = ($dirty | ($composer.changedInstance(onDismissRequest) ? 256 : 128));
        }

        // The mask 147 keeps the low force bit plus the three "unchanged" bits 2, 16 and 128. A
        // result of 146 (2+16+128) means no force and no changed parameter, so only then may a
        // skipping composer jump past the body. Example: $changed=0 with all three arguments equal
        // to last time gives $dirty=146, and the dialog is skipped.
        if (($dirty & 147) != 146 || !$composer.getSkipping()) {

            if (ComposerKt.isTraceInProgress()) {
                // Trace events are recorded only while a trace is running, and each
                // traceEventStart is paired with a traceEventEnd before the group closes.
                ComposerKt.traceEventStart(-673502424, $dirty, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog (AddSentryTagDialog.kt:32)");
            }

            // Hidden dialog: the body is not composed at all, so the five remembered states are
            // dropped and the next showing starts with empty fields. The restart group is still
            // closed, so a later change of showDialog can recompose this call.
            if (!showDialog) {

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                ScopeUpdateScope scopeUpdateScopeEndRestartGroup = $composer.endRestartGroup();

                // A null scope means nothing read inside needs restarting, so no restart lambda is
                // registered.
                if (scopeUpdateScopeEndRestartGroup == null) {
                    return;
                }

                scopeUpdateScopeEndRestartGroup.updateScope(($composer2, $force) -> renderWithUpdatedFlags(showDialog, onAddTag, onDismissRequest, $changed, $composer2, $force));
                return;
            }

            // These are the key suggestions offered in the dropdown. The list is built again on
            // each composition that shows the dialog.
            List<String> suggestions = CollectionsKt.listOf(new String[]{"entity_id", "entity_name"});

            // Each replace group below remembers one MutableState. On first composition
            // rememberedValue returns the Empty sentinel, so a new state is created and stored;
            // later recompositions get the same object back. The five groups are matched by
            // position, so their order must stay fixed.
            $composer.startReplaceGroup(1849434622);
            Object it = $composer.rememberedValue();
            if (it == Composer.Companion.getEmpty()) {
                Object vr = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                $composer.updateRememberedValue(vr);
                it = vr;
            }
            // dropdownFlag is true when the key text is non-blank. It is set by typing in the key
            // field or by picking a suggestion, and it starts false.
            final MutableState dropdownFlag = (MutableState) it;
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(1849434622);
            Object it2 = $composer.rememberedValue();
            if (it2 == Composer.Companion.getEmpty()) {
                Object vr2 = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                $composer.updateRememberedValue(vr2);
                it2 = vr2;
            }
            // dropdownExpandedFlag records whether the suggestion menu is open, and it starts
            // closed.
            final MutableState dropdownExpandedFlag = (MutableState) it2;
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(1849434622);
            Object it3 = $composer.rememberedValue();
            if (it3 == Composer.Companion.getEmpty()) {
                Object vr3 = bridges.RuntimeBridges.mutableStateOf$default("", null, 2, null);
                $composer.updateRememberedValue(vr3);
                it3 = vr3;
            }
            // keyField holds the tag key text. It is read through readInput and written through
            // writeInput.
            final MutableState keyField = (MutableState) it3;
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(1849434622);
            Object it4 = $composer.rememberedValue();
            if (it4 == Composer.Companion.getEmpty()) {
                Object vr4 = bridges.RuntimeBridges.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                $composer.updateRememberedValue(vr4);
                it4 = vr4;
            }
            // valueFlag is true when the value text is non-blank. It starts false, so the value
            // field shows its error state until something non-blank is typed.
            final MutableState valueFlag = (MutableState) it4;
            $composer.endReplaceGroup();

            $composer.startReplaceGroup(1849434622);
            Object it5 = $composer.rememberedValue();
            if (it5 == Composer.Companion.getEmpty()) {
                Object vr5 = bridges.RuntimeBridges.mutableStateOf$default("", null, 2, null);
                $composer.updateRememberedValue(vr5);
                it5 = vr5;
            }
            // valueField holds the tag value text. It is read through getInputText and written
            // through setInputText.
            final MutableState valueField = (MutableState) it5;
            $composer.endReplaceGroup();

            // The dialog receives, in order: the dismiss callback, a button lambda that runs the
            // add check, a button lambda that calls onDismissRequest directly, the title, and a
            // body lambda with both fields. ($dirty >> 6 & 14) moves onDismissRequest's change
            // bits from the 384 slot down to the callee's first slot; for example, 256 >> 6 = 4,
            // meaning changed.
            bridges.Material3Bridges.AlertDialog(onDismissRequest, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(976323040, true, new Function2() {

                // Confirm action: it does nothing unless the key flag and the value flag are both
                // true. Otherwise it passes the key text and the value text to onAddTag, then
                // closes the dialog through onDismissRequest. Example: key "entity_id" with value
                // "   " leaves valueFlag false, so pressing the button has no effect.
                private static final Unit content$lambda$1$checkConformsToOutcome(Function2 onAddTag, Function0 onDismissRequest, MutableState dropdownFlag, MutableState valueFlag, MutableState keyField, MutableState valueField) {
                    if (!AddSentryTagDialogKt.isDropdownFlagSet(dropdownFlag) || !AddSentryTagDialogKt.isFlagSet(valueFlag)) {
                        return Unit.INSTANCE;
                    }

                    onAddTag.invoke(AddSentryTagDialogKt.readInput(keyField), AddSentryTagDialogKt.getInputText(valueField));
                    onDismissRequest.invoke();
                    return Unit.INSTANCE;
                }

                public final void content(Composer $composer, int $changed2) {
                    // If the low two bits equal 2, there is no force and nothing changed, so a
                    // skipping composer keeps the previous button output.
                    if ((($changed2 & 3) == 2) && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(976323040, $changed2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:49)");
                    }
                    $composer.startReplaceGroup(-1224400529);

                    // The confirm callback is rebuilt whenever either callback parameter changes,
                    // so it does not keep calling a replaced onAddTag or onDismissRequest. The
                    // captured states need no key, because they are the same remembered objects on
                    // every pass.
                    boolean it$iv = $composer.changed(onAddTag)
                            | $composer.changed(onDismissRequest);
                    final Function2 function2 = onAddTag;
                    final Function0 callback = onDismissRequest;
                    final MutableState mutableState = dropdownFlag;
                    final MutableState mutableState2 = valueFlag;
                    final MutableState mutableState3 = keyField;
                    final MutableState mutableState4 = valueField;
                    Object newValue = $composer.rememberedValue();
                    if (it$iv || newValue == Composer.Companion.getEmpty()) {
                        newValue = (Function0) () -> content$lambda$1$checkConformsToOutcome(function2, callback, mutableState, mutableState2, mutableState3, mutableState4);
                        $composer.updateRememberedValue(newValue);
                    }
                    Function0 callback2 = (Function0) newValue;
                    $composer.endReplaceGroup();
                    // The remembered confirm callback is passed as baseButton's first argument,
                    // next to the button content lambda from AddSentryTagDialogComposables.
                    ComposeButtonKt.baseButton(callback2, null, false, null, null, null, null, null, null, null, AddSentryTagDialogComposables.INSTANCE.getAddButtonLambda(), $composer, 0, 6, 1022);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1218905826, true, new Function2() {

                public final void content(Composer $composer, int $changed2) {
                    if ((($changed2 & 3) == 2) && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1218905826, $changed2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:61)");
                    }
                    // The second button needs no remembered wrapper: it hands onDismissRequest to
                    // baseButton unchanged, because nothing has to be checked before closing.
                    ComposeButtonKt.baseButton(onDismissRequest, null, false, null, null, null, null, null, null, null, AddSentryTagDialogComposables.INSTANCE.getCancelButtonLambda(), $composer, 0, 6, 1022);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), null, AddSentryTagDialogComposables.INSTANCE.getTitleLambda(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(1930701819, true, new Function2() {

                // Value edit handler: it stores the new text and records whether it is non-blank.
                // Input such as "  " stays in the field but clears valueFlag.
                private static final Unit content$lambda$3$onValueChanged(MutableState valueFlag, MutableState valueField, String it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    AddSentryTagDialogKt.setFlag(valueFlag, !StringsKt.isBlank(it));
                    AddSentryTagDialogKt.setInputText(valueField, it);
                    return Unit.INSTANCE;
                }

                // Expand-request handler: it ignores the requested value and flips the current
                // flag, so each request toggles the menu between open and closed.
                private static final Unit content$lambda$4$toggleExpand(MutableState dropdownExpandedFlag, boolean it) {
                    AddSentryTagDialogKt.setExpandedFlag(dropdownExpandedFlag, !AddSentryTagDialogKt.isExpandedFlagSet(dropdownExpandedFlag));
                    return Unit.INSTANCE;
                }

                public final void content(Composer $composer, int $changed2) {
                    if ((($changed2 & 3) == 2) && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1930701819, $changed2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryTagDialog.<anonymous> (AddSentryTagDialog.kt:71)");
                    }
                    // Lays out the key dropdown above the value field in a column aligned to top
                    // and start. The steps up to endNode create or reuse that column's layout node
                    // directly.
                    androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                    MutableState mutableState = dropdownExpandedFlag;

                    MutableState mutableState2 = keyField;
                    MutableState mutableState3 = dropdownFlag;
                    List<String> list = suggestions;
                    MutableState mutableState4 = valueField;
                    MutableState mutableState5 = valueFlag;
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), $composer, 0);
                    // This is the hash of the current composition position. It is written to the
                    // node below only when it differs from the remembered hash.
                    int $changed$iv = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
                    CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier modifierMaterialize = ComposedModifierKt.materializeModifier($composer, companion);
                    ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
                    Function0 factory = companion2.getConstructor();

                    // Creating a layout node needs an applier; without one, invalidApplier is
                    // called.
                    if ($composer.getApplier() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }

                    $composer.startReusableNode();

                    // A new node is built on first insertion. On recomposition the existing node
                    // is reused and only its properties are updated.
                    if ($composer.getInserting()) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    Composer columnComposer = $composer;
                    RuntimeBridges.set(columnComposer, measurePolicy, companion2.getSetMeasurePolicy());

                    RuntimeBridges.set(columnComposer, localMap, companion2.getSetResolvedCompositionLocals());

                    Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
                    // The key hash is applied on insertion or when the remembered hash differs, so
                    // an unchanged position costs no node update.
                    if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf($changed$iv))) {
                        columnComposer.updateRememberedValue(Integer.valueOf($changed$iv));
                        columnComposer.apply(Integer.valueOf($changed$iv), setCompositeKeyHash);
                    }
                    RuntimeBridges.set(columnComposer, modifierMaterialize, companion2.getSetModifier());

                    ColumnScopeInstance $this$Column = ColumnScopeInstance.INSTANCE;

                    // The flag is read here so that opening or closing the menu recomposes this
                    // lambda and passes the new state to the dropdown box.
                    boolean expandedTagSelect = AddSentryTagDialogKt.isExpandedFlagSet(mutableState);
                    $composer.startReplaceGroup(5004770);

                    // The toggle handler is remembered without keys because it captures only the
                    // expanded state, which keeps its identity while the dialog is shown.
                    Object it = $composer.rememberedValue();
                    if (it == Composer.Companion.getEmpty()) {
                        final MutableState mutableState6 = mutableState;
                        it = (Function1) it2 -> content$lambda$4$toggleExpand(mutableState6, ((Boolean) it2).booleanValue());
                        $composer.updateRememberedValue(it);
                    }
                    Function1 function1 = (Function1) it;
                    $composer.endReplaceGroup();
                    // The dropdown box gets the open state, the toggle handler and
                    // TagDropdownMenuBoxContent. That class renders the key field and the
                    // suggestion menu from the key text, key flag, expanded flag and suggestions.
                    ExposedDropdownMenuKt.ExposedDropdownMenuBox(expandedTagSelect, function1, companion, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(330611951, true, new TagDropdownMenuBoxContent(mutableState2, mutableState3, mutableState, list), $composer, 54), $composer, 3504, 0);

                    String readInput2 = AddSentryTagDialogKt.getInputText(mutableState4);
                    // The value field is marked as an error whenever valueFlag is false, including
                    // before anything has been typed.
                    boolean unchecked2 = !AddSentryTagDialogKt.isFlagSet(mutableState5);
                    $composer.startReplaceGroup(-1633490746);

                    // The value edit handler is also remembered without keys, since valueFlag and
                    // valueField never change identity.
                    Object it2 = $composer.rememberedValue();
                    if (it2 == Composer.Companion.getEmpty()) {
                        final MutableState mutableState6 = mutableState5;
                        final MutableState mutableState7 = mutableState4;
                        it2 = (Function1) newValue -> content$lambda$3$onValueChanged(mutableState6, mutableState7, (String) newValue);
                        $composer.updateRememberedValue(it2);
                    }
                    Function1 function12 = (Function1) it2;
                    $composer.endReplaceGroup();

                    // Value field: it shows valueField's text, sends edits through onValueChanged,
                    // uses the value label from AddSentryTagDialogComposables, and passes
                    // unchecked2 as isError.
                    TextFieldKt.TextField(readInput2, function12, companion, false, false, null, AddSentryTagDialogComposables.INSTANCE.getTagValueLabelLambda(), null, null, null, null, null, null, unchecked2, null, null, null, false, 0, 0, null, null, null, $composer, 1573296, 0, 0, 8380344);

                    // Closes the column node opened by startReusableNode; the two calls must pair
                    // up.
                    $composer.endNode();

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }, $composer, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, $composer, ($dirty >> 6 & 14 | 1772592), 0, 16276);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the previous output of the whole body is
            // kept.
            $composer.skipToGroupEnd();
        }

        // Registers a lambda that lets Compose rerun this function alone, with the same arguments,
        // when state it read changes.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup2 = $composer.endRestartGroup();

        if (scopeUpdateScopeEndRestartGroup2 != null) {
            scopeUpdateScopeEndRestartGroup2.updateScope(($composer2, $force) -> renderWithUpdatedFlagsAlt(showDialog, onAddTag, onDismissRequest, $changed, $composer2, $force));
        }
    }


    /**
     * Every accessor pair below only gets or sets a MutableState's value. Reading a state during
     * composition makes the reader recompose when that value changes.
     */
    private static final boolean readDropdownFlagState(MutableState<Boolean> state) {
        return state.getValue();
    }

    private static final void writeDropdownFlagState(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    /**
     * Restart target for the hidden-dialog path: it calls AddSentryTagDialog again with the
     * original arguments. $changed | 1 sets the force bit, which makes the 147/146 test fail so
     * the body is not skipped.
     */
    private static final Unit renderWithUpdatedFlags(boolean showDialog, Function2 onAddTag, Function0 onDismissRequest, int $changed, Composer $composer, int force) {
        AddSentryTagDialog(showDialog, onAddTag, onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    private static final String readInputTextState(MutableState<String> state) {
        return state.getValue();
    }

    private static final void writeInputTextState(MutableState<String> state, String value) {
        state.setValue(value);
    }

    /**
     * Same behaviour as renderWithUpdatedFlags, used as the restart target after the full dialog
     * has been composed.
     */
    private static final Unit renderWithUpdatedFlagsAlt(boolean showDialog, Function2 onAddTag, Function0 onDismissRequest, int $changed, Composer $composer, int force) {
        AddSentryTagDialog(showDialog, onAddTag, onDismissRequest, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }


    private static final boolean readTagFlagState(MutableState<Boolean> state) {
        return state.getValue();
    }

    private static final void writeTagFlagState(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    private static final boolean readExpandedFlagState(MutableState<Boolean> state) {
        return state.getValue();
    }

    private static final void writeExpandedFlagState(MutableState<Boolean> state, boolean value) {
        state.setValue(value);
    }

    private static final String readSecondaryTextState(MutableState<String> state) {
        return state.getValue();
    }

    private static final void writeSecondaryTextState(MutableState<String> state, String value) {
        state.setValue(value);
    }

    /**
     * Used for valueFlag: it is read by the confirm check and feeds the value field's error state.
     */
    public static final boolean isFlagSet(MutableState<Boolean> state) {
        return readDropdownFlagState(state);
    }

    /**
     * Written on every value edit with whether the new text is non-blank.
     */
    public static final void setFlag(MutableState<Boolean> state, boolean value) {
        writeDropdownFlagState(state, value);
    }

    /**
     * Reads the value text from valueField; the confirm action passes it as onAddTag's second
     * argument.
     */
    public static final String getInputText(MutableState<String> state) {
        return readInputTextState(state);
    }

    public static final void setInputText(MutableState<String> state, String value) {
        writeInputTextState(state, value);
    }

    /**
     * Used for dropdownFlag, the key's non-blank flag that the confirm check requires.
     */
    public static final boolean isDropdownFlagSet(MutableState<Boolean> state) {
        return readTagFlagState(state);
    }

    /**
     * Written by key edits and by suggestion picks.
     */
    public static final void setDropdownFlag(MutableState<Boolean> state, boolean value) {
        writeTagFlagState(state, value);
    }

    /**
     * Read by the dropdown box, the trailing icon, the menu and the toggle handler.
     */
    public static final boolean isExpandedFlagSet(MutableState<Boolean> state) {
        return readExpandedFlagState(state);
    }

    /**
     * Written by the toggle handler, and set to false by the menu's close handler and by a
     * suggestion pick.
     */
    public static final void setExpandedFlag(MutableState<Boolean> state, boolean value) {
        writeExpandedFlagState(state, value);
    }

    /**
     * Reads the key text from keyField; the confirm action passes it as onAddTag's first argument.
     */
    public static final String readInput(MutableState<String> state) {
        return readSecondaryTextState(state);
    }

    /**
     * Written by key edits and by picking a suggestion.
     */
    public static final void writeInput(MutableState<String> state, String value) {
        writeSecondaryTextState(state, value);
    }
}
