/*
 * Renders the keychain action-mode bar. It is a Box aligned center-start that holds a vertically
 * centered Row, and the Row's only child is a title-styled Text showing how many items are
 * selected. ActionBarContent runs as one Compose restart group: it decides from the change flags
 * whether to emit anything, opens the Box node and then the Row node, fills the Row, and closes
 * both in reverse. At the end it registers renderActionBarContent so the runtime can rerun it when
 * the scope is invalidated.
 */
package keychain;

import androidx.compose.material3.TextKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.navigation.ui.compose.NavigationMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

/**
 * Holds only static members; ActionBarContent is the entry point callers use.
 */
public abstract class KeychainActionBar {
    /**
     * Emits the bar for actionMode, which must not be null and is checked first. $changed carries
     * the caller's change flags for actionMode, and $composer is the active composer for this
     * pass.
     */
    public static final void ActionBarContent(NavigationMode.ActionMode actionMode, Composer $composer, final int $changed) {
        Intrinsics.checkNotNullParameter(actionMode, "keychainActionModeState");
        Composer $composer2 = $composer.startRestartGroup(1530187076);
        int $dirty = $changed;
        // Bits 1–2 of $changed describe actionMode. When both are clear, the caller did not know
        // whether it changed, so the composer compares it itself and records 4 for different or 2
        // for same.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(actionMode) ? 4 : 2;
        }
        // The body runs unless actionMode is known unchanged (low bits exactly 2, force bit clear)
        // and the composer allows skipping. For example, $changed 0 with an equal state gives
        // $dirty 2, so a skipping composer jumps straight to the group end.
        if (($dirty & 3) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1530187076, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.BasicActionBarContent (BasicActionBarContent.kt:20)");
            }
            // Box node holding a Row with the selected-items label
            Alignment.Companion alignments = Alignment.Companion;
            // The Box puts its child at the start edge, vertically centered; false means minimum
            // constraints are not passed down to the child.
            Alignment alignment = alignments.getCenterStart();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            // The composite key hash identifies this position in the composition and is later
            // written to the node if it differs.
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap boxLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
            Function0 constructor = uiNode.getConstructor();
            // Without an applier there is no UI tree to build into, so invalidApplier raises an
            // error before any node is started.
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // On first composition a new layout node is built from the constructor; on later
            // passes the node already at this slot is reused.
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor);
            } else {
                $composer2.useNode();
            }
            Composer boxUpdater = $composer2;
            // The Box's measure policy and resolved composition locals are handed to the node
            // through the ComposeUiNode setters.
            bridges.RuntimeBridges.set(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = uiNode.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so an unchanged node is not set again.
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            // Only the bare Modifier companion is applied, so neither the Box nor the Row adds
            // size, padding or other decoration.
            bridges.RuntimeBridges.set(boxUpdater, boxModifier, uiNode.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
            Alignment.Vertical verticalAlignment = alignments.getCenterVertically();
            // The Row lays children out from the start and centers them vertically. Because the
            // Box node is still open, the Row node is created inside it and goes through the same
            // create-or-reuse and setter steps.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer2, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer2, 0));
            CompositionLocalMap rowLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer2, modifierCompanion);
            Function0 constructor2 = uiNode.getConstructor();
            if ($composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor2);
            } else {
                $composer2.useNode();
            }
            Composer rowUpdater = $composer2;
            bridges.RuntimeBridges.set(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = uiNode.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                rowUpdater.apply(Integer.valueOf(rowKeyHash), setRowKeyHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowModifier, uiNode.getSetModifier());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            // The label formats d_selected with the selected count as its single argument, so if
            // getSelected() returns 3, the placeholder receives 3. The text uses the theme's title
            // typography, and every other Text parameter keeps its default.
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.d_selected, new Object[]{actionMode.getSelected()}, $composer2, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer2, 6).getTitle(), $composer2, 0, 0, 131070);
            // Closes the Row node and then the Box node. Each startReusableNode needs exactly one
            // matching endNode, in reverse order, or the node tree falls out of step.
            $composer2.endNode();
            $composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the nodes emitted on the last pass stay
            // as they are.
            $composer2.skipToGroupEnd();
        }
        // A null scope means the runtime kept no recompose scope for this group, so no restart
        // callback is needed.
        ScopeUpdateScope scope = $composer2.endRestartGroup();
        if (scope == null) {
            return;
        }
        // When this scope is invalidated, the callback reruns ActionBarContent with the same
        // actionMode.
        scope.updateScope((composer, changed) -> {
            return renderActionBarContent(actionMode, $changed, composer, changed);
        });
    }

    /**
     * OR-ing 1 into $changed sets the force bit, so ($dirty & 3) becomes 3 and the rerun always
     * executes the body instead of skipping. updateChangedFlags then adjusts the flags for the
     * restarted call.
     */
    private static final Unit renderActionBarContent(NavigationMode.ActionMode keychainActionModeState, int $changed, Composer composer, int i) {
        ActionBarContent(keychainActionModeState, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }
}
