/*
 * Renders the SFTP toolbar actions row inside a full-width box with the theme background, giving
 * it fixed state and callbacks that do nothing. invoke unpacks the composer and change mask and
 * hands them to renderFilterMenu, which builds a layout node by hand. It opens a reusable node and
 * writes the measure policy, composition locals, composite key hash and modifier into it. It then
 * emits the row as the node's child and closes the node. Four callbacks are remembered once per
 * composition and reused on later recompositions.
 */
package app.sftp.toolbar;

import bridges.FoundationLayoutBridges;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import com.valmenex.termius.libtermius.wrappers.sftp.FilterState;
import com.server.auditor.ssh.client.utils.sort.SftpSortType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

final class FilterMenuLambda implements Function2 {
    /**
     * Shared instance; the class keeps no state of its own, so one object serves every
     * composition.
     */
    public static final FilterMenuLambda INSTANCE = new FilterMenuLambda();


    /**
     * Body of the remembered Function0: returns Unit with no effect, so any action the row fires
     * does nothing.
     */
    private static Unit noOpAction() {
        return Unit.INSTANCE;
    }

    /**
     * Body of the Boolean callback; the value arrives already unboxed and is dropped.
     */
    private static Unit ignoreBoolean(boolean ignoredBoolean) {
        return Unit.INSTANCE;
    }

    private static Unit ignoreString(String ignoredString) {
        // A null argument throws here; any non-null string is discarded.
        Intrinsics.checkNotNullParameter(ignoredString, "it");
        return Unit.INSTANCE;
    }

    private static Unit ignoreFilter(FilterState ignoredFilterState) {
        // Same contract as ignoreString: null throws, anything else is ignored.
        Intrinsics.checkNotNullParameter(ignoredFilterState, "it");
        return Unit.INSTANCE;
    }

    public final void renderFilterMenu(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and composer.getSkipping() also holds, only composer.skipToGroupEnd()
        // runs and nothing below executes.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Tracing runs only when ComposerKt.isTraceInProgress() holds. The key -873278524 matches the one this
        // lambda is registered under in SftpPageToolbarComposables.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(
                    -873278524,
                    changed,
                    -1,
                    "com.server.auditor.ssh.client.navigation.ui.compose.sftp.ComposableSingletons"
                            + "$SftpPageToolbarActionsRowKt.lambda$-873278524.<anonymous> "
                            + "(SftpPageToolbarActionsRow.kt:335)"
            );
        }

        // Modifier chain built through the bridges helpers: the theme background colour is applied
        // first, then fill-max-width, then padding with the value 16.
        Modifier modifier = bridges.FoundationLayoutBridges.padding(
                FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background$default(
                        Modifier.Companion,
                        AppTheme.INSTANCE.getColors(composer, 6).getBackground(),
                        null,
                        2,
                        null
                ), 0.0f, 1, null),
                16
        );
        // Top-start alignment with propagateMinConstraints false; the Box measure policy may come
        // from a cache rather than being built on each call.
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(
                Alignment.Companion.getTopStart(),
                false
        );
        // The 64-bit composite key hash is folded to an int with Long.hashCode before it is
        // compared with the remembered value below.
        int hashCode = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion factory = ComposeUiNode.Companion;
        Function0 constructor = factory.getConstructor();
        // A missing applier is reported through invalidApplier before any node is started.
        if (composer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        // Balanced by composer.endNode after the child row; the two must stay paired or the node
        // is left open.
        composer.startReusableNode();
        // On first composition a node is built from the ComposeUiNode constructor; on
        // recomposition the existing node is reused.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }

        Function2 updater = factory.getSetMeasurePolicy();
        Composer updaterScope = composer;
        // Each RuntimeBridges.set pushes one value into the node through the matching
        // ComposeUiNode setter: measure policy here, composition locals next, modifier after the
        // hash.
        bridges.RuntimeBridges.set(updaterScope, measurePolicy, updater);
        Function2 updaterLocal = factory.getSetResolvedCompositionLocals();
        bridges.RuntimeBridges.set(updaterScope, localMap, updaterLocal);
        Function2 blockHash = factory.getSetCompositeKeyHash();
        // The hash is written only when updaterScope.getInserting() holds or the stored value differs from
        // hashCode, so an unchanged hash costs nothing.
        if (updaterScope.getInserting() || !Intrinsics.areEqual(
                updaterScope.rememberedValue(),
                hashCode
        )) {
            updaterScope.updateRememberedValue(hashCode);
            updaterScope.apply(hashCode, blockHash);
        }

        Function2 modifierBlock = factory.getSetModifier();
        bridges.RuntimeBridges.set(updaterScope, materialized, modifierBlock);
        androidx.compose.foundation.layout.BoxScopeInstance columnScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;

        // The callbacks are remembered so the same instances are reused on recomposition.
        composer.startReplaceGroup(1849434622);
        // Reads this group's slot; the four groups here share key 1849434622 and are told apart
        // only by their order.
        Object rememberedAction = composer.rememberedValue();
        Composer.Companion composerCompanion = Composer.Companion;
        // A new callback is built and stored only when the slot holds composerCompanion.getEmpty();
        // otherwise the stored instance is reused.
        if (rememberedAction == composerCompanion.getEmpty()) {
            rememberedAction = new Function0() {
                @Override // kotlin.jvm.functions.Function0
                public final Object invoke() {
                    return noOpAction();
                }
            };
            composer.updateRememberedValue(rememberedAction);
        }
        // The cast holds because this slot only ever receives the Function0 stored just above.
        Function0 actionCallback = (Function0) rememberedAction;
        composer.endReplaceGroup();

        composer.startReplaceGroup(1849434622);
        Object rememberedBoolean = composer.rememberedValue();
        if (rememberedBoolean == composerCompanion.getEmpty()) {
            rememberedBoolean = new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object p0) {
                    // The argument is cast to Boolean and unboxed here, so a null or non-Boolean
                    // value fails before ignoreBoolean runs.
                    return ignoreBoolean(((Boolean) p0).booleanValue());
                }
            };
            composer.updateRememberedValue(rememberedBoolean);
        }
        Function1 booleanCallback = (Function1) rememberedBoolean;
        composer.endReplaceGroup();

        composer.startReplaceGroup(1849434622);
        Object rememberedString = composer.rememberedValue();
        if (rememberedString == composerCompanion.getEmpty()) {
            rememberedString = new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object p0) {
                    // A null passes the cast but is then rejected by the null check in
                    // ignoreString.
                    return ignoreString((String) p0);
                }
            };
            composer.updateRememberedValue(rememberedString);
        }
        Function1 stringCallback = (Function1) rememberedString;
        composer.endReplaceGroup();

        composer.startReplaceGroup(1849434622);
        Object rememberedFilter = composer.rememberedValue();
        if (rememberedFilter == composerCompanion.getEmpty()) {
            rememberedFilter = new Function1() {
                @Override // kotlin.jvm.functions.Function1
                public final Object invoke(Object p0) {
                    // As with the string callback, a null FilterState is rejected by ignoreFilter.
                    return ignoreFilter((FilterState) p0);
                }
            };
            composer.updateRememberedValue(rememberedFilter);
        }
        Function1 filterCallback = (Function1) rememberedFilter;
        composer.endReplaceGroup();

        // Emits the actions row as the box's only child, with no filter, name-ascending sort, all
        // four flags false and the four remembered callbacks.
        SftpPageToolbarActionsRowKt.SftpPageToolbarActionsRow(
                FilterState.NoFilter.INSTANCE,
                SftpSortType.ByNameAscending,
                false,
                false,
                false,
                false,
                actionCallback,
                booleanCallback,
                stringCallback,
                filterCallback,
                null,
                composer,
                920350134,
                0,
                1024
        );

        // Closes the node opened by startReusableNode, after its child has been emitted.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p0, Object p1) {
        renderFilterMenu((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

}
