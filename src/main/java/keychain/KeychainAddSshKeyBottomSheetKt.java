/*
 * Shows a modal bottom sheet with three ways to add an SSH key (paste, import and generate), each
 * an icon-and-label item in a spaced column. KeychainAddSshKeyBottomSheet takes a required dismiss
 * callback plus an optional sheet state and three optional item callbacks. It records in a bit
 * mask which arguments changed and skips the whole body when none did. Otherwise it fills omitted
 * arguments with a remembered sheet state or no-op lambdas. Each item's click runs the dismiss
 * callback and then the item's own action, and afterwards a restart lambda is registered that
 * calls the function again with the same arguments.
 */
package keychain;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.DpKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import ui.compose.components.BottomSheetItemKt;

public abstract class KeychainAddSshKeyBottomSheetKt {
    public static final void KeychainAddSshKeyBottomSheet(final Function0 function0, SheetState sheetState, Function0 function02, Function0 function03, Function0 function04, Composer composer, final int i, final int i2) {
        // i3 starts from the caller's mask. A slot is computed here only when the caller left it
        // zero, so any slot the caller already filled is kept as given.
        int i3 = i;
        Intrinsics.checkNotNullParameter(function0, "onDismissRequest");
        Composer composer1 = composer.startRestartGroup(914733665);
        // Collect the "changed" bits of every argument
        if ((i2 & 1) != 0) {
            // Each argument owns three bits: 1–3 for onDismissRequest, 4–6 for sheetState, then
            // 7–9, 10–12 and 13–15 for the three callbacks. Within a slot, the low value (2, 16,
            // 128, 1024, 8192) means unchanged, double it (4, 32, 256, ...) means changed, and
            // both together (6, 48, 384, ...) is written when the matching i2 bit is set.
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            i3 = (composer1.changedInstance(function0) ? 4 : 2) | i;
        }
        SheetState sheetState2 = sheetState;
        if ((i & 48) == 0) {
            // When the caller omitted sheetState (i2 & 2), the slot is written as unchanged, 16,
            // before any default has been made for it.
            i3 |= ((i2 & 2) == 0 && composer1.changed(sheetState)) ? 32 : 16;
        }
        // i4, i6 and i8 are non-zero when the third, fourth and fifth arguments were omitted. They
        // drive both the mask here and the defaults block below.
        int i4 = i2 & 4;
        Function0 function07 = function02;
        if (i4 != 0) {
            i3 |= 384;
        } else if ((i & 384) == 0) {
            i3 |= composer1.changedInstance(function02) ? 256 : 128;
        }
        int i6 = i2 & 8;
        Function0 function08 = function03;
        if (i6 != 0) {
            i3 |= 3072;
        } else if ((i & 3072) == 0) {
            i3 |= composer1.changedInstance(function03) ? 2048 : 1024;
        }
        int i8 = i2 & 16;
        Function0 function05 = function04;
        if (i8 != 0) {
            i3 |= 24576;
        } else if ((i & 24576) == 0) {
            i3 |= composer1.changedInstance(function04) ? 16384 : 8192;
        }
        int i5 = i3;
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the unchanged value of all five slots, and the 9363
        // mask also tests bit 0. The body is therefore skipped only when no slot reports a change,
        // bit 0 is clear and the composer allows skipping. Omitted arguments still match, since 6
        // and its shifts include the low bit. A single changed callback, e.g. 256 in the third
        // slot, leaves bit 7 clear and forces a full run.
        if ((i5 & 9363) == 9362 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            composer1.startDefaults();
            // Bit 0 of i marks a call from the restart lambda. In that case the defaults are not
            // rebuilt, and the values it captured, already resolved on the earlier run, are used
            // as they are.
            if ((i & 1) != 0 && !composer1.getDefaultsInvalid()) {
                composer1.skipToGroupEnd();
                if ((i2 & 2) != 0) {
                    // -113 is ~112 and clears bits 4–6 (16 + 32 + 64), so a defaulted sheetState
                    // leaves a zero slot for the value later shifted into ModalBottomSheet's
                    // flags.
                    i5 &= -113;
                }
            } else {
                if ((i2 & 2) != 0) {
                    // The default state comes from rememberModalBottomSheetState with
                    // skipPartiallyExpanded set to true. It is therefore kept across
                    // recompositions and skips the partially expanded state.
                    sheetState2 = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, composer1, 6, 2);
                    i5 &= -113;
                }
                // Omitted callbacks default to remembered no-op lambdas
                if (i4 != 0) {
                    composer1.startReplaceGroup(1849434622);
                    Object rememberedValue = composer1.rememberedValue();
                    // The no-op is created only while the remembered slot is still empty, which is
                    // the first composition. Later runs reuse that same instance, so a default
                    // never appears as a fresh argument.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> KeychainAddSshKeyBottomSheet$lambda$2();
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    function07 = (Function0) rememberedValue;
                    composer1.endReplaceGroup();
                }
                if (i6 != 0) {
                    composer1.startReplaceGroup(1849434622);
                    Object rememberedValue = composer1.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> KeychainAddSshKeyBottomSheet$lambda$3();
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    function08 = (Function0) rememberedValue;
                    composer1.endReplaceGroup();
                }
                if (i8 != 0) {
                    composer1.startReplaceGroup(1849434622);
                    Object rememberedValue = composer1.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> KeychainAddSshKeyBottomSheet$lambda$4();
                        composer1.updateRememberedValue(rememberedValue);
                    }
                    function05 = (Function0) rememberedValue;
                    composer1.endReplaceGroup();
                }
            }
            composer1.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(914733665, i5, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshKeyBottomSheet (KeychainAddSshKeyBottomSheet.kt:30)");
            }
            // These are final copies for capture by the sheet content. function016 holds the third
            // argument and drives paste, function017 holds the fifth and drives import, and
            // function018 holds the fourth and drives generate.
            final Function0 function016 = function07;
            final Function0 function017 = function05;
            final Function0 function018 = function08;
            bridges.Material3Bridges.ModalBottomSheet(function0, null, sheetState2, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, (Function3) ComposableLambdaKt.rememberComposableLambda(123228867, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope columnScope, Composer composer2, int i7) {
                    Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                    // The content is skipped only when bit 0 of i7 is clear, bit 4 is set and the
                    // composer allows skipping. Otherwise the whole column is emitted.
                    if ((i7 & 17) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return;
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(123228867, i7, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.KeychainAddSshKeyBottomSheet.<anonymous> (KeychainAddSshKeyBottomSheet.kt:36)");
                    }
                    Arrangement arrangement = Arrangement.INSTANCE;
                    // The same 10 dp value sets both the gap between items and the padding below
                    // the last item.
                    float f = 10;
                    Arrangement.HorizontalOrVertical spacedBy = bridges.FoundationLayoutBridges.spacedBy(arrangement, DpKt.getDp(f));
                    // Height wraps the items, and only the bottom padding is given explicitly.
                    Modifier padding = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(Modifier.Companion, null, false, 3, null), 0.0f, 0.0f, 0.0f, DpKt.getDp(f), 7, null);
                    Function0 function09 = function0;
                    final Function0 function010 = function016;
                    final Function0 function011 = function017;
                    final Function0 function012 = function018;
                    // Items are stacked top to bottom and aligned to the start edge, with the 10
                    // dp gap between them.
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(spacedBy, Alignment.Companion.getStart(), composer2, 6);
                    // The composite key hash identifies this node's place in the composition and
                    // is handed to the node through setCompositeKeyHash.
                    int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer2, padding);
                    ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                    Function0 constructor = companion.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    // A new layout node is created while the composer is inserting, as on first
                    // display. On recomposition the existing node is reused and only updated by
                    // the setters below.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Composer composer3 = composer2;
                    // Measure policy, composition locals, key hash and modifier are set after the
                    // node exists and before its children are emitted. endNode closes the node
                    // after the three items.
                    bridges.RuntimeBridges.set(composer3, columnMeasurePolicy, companion.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(composer3, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
                    // The hash is pushed only when inserting or when it differs from the
                    // remembered one, so an equal value is not re-applied on every recomposition.
                    if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(hashCode))) {
                        composer3.updateRememberedValue(Integer.valueOf(hashCode));
                        composer3.apply(Integer.valueOf(hashCode), setCompositeKeyHash);
                    }
                    bridges.RuntimeBridges.set(composer3, materializeModifier, companion.getSetModifier());
                    ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
                    Painter painterResource = PainterResources_androidKt.painterResource(R.drawable.ic_paste_key_from_clipboard, composer2, 6);
                    String stringResource = StringResources_androidKt.stringResource(R.string.paste_ssh_key, composer2, 6);
                    composer2.startReplaceGroup(-1633490746);
                    // The handler is rebuilt only when the dismiss callback or the paste callback
                    // changed; otherwise the remembered instance is passed on. Using | instead of
                    // || makes both changed checks run every time, each keeping its own stored
                    // comparison.
                    boolean changed = composer2.changed(function09) | composer2.changed(function010);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = (Function0) () -> invoke$lambda$1$lambda$0(function09, function010);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    Function0 function013 = (Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    // Items appear in call order: paste, import, generate.
                    BottomSheetItemKt.BottomSheetItem(painterResource, null, stringResource, function013, composer2, 0, 2);
                    Painter painterResource2 = PainterResources_androidKt.painterResource(R.drawable.ic_import, composer2, 6);
                    String stringResource2 = StringResources_androidKt.stringResource(R.string.import_ssh_key, composer2, 6);
                    composer2.startReplaceGroup(-1633490746);
                    // Same pattern as the paste item, keyed on the dismiss callback and the fifth
                    // argument of the outer function.
                    boolean changed2 = composer2.changed(function09) | composer2.changed(function011);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = (Function0) () -> invoke$lambda$3$lambda$2(function09, function011);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function014 = (Function0) rememberedValue2;
                    composer2.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(painterResource2, null, stringResource2, function014, composer2, 0, 2);
                    Painter painterResource3 = PainterResources_androidKt.painterResource(R.drawable.ic_generate_a_key, composer2, 6);
                    String stringResource3 = StringResources_androidKt.stringResource(R.string.generate_ssh_key, composer2, 6);
                    composer2.startReplaceGroup(-1633490746);
                    // Same pattern again, keyed on the dismiss callback and the fourth argument of
                    // the outer function.
                    boolean changed3 = composer2.changed(function09) | composer2.changed(function012);
                    Object rememberedValue3 = composer2.rememberedValue();
                    if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = (Function0) () -> invoke$lambda$5$lambda$4(function09, function012);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 function015 = (Function0) rememberedValue3;
                    composer2.endReplaceGroup();
                    BottomSheetItemKt.BottomSheetItem(painterResource3, null, stringResource3, function015, composer2, 0, 2);
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                // Each item first dismisses the sheet, then runs its own action
                private static final Unit invoke$lambda$1$lambda$0(Function0 function013, Function0 function014) {
                    // If onDismissRequest throws, the item's own action does not run.
                    function013.invoke();
                    function014.invoke();
                    return Unit.INSTANCE;
                }

                // Import click: dismiss first, then the callback from the fifth argument.
                private static final Unit invoke$lambda$3$lambda$2(Function0 function013, Function0 function014) {
                    function013.invoke();
                    function014.invoke();
                    return Unit.INSTANCE;
                }

                // Generate click: dismiss first, then the callback from the fourth argument.
                private static final Unit invoke$lambda$5$lambda$4(Function0 function013, Function0 function014) {
                    function013.invoke();
                    function014.invoke();
                    return Unit.INSTANCE;
                }
            }, composer1, 54), composer1, (i5 & 14) | ((i5 << 3) & 896), 3072, 8186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composer1.endRestartGroup();
        // A null scope leaves nothing to register, so the function returns without a restart
        // lambda.
        if (scopeUpdateScope == null) {
            return;
        }
        // The restart lambda captures the resolved values, so a rerun sees this run's sheet state
        // and default lambdas rather than fresh ones.
        final SheetState sheetState3 = sheetState2;
        final Function0 function09 = function07;
        final Function0 function010 = function08;
        final Function0 function06 = function05;
        scopeUpdateScope.updateScope((obj, obj2) -> KeychainAddSshKeyBottomSheet$lambda$5(function0, sheetState3, function09, function010, function06, i, i2, obj, obj2));
    }

    /**
     * Default for an omitted callback. With it, tapping that item only dismisses the sheet.
     */
    private static final Unit KeychainAddSshKeyBottomSheet$lambda$2() {
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddSshKeyBottomSheet$lambda$3() {
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddSshKeyBottomSheet$lambda$4() {
        return Unit.INSTANCE;
    }

    private static final Unit KeychainAddSshKeyBottomSheet$lambda$5(Function0 function0, SheetState sheetState, Function0 function02, Function0 function03, Function0 function04, int i, int i2, Composer composer, int i3) {
        // Bit 0 is set on the caller's mask before updateChangedFlags processes it. i2 is passed
        // unchanged, so the same arguments still count as omitted.
        KeychainAddSshKeyBottomSheet(function0, sheetState, function02, function03, function04, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
        return Unit.INSTANCE;
    }
}
