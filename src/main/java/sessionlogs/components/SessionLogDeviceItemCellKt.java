package sessionlogs.components;

import androidx.compose.material3.IconKt;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.ui.sessionlogs.data.HistoryDeviceType;

import kotlin.Unit;

import app.helpers.ViewExtensionsKt;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.Dp;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

/**
 * Compose-compiled UI for one session-log device cell: a fixed-size tinted icon box followed by
 * the device name, which slides in and out with isVisible.
 */
public abstract class SessionLogDeviceItemCellKt {
    /**
     * The changed argument packs the caller's per-parameter change state; the defaults argument is
     * a bitmask (1 isVisible, 2 deviceName, 4 deviceType, 8 modifier) marking parameters left at
     * their defaults.
     */
    public static final void SessionLogDeviceItemCell(boolean isVisible, final String deviceName, final HistoryDeviceType deviceType, Modifier modifier, Composer outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Composer composer = outerComposer.h(1189021802);
        // Collect which parameters changed or fall back to their defaults
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.a(isVisible) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.V(deviceName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // A null deviceType is compared as ordinal -1, so switching between null and a real
            // type still counts as a change.
            dirty |= composer.c(deviceType == null ? -1 : deviceType.ordinal()) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.V(modifier) ? 2048 : 1024;
        }
        // Body work is skipped only when every parameter is known unchanged and the composer
        // allows skipping; otherwise the whole cell is emitted again.
        if ((dirty & 1171) != 1170 || !composer.i()) {
            if ((defaults & 1) != 0) {
                // The default for isVisible is true, so the name shows unless the caller hides it.
                isVisible = true;
            }
            if (modifierDefault != 0) {
                modifier = Modifier.a_5;
            }
            Modifier modifier2 = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1189021802, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogDeviceItemCell (SessionLogDeviceItemCell.kt:47)");
            }
            // An empty or missing device name falls back to the localized "unknown device" text,
            // so the tooltip never gets a blank label.
            final String displayName = ViewExtensionsKt.withFallback(deviceName, StringResources_androidKt.stringResource(R.string.unknown_device, composer, 6));
            Alignment.Companion companion = Alignment.a;
            Alignment.Vertical centerVertically = companion.i();
            // Only horizontal padding of 10 dp is applied; the 2 in the mask tells PaddingKt.p
            // that the vertical value was left at its default.
            Modifier paddedModifier = PaddingKt.p(modifier2, 10, 0.0f, 2, null);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.g(), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.s();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.i;
            Function0 rowFactory = nodeCompanion.a();
            // Emitting a layout node needs an applier; without one this throws instead of building
            // a detached tree.
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.J();
            // While inserting, a new row node is created; on recomposition the existing node is
            // reused.
            if (composer.e()) {
                composer.q(rowFactory);
            } else {
                composer.t();
            }
            Composer rowUpdater = composer;
            Updater.e(rowUpdater, rowPolicy, nodeCompanion.c());
            Updater.e(rowUpdater, rowLocals, nodeCompanion.e());
            Function2 setRowKeyHash = nodeCompanion.b();
            // The composite key hash is rewritten only on insert or when it differs, which avoids
            // redundant node updates.
            if (rowUpdater.e() || !Intrinsics.areEqual(rowUpdater.E(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.v(Integer.valueOf(rowKeyHash));
                rowUpdater.u(Integer.valueOf(rowKeyHash), setRowKeyHash);
            }
            Updater.e(rowUpdater, rowModifier, nodeCompanion.d());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment centerAlignment = companion.e();
            Modifier.Companion companion3 = Modifier.a_5;
            DeviceIconDefaults iconDefaults = DeviceIconDefaults.INSTANCE;
            // The icon box is clipped to the shared icon shape before the background is drawn, so
            // the background color follows that shape and not a square.
            Modifier clippedModifier = ClipKt.clip(SizeKt.p(companion3, iconDefaults.getSize()), iconDefaults.getShape());
            AppTheme appTheme = AppTheme.INSTANCE;
            Modifier backgroundModifier = BackgroundKt.d(clippedModifier, appTheme.getColors(composer, 6).getIconBackground(), null, 2, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocals = composer.s();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            Function0 boxFactory = nodeCompanion.a();
            if (composer.j() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.J();
            if (composer.e()) {
                composer.q(boxFactory);
            } else {
                composer.t();
            }
            Composer boxUpdater = composer;
            Updater.e(boxUpdater, boxPolicy, nodeCompanion.c());
            Updater.e(boxUpdater, boxLocals, nodeCompanion.e());
            Function2 setBoxKeyHash = nodeCompanion.b();
            if (boxUpdater.e() || !Intrinsics.areEqual(boxUpdater.E(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.v(Integer.valueOf(boxKeyHash));
                boxUpdater.u(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            Updater.e(boxUpdater, boxModifier, nodeCompanion.d());
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Shifting by 6 moves deviceType's change bits (mask 384) into the lowest parameter
            // slot (mask 14) that getDeviceIcon expects.
            ImageVector icon = getDeviceIcon(deviceType, composer, (dirty >> 6) & 14);
            long iconTint = appTheme.getColors(composer, 6).getIconTint();
            IconKt.e(icon, null, SizeKt.l(companion3, 20), iconTint, composer, 432, 0);
            composer.x();
            // The name row lives in AnimatedVisibility inside the outer row scope; only the name
            // animates, while the icon box always stays on screen.
            AnimatedVisibilityKt.AnimatedVisibility(rowScope, isVisible, null, EnterExitTransitionKt.o(null, 0.0f, 3, null), EnterExitTransitionKt.q(null, 0.0f, 3, null), null, ComposableLambdaKt.rememberComposableLambda(-1348903506, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.a;
                }

                public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer2, int innerChanged) {
                    String text = displayName;
                    Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1348903506, innerChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogDeviceItemCell.<anonymous>.<anonymous> (SessionLogDeviceItemCell.kt:80)");
                    }
                    Modifier.Companion companion4 = Modifier.a_5;
                    MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.g(), Alignment.a.l(), composer2, 0);
                    int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap innerLocals = composer2.s();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(composer2, companion4);
                    ComposeUiNode.Companion companion5 = ComposeUiNode.i;
                    Function0 innerFactory = companion5.a();
                    if (composer2.j() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.J();
                    if (composer2.e()) {
                        composer2.q(innerFactory);
                    } else {
                        composer2.t();
                    }
                    Composer innerUpdater = composer2;
                    Updater.e(innerUpdater, innerRowPolicy, companion5.c());
                    Updater.e(innerUpdater, innerLocals, companion5.e());
                    Function2 setInnerKeyHash = companion5.b();
                    if (innerUpdater.e() || !Intrinsics.areEqual(innerUpdater.E(), Integer.valueOf(innerKeyHash))) {
                        innerUpdater.v(Integer.valueOf(innerKeyHash));
                        innerUpdater.u(Integer.valueOf(innerKeyHash), setInnerKeyHash);
                    }
                    Updater.e(innerUpdater, innerModifier, companion5.d());
                    RowScopeInstance innerRowScope = RowScopeInstance.INSTANCE;
                    SpacerKt.Spacer(SizeKt.u(companion4, 10), composer2, 6);
                    SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(text, null, null, false, false, null, ComposableLambdaKt.rememberComposableLambda(219626806, true, new DeviceNameContent(text), composer2, 54), composer2, 1572864, 62);
                    composer2.x();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composer, 54), composer, ((dirty << 3) & 112) | 1600518, 18);
            composer.x();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
        } else {
            composer.M();
        }
        final Modifier modifier3 = modifier;
        final boolean visible = isVisible;
        // The restart lambda captures the resolved modifier and visibility so a later
        // recomposition of this scope replays the same arguments.
        ScopeUpdateScope scopeUpdateScope = composer.k();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.a((scopeComposer, scopeChanged) -> SessionLogDeviceItemCell$lambda$1(visible, deviceName, deviceType, modifier3, changed, defaults, (Composer) scopeComposer, (Integer) scopeChanged));
        }
    }

    private static final Unit SessionLogDeviceItemCell$lambda$1(boolean isVisible, String deviceName, HistoryDeviceType historyDeviceType, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        // Setting bit 1 in changed forces the restarted call to check its parameters again instead
        // of trusting the stale change state.
        SessionLogDeviceItemCell(isVisible, deviceName, historyDeviceType, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.a;
    }

    /**
     * Maps the device type to its drawable. GOOGLE, IPHONE and DESKTOP each have their own icon;
     * any other value, null included, gets the combined desktop-and-mobile icon.
     */
    private static final ImageVector getDeviceIcon(HistoryDeviceType historyDeviceType, Composer composer, int changed) {
        ImageVector icon;
        composer.W(1282939770);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1282939770, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.getDeviceIcon (SessionLogDeviceItemCell.kt:100)");
        }
        if (historyDeviceType == HistoryDeviceType.GOOGLE) {
            // Every branch opens its own group keyed by a distinct number, so switching device
            // type replaces the loaded vector instead of mixing slot state.
            composer.W(-855125768);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_android_mobile, composer, 54);
            composer.Q();
        } else if (historyDeviceType == HistoryDeviceType.IPHONE) {
            composer.W(-855008743);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_iphone_mobile, composer, 54);
            composer.Q();
        } else if (historyDeviceType == HistoryDeviceType.DESKTOP) {
            composer.W(-854891904);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_laptop, composer, 54);
            composer.Q();
        } else {
            composer.W(-854802252);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_desktop_and_mobile, composer, 54);
            composer.Q();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the group opened at the top of the function; it must stay in step with the W
        // call there.
        composer.Q();
        return icon;
    }
}
