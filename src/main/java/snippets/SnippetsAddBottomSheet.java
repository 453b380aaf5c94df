/*
 * Shows a modal bottom sheet offering two actions, a new snippet package and a new snippet; each
 * first calls the dismiss callback and then its own callback. bottomSheet compares its arguments
 * with the previous composition to build a dirty bitmask, and it skips when nothing changed. When
 * the caller leaves the sheet state defaulted, it supplies a remembered one. It passes the sheet a
 * remembered content lambda that lays out a spaced column of two BottomSheetItem rows, and its
 * restart lambda re-enters through recomposeBottomSheet.
 */
package snippets;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import com.server.auditor.ssh.client.R;

import ui.compose.components.BottomSheetItemKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.ColumnScope;

public abstract class SnippetsAddBottomSheet {
    /**
     * Each parameter owns three bits of changed, starting at bit 1: onDismissRequest uses bits 1-3
     * (mask 6), onNewPackageClick 4-6 (48), onNewSnippetClick 7-9 (384) and sheetState 10-12
     * (3072). Bit 0 is set on restarts by recomposeBottomSheet. In defaults, value 8 means
     * sheetState was omitted, and sheetState may then be null.
     */
    public static final void bottomSheet(final Function0 onDismissRequest, final Function0 onNewPackageClick, final Function0 onNewSnippetClick, SheetState sheetState, Composer composer, final int changed, final int defaults) {
        int dirty;
        SheetState sheetState2;
        int sheetStateBits;
        int dismissBits;
        SheetState sheetState3 = sheetState;
        Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
        Intrinsics.checkNotNullParameter(onNewPackageClick, "onNewPackageClick");
        Intrinsics.checkNotNullParameter(onNewSnippetClick, "onNewSnippetClick");
        Composer startedComposer = composer.startRestartGroup(2114962633);
        // A slot the caller already filled in changed is kept as is. Otherwise changedInstance
        // compares the argument with the remembered one and writes 4 when it differs or 2 when it
        // is the same, and a set defaults bit writes 6 instead.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            if (startedComposer.changedInstance(onDismissRequest)) {
                dismissBits = 4;
            } else {
                dismissBits = 2;
            }
            dirty = dismissBits | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= startedComposer.changedInstance(onNewPackageClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= startedComposer.changedInstance(onNewSnippetClick) ? 256 : 128;
        }
        // sheetState is compared with changed rather than changedInstance. When it is defaulted
        // its slot is marked 1024 (same), because the actual value is resolved further down.
        if ((changed & 3072) == 0) {
            if ((defaults & 8) == 0) {
                sheetState2 = sheetState3;
                if (startedComposer.changed(sheetState2)) {
                    sheetStateBits = 2048;
                } else {
                    sheetStateBits = 1024;
                }
                dirty |= sheetStateBits;
            } else {
                sheetState2 = sheetState3;
                dirty |= 1024;
            }
        } else {
            sheetState2 = sheetState3;
        }
        // The mask 1171 keeps bit 0 plus the low bit of each slot. With all four arguments
        // unchanged, the masked value is 2|16|128|1024 = 1170, so with bit 0 clear and a skipping
        // composer the whole body is skipped. If onDismissRequest changed, its slot holds 4, the
        // masked value is 1168 and the body runs.
        if ((dirty & 1171) != 1170 || !startedComposer.getSkipping()) {
            startedComposer.startDefaults();
            // Defaults are resolved on a call with bit 0 clear or when the composer marks them
            // invalid. A restart, which sets bit 0, skips the defaults group instead.
            if ((changed & 1) == 0 || startedComposer.getDefaultsInvalid()) {
                if ((defaults & 8) != 0) {
                    // The remembered state is created with skipPartiallyExpanded true, and
                    // remember returns the same instance on later compositions.
                    sheetState2 = ModalBottomSheetKt.rememberModalBottomSheetState(true, null, startedComposer, 6, 2);
                    // -7169 is ~7168, which clears bits 10-12 so the substituted state's slot no
                    // longer claims a comparison result.
                    dirty &= -7169;
                }
            } else {
                // On a restart the defaults group is skipped and the slot is cleared the same way.
                // sheetState2 is then the state that recomposeBottomSheet passed back in.
                startedComposer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            }
            startedComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2114962633, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddBottomSheet (SnippetsAddBottomSheet.kt:29)");
            }
            SheetState resolvedSheetState = sheetState2;
            // The changed flags for ModalBottomSheet reuse this composable's slots. dirty & 14
            // carries onDismissRequest into the sheet's first slot, and (dirty >> 3) & 896 moves
            // sheetState from bits 10-12 to bits 7-9, the sheet's third slot; for example, an
            // unchanged state of 1024 becomes 128. The defaults mask 8186 has bits 0, 2 and 13
            // clear, so the only supplied arguments are onDismissRequest, the state and the
            // content lambda, which is remembered under key -250555733.
            bridges.Material3Bridges.ModalBottomSheet(onDismissRequest, null, resolvedSheetState, 0.0f, false, null, 0L, 0L, 0.0f, 0L, null, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-250555733, true, new Function3() {
                // Dismisses the sheet before opening the new package screen.
                private static final Unit dismissThenNewPackage(Function0 dismiss, Function0 openNewPackage) {
                    dismiss.invoke();
                    openNewPackage.invoke();
                    return Unit.INSTANCE;
                }

                // Dismisses the sheet before opening the new snippet screen.
                private static final Unit dismissThenNewSnippet(Function0 dismiss, Function0 openNewSnippet) {
                    dismiss.invoke();
                    openNewSnippet.invoke();
                    return Unit.INSTANCE;
                }

                // Builds the sheet's content by expanding the Column layout inline, which emits
                // one layout node whose children are the two menu rows.
                public final void invoke(ColumnScope sheetScope, Composer sheetComposer, int sheetChanged) {
                    Intrinsics.checkNotNullParameter(sheetScope, "$this$ModalBottomSheet");
                    // The content runs unless the masked flags equal 16 while the composer is
                    // skipping: 16 skips, 17 runs.
                    if ((sheetChanged & 17) != 16 || !sheetComposer.getSkipping()) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-250555733, sheetChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddBottomSheet.<anonymous> (SnippetsAddBottomSheet.kt:34)");
                        }
                        androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                        // The value 10 serves both as the vertical spacing between rows and as the
                        // column's bottom padding.
                        float spacing = 10;
                        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = bridges.FoundationLayoutBridges.spacedBy(arrangement, spacing);
                        // In padding$default the mask 7 defaults start, top and end, so only the
                        // bottom padding of 10 applies. wrapContentHeight$default with mask 3
                        // defaults both of its arguments.
                        androidx.compose.ui.Modifier columnModifier = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationLayoutBridges.wrapContentHeight$default(androidx.compose.ui.Modifier.Companion, null, false, 3, null), 0.0f, 0.0f, 0.0f, spacing, 7, null);
                        final Function0 dismiss = onDismissRequest;
                        final Function0 openNewPackage = onNewPackageClick;
                        final Function0 openNewSnippet = onNewSnippetClick;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), sheetComposer, 6);
                        // The composite key hash is folded from long to int with Long.hashCode
                        // before being stored on the node.
                        int compositeKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(sheetComposer, 0));
                        CompositionLocalMap localMap = sheetComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(sheetComposer, columnModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                        Function0 nodeFactory = nodeCompanion.getConstructor();
                        // A missing applier is routed to invalidApplier before any node is
                        // emitted.
                        if (sheetComposer.getApplier() == null) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        sheetComposer.startReusableNode();
                        // While inserting, a new node is created from the constructor factory;
                        // otherwise the node already at this position is reused.
                        if (sheetComposer.getInserting()) {
                            sheetComposer.createNode(nodeFactory);
                        } else {
                            sheetComposer.useNode();
                        }
                        Composer updater = sheetComposer;
                        // The measure policy, composition locals, key hash and modifier are pushed
                        // to the node through their setters, in that order.
                        bridges.RuntimeBridges.set(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        bridges.RuntimeBridges.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
                        // The key hash is applied only on insertion or when it differs from the
                        // value remembered in the slot. The slot is then updated, so the next pass
                        // compares against the new value.
                        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                        }
                        bridges.RuntimeBridges.set(updater, materializedModifier, nodeCompanion.getSetModifier());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        androidx.compose.ui.graphics.painter.Painter packageIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_snippet_package, sheetComposer, 6);
                        String packageLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.new_snippet_package_menu_item, sheetComposer, 6);
                        sheetComposer.startReplaceGroup(-1633490746);
                        // The single | makes both changed calls run, because each one reads its
                        // own slot; short-circuiting would leave the slot table out of step.
                        boolean packageInputsChanged = sheetComposer.changed(dismiss) | sheetComposer.changed(openNewPackage);
                        Object packageClick = sheetComposer.rememberedValue();
                        // A new click lambda is stored when either callback changed or nothing is
                        // remembered yet. Because of this, rows keep the same lambda across
                        // recompositions with the same callbacks.
                        if (packageInputsChanged || packageClick == Composer.Companion.getEmpty()) {
                            packageClick = (Function0) () -> dismissThenNewPackage(dismiss, openNewPackage);
                            sheetComposer.updateRememberedValue(packageClick);
                        }
                        sheetComposer.endReplaceGroup();
                        // The defaults mask 2 leaves the second argument, passed as null, to its
                        // default.
                        BottomSheetItemKt.BottomSheetItem(packageIcon, null, packageLabel, (Function0) packageClick, sheetComposer, 0, 2);
                        androidx.compose.ui.graphics.painter.Painter snippetIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_snippets_fam, sheetComposer, 6);
                        String snippetLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.snippet_new, sheetComposer, 6);
                        sheetComposer.startReplaceGroup(-1633490746);
                        boolean snippetInputsChanged = sheetComposer.changed(dismiss) | sheetComposer.changed(openNewSnippet);
                        Object snippetClick = sheetComposer.rememberedValue();
                        if (snippetInputsChanged || snippetClick == Composer.Companion.getEmpty()) {
                            snippetClick = (Function0) () -> dismissThenNewSnippet(dismiss, openNewSnippet);
                            sheetComposer.updateRememberedValue(snippetClick);
                        }
                        sheetComposer.endReplaceGroup();
                        BottomSheetItemKt.BottomSheetItem(snippetIcon, null, snippetLabel, (Function0) snippetClick, sheetComposer, 0, 2);
                        // Closes the column node opened by startReusableNode, after both rows have
                        // been emitted.
                        sheetComposer.endNode();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                            return;
                        }
                        return;
                    }
                    sheetComposer.skipToGroupEnd();
                }

                @Override // kotlin.jvm.functions.Function3
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }, startedComposer, 54), startedComposer, (dirty & 14) | ((dirty >> 3) & 896), 3072, 8186);
            // Keeps the resolved state, which may be the remembered default, for the restart
            // lambda below.
            sheetState3 = resolvedSheetState;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startedComposer.skipToGroupEnd();
        }
        // The restart lambda captures this value, so after a full run a restart receives the
        // resolved sheet state instead of the original argument.
        SheetState finalSheetState = sheetState3;
        ScopeUpdateScope scopeUpdateScope = startedComposer.endRestartGroup();
        if (scopeUpdateScope != null) {
            // A non-null scope gets a lambda that reruns bottomSheet with the same callbacks, the
            // captured state and the original flags.
            scopeUpdateScope.updateScope((nextComposer, nextChanged) -> recomposeBottomSheet(onDismissRequest, onNewPackageClick, onNewSnippetClick, finalSheetState, changed, defaults, nextComposer, nextChanged));
        }
    }

    // Restarts the composable with the same arguments on recomposition.
    private static final Unit recomposeBottomSheet(Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, SheetState sheetState, int changed, int defaults, Composer composer, int updatedChanged) {
        // Setting bit 0 before updateChangedFlags marks the call as a restart, so the defaults
        // group is skipped and the captured state is used. The original defaults mask is kept.
        bottomSheet(onDismissRequest, onNewPackageClick, onNewSnippetClick, sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
