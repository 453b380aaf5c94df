package sessionlogs.components;

import androidx.compose.material3.IconKt;

import androidx.compose.animation.f_2;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.hosticon.HostIcon;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.s_2;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class SessionLogHostItemCell {
    /**
     * Draws one host cell: the host icon in a clipped, padded box, then hostname and tags that
     * animate in and out with visible. hostname, hostTags and hostIcon must be non-null; the
     * checks below throw before anything is composed.
     */
    public static final void Content(boolean visible, String hostname, String hostTags, HostIcon hostIcon, Modifier modifier, Composer composer, final int changed, final int defaultBits) {
        int dirty;
        final boolean resolvedVisible;
        final Modifier modifier2;
        final boolean visible2;
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        Intrinsics.checkNotNullParameter(hostTags, "hostTags");
        Intrinsics.checkNotNullParameter(hostIcon, "hostIcon");
        Composer group = composer.h(1242851570);
        // Each parameter has two bits in changed and dirty. Bit 1 of the pair means unchanged, bit
        // 2 means changed, and both set means static or defaulted. A defaulted parameter is marked
        // static (6 for visible) so it is never compared.
        int defaultVisible = defaultBits & 1;
        if (defaultVisible != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // visible goes through the boolean overload, and the other parameters through the
            // object overload, so a primitive is compared without boxing.
            dirty = (group.a(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultHostname = defaultBits & 2;
        if (defaultHostname != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.V(hostname) ? 32 : 16;
        }
        int defaultHostTags = defaultBits & 4;
        if (defaultHostTags != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.V(hostTags) ? 256 : 128;
        }
        int defaultHostIcon = defaultBits & 8;
        if (defaultHostIcon != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.V(hostIcon) ? 2048 : 1024;
        }
        int defaultModifier = defaultBits & 16;
        if (defaultModifier != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.V(modifier) ? 16384 : 8192;
        }
        // 9363 masks the low "force" bit plus the "changed" bit of all five pairs. A result of
        // 9362 means every parameter is known unchanged, so the whole body can be skipped if the
        // composer allows it.
        if ((dirty & 9363) == 9362 && group.i()) {
            // When skipping, the caller's own values are kept for the restart lambda. Defaults
            // were never resolved here.
            group.M();
            modifier2 = modifier;
            visible2 = visible;
        } else {
            if (defaultVisible != 0) {
                // Defaults to visible, so a call that leaves out visible shows the text part.
                resolvedVisible = true;
            } else {
                resolvedVisible = visible;
            }
            Modifier modifier3 = defaultModifier != 0 ? Modifier.a_5 : modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1242851570, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell (SessionLogHostItemCell.kt:43)");
            }
            androidx.compose.ui.Alignment.a_2 alignment = androidx.compose.ui.Alignment.a;
            androidx.compose.ui.Alignment.c_2 verticalAlignment = alignment.i();
            // 10 dp horizontal padding on the caller's modifier; the trailing 2 tells the call
            // that only the first padding argument is given.
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.p(modifier3, 10, 0.0f, 2, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.g(), verticalAlignment, group, 48);
            int rowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap rowLocals = group.s();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.a_2 node = androidx.compose.ui.node.ComposeUiNode.i;
            Function0 rowFactory = node.a();
            // Layout nodes can only be emitted into an applier of the expected type. This check
            // fails early if composition runs somewhere else.
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.J();
            // On first composition a new node is created. On recomposition the existing node is
            // reused and only the setters below run.
            if (group.e()) {
                group.q(rowFactory);
            } else {
                group.t();
            }
            Composer rowUpdater = group;
            Updater.e(rowUpdater, rowPolicy, node.c());
            Updater.e(rowUpdater, rowLocals, node.e());
            Function2 rowSetHash = node.b();
            // The composite hash is written again only when it differs, so unchanged
            // recompositions skip that setter.
            if (rowUpdater.e() || !Intrinsics.areEqual(rowUpdater.E(), rowHash)) {
                rowUpdater.v(rowHash);
                rowUpdater.u(rowHash, rowSetHash);
            }
            Updater.e(rowUpdater, rowMaterialized, node.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            androidx.compose.ui.Alignment center = alignment.e();
            Modifier.a_2 modifierCompanion = Modifier.a_5;
            // Padding is applied before clipping, so the shape clips the padded area and the
            // background fills it.
            Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.p(modifierCompanion, SessionLogsDefaults.INSTANCE.getPadding()), SessionLogsDefaults.INSTANCE.getShape());
            Modifier iconBackground = BackgroundKt.d(clipped, hostIcon.getBackground(), null, 2, null);
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(group, 0));
            CompositionLocalMap boxLocals = group.s();
            Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(group, iconBackground);
            Function0 boxFactory = node.a();
            if (group.j() == null) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            group.J();
            if (group.e()) {
                group.q(boxFactory);
            } else {
                group.t();
            }
            Composer boxUpdater = group;
            Updater.e(boxUpdater, boxPolicy, node.c());
            Updater.e(boxUpdater, boxLocals, node.e());
            Function2 boxSetHash = node.b();
            if (boxUpdater.e() || !Intrinsics.areEqual(boxUpdater.E(), boxHash)) {
                boxUpdater.v(boxHash);
                boxUpdater.u(boxHash, boxSetHash);
            }
            Updater.e(boxUpdater, boxMaterialized, node.d());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.a;
            // Shifting by 9 moves the hostIcon pair (bits 9-11) down to the lowest slot, so
            // getIcon gets hostIcon's stability flags as its first parameter.
            ImageVector icon = hostIcon.getIcon(group, (dirty >> 9) & 14);
            long tint = hostIcon.getTint();
            Modifier iconSize = androidx.compose.foundation.layout.SizeKt.p(modifierCompanion, 20);
            IconKt.e(icon, null, iconSize, tint, group, 432, 0);
            // Closes the icon box. The animated text below becomes the next child of the row, not
            // of the box.
            group.x();
            // The icon is always shown. Only the text column appears and disappears, using the
            // default fade in and fade out.
            androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(rowScope, resolvedVisible, null, f_2.o(null, 0.0f, 3, null), f_2.q(null, 0.0f, 3, null), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(226033974, true, new Function3() {
                public final void invoke(androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(226033974, changed2, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogHostItemCell.<anonymous>.<anonymous> (SessionLogHostItemCell.kt:72)");
                    }
                    String title = hostname;
                    String tags = hostTags;
                    Modifier.a_2 innerCompanion = Modifier.a_5;
                    androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                    androidx.compose.foundation.layout.Arrangement.e_3 horizontalArrangement = arrangement.g();
                    androidx.compose.ui.Alignment.a_2 innerAlignment = androidx.compose.ui.Alignment.a;
                    // The inner row begins with a 10 dp spacer, which separates the text from the
                    // icon only while the text is visible.
                    MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(horizontalArrangement, innerAlignment.l(), composer2, 0);
                    int innerRowHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap innerRowLocals = composer2.s();
                    Modifier innerRowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, innerCompanion);
                    androidx.compose.ui.node.ComposeUiNode.a_2 innerNode = androidx.compose.ui.node.ComposeUiNode.i;
                    Function0 innerRowFactory = innerNode.a();
                    if (composer2.j() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer2.J();
                    if (composer2.e()) {
                        composer2.q(innerRowFactory);
                    } else {
                        composer2.t();
                    }
                    Composer innerRowUpdater = composer2;
                    Updater.e(innerRowUpdater, innerRowPolicy, innerNode.c());
                    Updater.e(innerRowUpdater, innerRowLocals, innerNode.e());
                    Function2 innerRowSetHash = innerNode.b();
                    if (innerRowUpdater.e() || !Intrinsics.areEqual(innerRowUpdater.E(), innerRowHash)) {
                        innerRowUpdater.v(innerRowHash);
                        innerRowUpdater.u(innerRowHash, innerRowSetHash);
                    }
                    Updater.e(innerRowUpdater, innerRowMaterialized, innerNode.d());
                    RowScopeInstance innerRowScope = RowScopeInstance.INSTANCE;
                    SpacerKt.Spacer(androidx.compose.foundation.layout.SizeKt.u(innerCompanion, 10), composer2, 6);
                    MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.d(), innerAlignment.k(), composer2, 6);
                    int columnHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap columnLocals = composer2.s();
                    Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, innerCompanion);
                    Function0 columnFactory = innerNode.a();
                    if (composer2.j() == null) {
                        androidx.compose.runtime.ComposablesKt.invalidApplier();
                    }
                    composer2.J();
                    if (composer2.e()) {
                        composer2.q(columnFactory);
                    } else {
                        composer2.t();
                    }
                    Composer columnUpdater = composer2;
                    Updater.e(columnUpdater, columnPolicy, innerNode.c());
                    Updater.e(columnUpdater, columnLocals, innerNode.e());
                    Function2 columnSetHash = innerNode.b();
                    if (columnUpdater.e() || !Intrinsics.areEqual(columnUpdater.E(), columnHash)) {
                        columnUpdater.v(columnHash);
                        columnUpdater.u(columnHash, columnSetHash);
                    }
                    Updater.e(columnUpdater, columnMaterialized, innerNode.d());
                    androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                    // The hostname is always shown, even when empty. Only tags are conditional.
                    SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(title, null, null, false, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1319353848, true, new HostnameText(title), composer2, 54), composer2, 1572864, 62);
                    // A replaceable group around the conditional block keeps slot positions stable
                    // when tags switch between blank and non-blank.
                    composer2.W(749064619);
                    // Tags are shown only when there is something to show
                    if (!s_2.m0(tags)) {
                        SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(tags, null, null, false, false, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1067393293, true, new HostTagsText(tags), composer2, 54), composer2, 1572864, 62);
                    }
                    composer2.Q();
                    // Two closes, matching the column and the inner row opened above, innermost
                    // first.
                    composer2.x();
                    composer2.x();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }

                @Override
                public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
                    invoke((androidx.compose.animation.AnimatedVisibilityScope) scopeArg, (Composer) composerArg, ((Number) changedArg).intValue());
                    return Unit.a;
                }
            }, group, 54), group, ((dirty << 3) & 112) | 0x186c06, 18);
            group.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier2 = modifier3;
            visible2 = resolvedVisible;
        }
        // A scope exists only when this body read state that can change. Registering
        // restartContent then lets only this cell recompose later.
        ScopeUpdateScope scope = group.k();
        if (scope != null) {
            scope.a((recomposer, changedFlags) -> restartContent(visible2, hostname, hostTags, hostIcon, modifier2, changed, defaultBits, (Composer) recomposer, (Integer) changedFlags));
        }
    }

    /**
     * Restarts with the original changed and defaultBits. The OR with 1 forces a re-check instead
     * of a skip, and the incoming flags are deliberately unused.
     */
    private static final Unit restartContent(boolean visible, String hostname, String hostTags, HostIcon hostIcon, Modifier modifier, int changed, int defaultBits, Composer composer, int ignoredChanged) {
        Content(visible, hostname, hostTags, hostIcon, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultBits);
        return Unit.a;
    }
}
