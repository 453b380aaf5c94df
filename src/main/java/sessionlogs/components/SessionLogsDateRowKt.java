/*
 * Draws one line of date text inside a Compose row that centres its children vertically and adds
 * vertical padding to the caller's modifier. SessionLogsDateRow compares its two arguments with
 * the previous composition and skips all work when neither changed. Otherwise it emits the row
 * node and a themed Text inside it. When the group ends, the restart lambda stored on the scope
 * calls SessionLogsDateRowWithChanged, which re-enters SessionLogsDateRow with the same arguments
 * whenever Compose invalidates it.
 */
package sessionlogs.components;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogsDateRowKt {
    /**
     * Restart entry point: ORing in the low force bit before updateChangedFlags means the
     * re-entered call cannot take the skip branch, since (i & 19) == 18 needs bit 0 clear. The
     * trailing int parameter is not read.
     */
    private static final Unit SessionLogsDateRowWithChanged(String dateText, Modifier modifier, int changed, int defaults, Composer composer, int changedFlags) {
        SessionLogsDateRow(dateText, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SessionLogsDateRow(String dateText, Modifier modifier, Composer composer, int changed, int defaults) {
        int i;
        Intrinsics.checkNotNullParameter(dateText, "dateText");
        Composer composer2 = composer.startRestartGroup(-1143192090);
        // Per-argument change flags for dateText: 6 marks it static when defaulted, 4 means
        // changed, 2 means the same as last time. When the caller's flags already carry a value in
        // bits 1-2, they are kept as given.
        if ((defaults & 1) != 0) {
            i = changed | 6;
        } else if ((changed & 6) == 0) {
            i = changed | (composer2.changed(dateText) ? 4 : 2);
        } else {
            i = changed;
        }
        // Bit 2 of defaults means the caller left modifier out; the real default,
        // Modifier.Companion, is substituted only in the non-skipping branch below.
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            i |= 48;
            modifier2 = modifier;
        } else if ((changed & 48) == 0) {
            modifier2 = modifier;
            i |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Skips when both arguments are flagged unchanged and the force bit is clear. Example:
        // unchanged text adds 2 and a defaulted modifier adds 48, so i & 19 = 2 | 16 = 18.
        if ((i & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1143192090, i, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogsDateRow (SessionLogsDateRow.kt:21)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // In the Kotlin $default convention, mask 1 marks the first argument, the horizontal
            // value, as defaulted, so only the vertical value 10 is given.
            Modifier padding = bridges.FoundationLayoutBridges.padding$default(modifier2, 0.0f, 10, 1, null);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer2, 48);
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
            CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
            Modifier materialize = ComposedModifierKt.materializeModifier(composer2, padding);
            androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 constructor = companion.getConstructor();
            // A node cannot be emitted without an applier, so the runtime's invalid-applier error
            // is raised before startReusableNode.
            if (composer2.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer2.startReusableNode();
            // A new layout node is built only while inserting; on later passes the existing node
            // is reused and only the properties set below are refreshed.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            Composer create = composer2;
            bridges.RuntimeBridges.set(create, rowMeasurePolicy, companion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(create, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is stored in the slot table and pushed to the node only on
            // insertion or when it differs from the stored value.
            if (create.getInserting() || !Intrinsics.areEqual(create.rememberedValue(), hashCode)) {
                create.updateRememberedValue(hashCode);
                create.apply(hashCode, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(create, materialize, companion.getSetModifier());
            RowScopeInstance shortcutBuilderFactory = RowScopeInstance.INSTANCE;
            // Passes only the dateText slot (changed & 14) so TextKt can skip when the date string
            // is unchanged.
            bridges.Material3Bridges.Text(dateText, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography(composer2, 6).getTextStyle(), composer2, i & 14, 0, 131070);
            // Closes the row node opened by startReusableNode; this must happen before
            // endRestartGroup so that the groups stay nested.
            composer2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Re-runs this composable when its scope is invalidated.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The original defaults mask is passed along as well, so a restart resolves a
            // defaulted modifier the same way as this pass.
            final Modifier modifier5 = modifier2;
            endRestartGroup.updateScope((restartComposer, force) -> SessionLogsDateRowWithChanged(dateText, modifier5, changed, defaults, restartComposer, force));
        }
    }
}
