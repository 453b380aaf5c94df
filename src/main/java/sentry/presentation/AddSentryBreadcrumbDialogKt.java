/*
 * Shows a modal dialog for adding a breadcrumb: a free-text message field and an editable dropdown
 * for its type, with confirm and dismiss buttons. AddSentryBreadcrumbDialog remembers five
 * MutableState holders (message text, message-valid flag, type text, type-valid flag, menu-open
 * flag). It hands them to its nested lambdas and to DropdownMenuBoxContent, DropdownMenuItems and
 * DropdownTrailingIcon, which read and write them through the read/write helpers at the end of
 * this class. Each edit sets the matching valid flag to whether the new text is non-blank. Confirm
 * calls onAddBreadcrumb with message and type, then onDismissRequest, and does so only when both
 * flags are true.
 */
package sentry.presentation;

import bridges.RuntimeBridges;
import androidx.compose.material3.TextFieldKt;

import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.ui.components.ComposeButtonKt;

import breadcrumbs.BreadcrumbTypes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holder for static composable functions and state accessors; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class AddSentryBreadcrumbDialogKt {

    /**
     * Composable entry point. The changed argument carries the caller's per-parameter change
     * flags. When visible is false nothing is drawn, but the restart group is still opened and
     * closed so the function can be recomposed later.
     */
    public static final void AddSentryBreadcrumbDialog(final boolean visible, final Function2<? super String, ? super String, Unit> onAddBreadcrumb,
                                                  final Function0<Unit> onDismissRequest, Composer composer, final int changed) {
        int i;
        // A null callback throws here, before startRestartGroup, so no group is left open by the
        // failure.
        Intrinsics.checkNotNullParameter(onAddBreadcrumb, "onAddBreadcrumb");
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        // Opens the restartable group; endRestartGroup at the bottom must close it on both the
        // skip path and the compose path.
        Composer composeStart = composer.startRestartGroup(-94783514);
        // Each parameter owns a group of bits telling whether it changed since the last composition
        if ((changed & 6) == 0) {
            // The composer compares visible itself only when the caller left this parameter's bits
            // at zero: 4 means changed, 2 means the same as last time.
            i = (composeStart.changed(visible) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 48) == 0) {
            // Lambdas are compared by instance, so passing a new lambda object counts as changed
            // (32) and passing the same object counts as unchanged (16).
            i |= composeStart.changedInstance(onAddBreadcrumb) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            i |= composeStart.changedInstance(onDismissRequest) ? 256 : 128;
        }
        // The body is skipped only when all three parameters are unchanged, the force bit is clear
        // and the composer may skip. Unchanged flags give 2|16|128 = 146, and 146 & 147 = 146. If
        // visible changed, i = 4|16|128 = 148 and 148 & 147 = 144, so the body runs.
        if ((i & 147) != 146 || !composeStart.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-94783514, i, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog (AddSentryBreadcrumbDialog.kt:32)");
            }
            // When hidden, none of the groups below are composed, so their remembered states are
            // dropped and a reopened dialog starts with empty text and false flags.
            if (visible) {
                // Each state sits in its own replace group; rememberedValue returns the Empty
                // marker only on first composition, so the holder is created once and the same one
                // comes back on every recomposition.
                composeStart.startReplaceGroup(1849434622);
                Object objRememberedValue = composeStart.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (objRememberedValue == companion.getEmpty()) {
                    // Message-valid flag, false at first: the message field shows its error state
                    // and confirm does nothing until non-blank text is typed.
                    objRememberedValue = bridges.RuntimeBridges.mutableStateOf$default(false, null, 2, null);
                    composeStart.updateRememberedValue(objRememberedValue);
                }
                final MutableState mutableState = (MutableState) objRememberedValue;
                composeStart.endReplaceGroup();
                composeStart.startReplaceGroup(1849434622);
                Object objRememberedValue2 = composeStart.rememberedValue();
                if (objRememberedValue2 == companion.getEmpty()) {
                    // Message text typed into the first field; becomes the first argument of
                    // onAddBreadcrumb.
                    objRememberedValue2 = bridges.RuntimeBridges.mutableStateOf$default("", null, 2, null);
                    composeStart.updateRememberedValue(objRememberedValue2);
                }
                final MutableState mutableState2 = (MutableState) objRememberedValue2;
                composeStart.endReplaceGroup();
                // The type choices, the Primary label then the Secondary label; the menu lists
                // them in this order.
                final List listListOf = kotlin.collections.CollectionsKt.listOf(new String[]{BreadcrumbTypes.Primary.INSTANCE.getLabel(), BreadcrumbTypes.Secondary.INSTANCE.getLabel()});
                composeStart.startReplaceGroup(1849434622);
                Object objRememberedValue3 = composeStart.rememberedValue();
                if (objRememberedValue3 == companion.getEmpty()) {
                    // Type-valid flag, also false at first; it becomes true once a non-blank type
                    // is typed or picked.
                    objRememberedValue3 = bridges.RuntimeBridges.mutableStateOf$default(false, null, 2, null);
                    composeStart.updateRememberedValue(objRememberedValue3);
                }
                final MutableState mutableState3 = (MutableState) objRememberedValue3;
                composeStart.endReplaceGroup();
                composeStart.startReplaceGroup(1849434622);
                Object objRememberedValue4 = composeStart.rememberedValue();
                if (objRememberedValue4 == companion.getEmpty()) {
                    // Type text shown in the dropdown's editable field; becomes the second
                    // argument of onAddBreadcrumb.
                    objRememberedValue4 = bridges.RuntimeBridges.mutableStateOf$default("", null, 2, null);
                    composeStart.updateRememberedValue(objRememberedValue4);
                }
                final MutableState mutableState4 = (MutableState) objRememberedValue4;
                composeStart.endReplaceGroup();
                composeStart.startReplaceGroup(1849434622);
                Object objRememberedValue5 = composeStart.rememberedValue();
                if (objRememberedValue5 == companion.getEmpty()) {
                    // Whether the dropdown menu is open; toggled by the box and cleared on dismiss
                    // or on a pick.
                    objRememberedValue5 = bridges.RuntimeBridges.mutableStateOf$default(false, null, 2, null);
                    composeStart.updateRememberedValue(objRememberedValue5);
                }
                final MutableState mutableState5 = (MutableState) objRememberedValue5;
                composeStart.endReplaceGroup();
                // AlertDialog takes onDismissRequest as its dismiss callback, then content lambdas
                // for confirm button, dismiss button, title and body. Its flags pass on
                // onDismissRequest's change bits via (i >> 6) & 14, moving mask 384 down to bits
                // 1-2, the first-parameter slot; e.g. 256 (changed) becomes 4.
                // rememberComposableLambda keeps each lambda object stable and swaps in the latest
                // body.
                bridges.Material3Bridges.AlertDialog(onDismissRequest, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-644485986, true, new Function2<Composer, Integer, Unit>() {

                    // Confirm action. When both flags are true it passes the message text and then
                    // the type text to the add callback, and only after that closes the dialog via
                    // the dismiss callback. Example: message "x" with a blank type adds nothing
                    // and leaves the dialog open.
                    private static final Unit submitIfValid(Function2<? super String, ? super String, Unit> function2, Function0<Unit> callback, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2, MutableState<String> mutableState3, MutableState<String> mutableState4) {
                        if (AddSentryBreadcrumbDialogKt.readValidFlag(mutableState) && AddSentryBreadcrumbDialogKt.readFieldFlag(mutableState2)) {
                            function2.invoke(AddSentryBreadcrumbDialogKt.readFieldText(mutableState3), AddSentryBreadcrumbDialogKt.readSelectedText(mutableState4));
                            callback.invoke();
                        }
                        return Unit.INSTANCE;
                    }

                    @Override
                    public Unit invoke(Composer composer2, Integer num) {
                        render(composer2, num.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer composer2, int i2) {
                        // Skips only when the flags equal 2 (unchanged, force bit clear) and the
                        // composer allows skipping.
                        if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-644485986, i2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:49)");
                            }
                            composer2.startReplaceGroup(-1224400529);
                            // The click handler is rebuilt only when either callback changes; the
                            // state holders need not be keys because they keep their identity for
                            // as long as the dialog is shown.
                            boolean zChanged = composer2.changed(onAddBreadcrumb) | composer2.changed(onDismissRequest);
                            final Function2<? super String, ? super String, Unit> function2 = onAddBreadcrumb;
                            final Function0<Unit> callback = onDismissRequest;
                            // These aliases follow submitIfValid's parameter order: message flag,
                            // type flag, message text, type text.
                            final MutableState<Boolean> mutableState6 = mutableState;
                            final MutableState<Boolean> mutableState7 = mutableState3;
                            final MutableState<String> mutableState8 = mutableState2;
                            final MutableState<String> mutableState9 = mutableState4;
                            Object objRememberedValue6 = composer2.rememberedValue();
                            if (zChanged || objRememberedValue6 == Composer.Companion.getEmpty()) {
                                objRememberedValue6 = new Function0() {
                                    @Override
                                    public final Object invoke() {
                                        return submitIfValid(function2, callback, mutableState6, mutableState7, mutableState8, mutableState9);
                                    }
                                };
                                composer2.updateRememberedValue(objRememberedValue6);
                            }
                            composer2.endReplaceGroup();
                            // Confirm button, with its label from a shared singleton lambda; input
                            // validity is checked in the click handler, not by the button.
                            ComposeButtonKt.baseButton((Function0<Unit>) objRememberedValue6, null, false, null, null, null, null, null, null, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getLambda$1468543371$app_officialRelease(), composer2, 0, 6, 1022);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                                return;
                            }
                            return;
                        }
                        // Skip path: the previous button output is kept.
                        composer2.skipToGroupEnd();
                    }
                }, composeStart, 54), null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-2012946596, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer2, Integer num) {
                        render(composer2, num.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer composer2, int i2) {
                        if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-2012946596, i2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:59)");
                            }
                            // Dismiss button: calls onDismissRequest directly, with no validation
                            // and no write to the states.
                            ComposeButtonKt.baseButton(onDismissRequest, null, false, null, null, null, null, null, null, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getLambda$100082761$app_officialRelease(), composer2, 0, 6, 1022);
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                                return;
                            }
                            return;
                        }
                        composer2.skipToGroupEnd();
                    }
                }, composeStart, 54), null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getLambda$913560090$app_officialRelease(), (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(229329785, true, new Function2<Composer, Integer, Unit>() {
                    // Message edit handler: stores the text and sets the valid flag to whether it
                    // has any non-whitespace character. For example, "  " gives false and the
                    // field shows an error, while "a" gives true.
                    private static final Unit updateFieldText(MutableState mutableState6, MutableState mutableState7, String it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        AddSentryBreadcrumbDialogKt.writeValidFlag(mutableState6, !StringsKt.isBlank(it));
                        AddSentryBreadcrumbDialogKt.writeFieldText(mutableState7, it);
                        return Unit.INSTANCE;
                    }

                    // Flips the menu-open flag. The value passed in by the box is ignored, so each
                    // request toggles the current state.
                    private static final Unit toggleExpanded(MutableState mutableState6, boolean it) {
                        AddSentryBreadcrumbDialogKt.writeExpanded(mutableState6, !AddSentryBreadcrumbDialogKt.readExpanded(mutableState6));
                        return Unit.INSTANCE;
                    }

                    @Override
                    public Unit invoke(Composer composer2, Integer num) {
                        render(composer2, num.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void render(Composer composer2, int i2) {
                        if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(229329785, i2, -1, "com.server.auditor.ssh.client.ui.sentry.presentation.AddSentryBreadcrumbDialog.<anonymous> (AddSentryBreadcrumbDialog.kt:69)");
                            }
                            Modifier.Companion companion2 = Modifier.Companion;
                            // Aliases for the body: message text, message flag, menu-open flag,
                            // type text, type flag and the item list.
                            final MutableState<String> mutableState6 = mutableState2;
                            final MutableState<Boolean> mutableState7 = mutableState;
                            final MutableState<Boolean> mutableState8 = mutableState5;
                            final MutableState<String> mutableState9 = mutableState4;
                            final MutableState<Boolean> mutableState10 = mutableState3;
                            final List<String> list = listListOf;
                            // Inline layout node holding the text field and the dropdown box
                            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer2, 0);
                            // Hash of the current composite key; it is written to the node further
                            // down only when it differs from the copy remembered last time.
                            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                            CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
                            Modifier modifierMaterialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, companion2);
                            ComposeUiNode.Companion companion4 = ComposeUiNode.Companion;
                            Function0<ComposeUiNode> constructor = companion4.getConstructor();
                            // A layout node can only be emitted under a UI-node applier; a missing
                            // one is reported before startNode.
                            if (composer2.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer2.startNode();
                            // On first composition the node is built with the constructor; on
                            // recomposition the existing node is reused and only updated by the
                            // setters below.
                            if (composer2.getInserting()) {
                                composer2.createNode(constructor);
                            } else {
                                composer2.useNode();
                            }
                            Composer updaterComposer = composer2;
                            RuntimeBridges.set(updaterComposer, measurePolicy, companion4.getSetMeasurePolicy());
                            RuntimeBridges.set(updaterComposer, compositionLocalMap, companion4.getSetResolvedCompositionLocals());
                            Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = companion4.getSetCompositeKeyHash();
                            // On insertion, or when the hash differs from the remembered copy, the
                            // hash is stored and applied. Otherwise the node already holds it and
                            // the write is skipped.
                            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                                updaterComposer.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                                updaterComposer.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                            }
                            RuntimeBridges.set(updaterComposer, modifierMaterialize, companion4.getSetModifier());
                            androidx.compose.foundation.layout.ColumnScopeInstance scopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                            String strReadFieldText = AddSentryBreadcrumbDialogKt.readFieldText(mutableState6);
                            // The message field shows an error whenever the message flag is false,
                            // including before the first keystroke.
                            boolean isError = !AddSentryBreadcrumbDialogKt.readValidFlag(mutableState7);
                            composer2.startReplaceGroup(-1633490746);
                            Object objRememberedValue6 = composer2.rememberedValue();
                            Composer.Companion companion5 = Composer.Companion;
                            if (objRememberedValue6 == companion5.getEmpty()) {
                                // Remembered without keys because it captures only the state
                                // holders, which keep their identity.
                                objRememberedValue6 = new Function1() {
                                    @Override
                                    public final Object invoke(Object obj) {
                                        return updateFieldText(mutableState7, mutableState6, (String) obj);
                                    }
                                };
                                composer2.updateRememberedValue(objRememberedValue6);
                            }
                            Function1 function1 = (Function1) objRememberedValue6;
                            composer2.endReplaceGroup();
                            // Message field: both its value and its onValueChange go through the
                            // remembered states, so each keystroke recomposes it with the new
                            // text. Its label comes from the shared singleton.
                            TextFieldKt.TextField(strReadFieldText, function1, companion2, false, false, null, AddSentryBreadcrumbDialogSingletons.INSTANCE.getLambda$1757608295$app_officialRelease(), null, null, null, null, null, null, isError, null, null, null, false, 0, 0, null, null, null, composer2, 1573296, 0, 0, 8380344);
                            boolean zReadExpanded = AddSentryBreadcrumbDialogKt.readExpanded(mutableState8);
                            composer2.startReplaceGroup(5004770);
                            Object objRememberedValue7 = composer2.rememberedValue();
                            if (objRememberedValue7 == companion5.getEmpty()) {
                                // Toggle handler for the dropdown box, remembered once for the
                                // same reason as the edit handler above.
                                objRememberedValue7 = new Function1() {
                                    @Override
                                    public final Object invoke(Object obj) {
                                        return toggleExpanded(mutableState8, ((Boolean) obj).booleanValue());
                                    }
                                };
                                composer2.updateRememberedValue(objRememberedValue7);
                            }
                            composer2.endReplaceGroup();
                            // The box content gets the type text, type flag, menu-open flag and
                            // item list, in the order of DropdownMenuBoxContent's constructor.
                            ExposedDropdownMenuKt.ExposedDropdownMenuBox(zReadExpanded, (Function1) objRememberedValue7, companion2, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(657531245, true, new DropdownMenuBoxContent(mutableState9, mutableState10, mutableState8, list), composer2, 54), composer2, 3504, 0);
                            // Closes the node opened by startNode; both calls must pair up on this
                            // path.
                            composer2.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                                return;
                            }
                            return;
                        }
                        composer2.skipToGroupEnd();
                    }
                }, composeStart, 54), null, 0L, 0L, 0L, 0L, 0.0f, null, composeStart, ((i >> 6) & 14) | 1772592, 0, 16276);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: the previous dialog output is reused unchanged.
            composeStart.skipToGroupEnd();
        }
        // A scope comes back only when this group can be recomposed on its own. The lambda then
        // calls the function again with the same arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composeStart.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit unitRestartDialog;
                    unitRestartDialog = AddSentryBreadcrumbDialogKt.restartDialog(visible, onAddBreadcrumb, onDismissRequest, changed, (Composer) obj, ((Integer) obj2).intValue());
                    return unitRestartDialog;
                }
            });
        }
    }

    /**
     * Restart entry: calls the dialog again with the captured arguments and with the caller's
     * flags, bit 0 set, passed through updateChangedFlags.
     */
    private static final Unit restartDialog(boolean visible, Function2<? super String, ? super String, Unit> onAddBreadcrumb,
                                            Function0<Unit> onDismissRequest, int changed, Composer composer, int force) {
        AddSentryBreadcrumbDialog(visible, onAddBreadcrumb, onDismissRequest, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Private accessors over a MutableState; calling getValue during composition subscribes the
     * calling scope to that state.
     */
    private static final String readText(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final void writeText(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    /**
     * Boolean readers unbox with booleanValue. Every write here stores Boolean.valueOf of a
     * primitive, and every initial value is false, so the value is never null.
     */
    private static final boolean readToggle(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void writeToggle(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final boolean readValidValue(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void writeValidValue(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    private static final String readInput(MutableState<String> mutableState) {
        return mutableState.getValue();
    }

    private static final void writeInput(MutableState<String> mutableState, String str) {
        mutableState.setValue(str);
    }

    private static final boolean readFieldFlagValue(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void writeFieldFlagValue(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * The public names tie each accessor to one state: selected text and expanded belong to the
     * dropdown, field text to the message.
     */
    public static final String readSelectedText(MutableState<String> mutableState) {
        return readText(mutableState);
    }

    public static final void writeSelectedText(MutableState<String> mutableState, String str) {
        writeText(mutableState, str);
    }

    public static final boolean readExpanded(MutableState<Boolean> mutableState) {
        return readToggle(mutableState);
    }

    public static final void writeExpanded(MutableState<Boolean> mutableState, boolean z) {
        writeToggle(mutableState, z);
    }

    /**
     * Used only on the message-valid flag: written by the message edit handler, read for the
     * confirm check and for the message field's error state.
     */
    public static final boolean readValidFlag(MutableState<Boolean> mutableState) {
        return readValidValue(mutableState);
    }

    public static final void writeValidFlag(MutableState<Boolean> mutableState, boolean z) {
        writeValidValue(mutableState, z);
    }

    public static final String readFieldText(MutableState<String> mutableState) {
        return readInput(mutableState);
    }

    public static final void writeFieldText(MutableState<String> mutableState, String str) {
        writeInput(mutableState, str);
    }

    /**
     * Used only on the type-valid flag. It is written by typing in the dropdown field or by
     * picking an item, and read for the confirm check and for the dropdown field's error state.
     */
    public static final boolean readFieldFlag(MutableState<Boolean> mutableState) {
        return readFieldFlagValue(mutableState);
    }

    public static final void writeFieldFlag(MutableState<Boolean> mutableState, boolean z) {
        writeFieldFlagValue(mutableState, z);
    }
}
