/*
 * Renders one session-log cell for a device: a horizontally padded row holding a clipped, tinted
 * icon box and, when isVisible is true, a fading block with a spacer and the display name inside a
 * tooltip. SessionLogDeviceItemCell folds the defaults and change masks into dirty, builds the
 * layout nodes directly on the composer and registers a restart lambda that calls it again with
 * the same arguments. getDeviceIcon picks the vector resource from the HistoryDeviceType, and
 * DeviceNameContent draws the text. Each startReusableNode is paired with one endNode in nested
 * order, and the node tree depends on that pairing.
 */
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

public abstract class SessionLogDeviceItemCellKt {
    /**
     * changed carries the caller's per-parameter change state, and defaults has one bit per
     * omitted parameter: 1 for isVisible, 2 for deviceName, 4 for deviceType and 8 for modifier.
     * deviceName must be non-null, while deviceType may be null and then gets the fallback icon.
     */
    public static final void SessionLogDeviceItemCell(boolean isVisible, final String deviceName, final HistoryDeviceType deviceType, Modifier modifier, Composer outerComposer, final int changed, final int defaults) {
        // dirty starts as the caller's mask and gains, for each parameter, either the caller's
        // state or the composer's own comparison. The groups are 2/4 for isVisible, 16/32 for
        // deviceName, 128/256 for deviceType and 1024/2048 for modifier, where the lower value
        // means unchanged and an omitted parameter sets both bits.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        Composer composer = outerComposer.startRestartGroup(1189021802);
        // Collect which parameters changed or fall back to their defaults
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(isVisible) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(deviceName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // The enum is compared by ordinal, and -1 stands for null, so a null type is tracked
            // as its own value.
            dirty |= composer.changed(deviceType == null ? -1 : deviceType.ordinal()) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // The body runs unless every group holds its unchanged value and bit 0 is clear, because
        // 1170 is 2+16+128+1024 and 1171 adds bit 0. For example, if only deviceName changed,
        // dirty is 2+32+128+1024=1186; masked with 1171 that gives 1154, not 1170, so the cell
        // recomposes.
        if ((dirty & 1171) != 1170 || !composer.getSkipping()) {
            // Defaults are applied only on the running branch. An omitted isVisible becomes true
            // and an omitted modifier becomes Modifier.Companion, while deviceName and deviceType
            // get no substitute here.
            if ((defaults & 1) != 0) {
                isVisible = true;
            }
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            Modifier modifier2 = modifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1189021802, dirty, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogDeviceItemCell (SessionLogDeviceItemCell.kt:47)");
            }
            // The shown text is whatever orDefault returns for deviceName and the localized
            // unknown_device string. The visibility lambda captures it and passes it to both the
            // tooltip and DeviceNameContent.
            final String displayName = ViewExtensionsKt.orDefault(deviceName, StringResources_androidKt.stringResource(R.string.unknown_device, composer, 6));
            Alignment.Companion companion = Alignment.Companion;
            Alignment.Vertical centerVertically = companion.getCenterVertically();
            // Only horizontal padding of 10 dp is applied; the 2 in the mask tells PaddingKt.padding
            // that the vertical value was left at its default.
            Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(modifier2, 10, 0.0f, 2, null);
            // In the outer row, children start at the leading edge and are centered vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            // The composite key hash is written to the node only when inserting or when it differs
            // from the remembered copy, so an unchanged recomposition makes no apply call.
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 rowFactory = nodeCompanion.getConstructor();
            // Emitting a node needs an applier, and invalidApplier is called when the composer has
            // none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On the first composition a new layout node is built from the constructor; on later
            // passes the node already at this slot is reused, and the setters below update it in
            // place.
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            Composer rowUpdater = composer;
            bridges.RuntimeBridges.set(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                rowUpdater.updateRememberedValue(Integer.valueOf(rowKeyHash));
                rowUpdater.apply(Integer.valueOf(rowKeyHash), setRowKeyHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowModifier, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment centerAlignment = companion.getCenter();
            Modifier.Companion companion3 = Modifier.Companion;
            SessionLogsDefaults iconDefaults = SessionLogsDefaults.instance;
            // The icon box is a square sized by getPadding() and clipped to getShape() before the
            // background is drawn, so the iconBackground colour follows that shape.
            Modifier clippedModifier = ClipKt.clip(bridges.FoundationLayoutBridges.size(companion3, iconDefaults.getPadding()), iconDefaults.getShape());
            AppTheme appTheme = AppTheme.INSTANCE;
            Modifier backgroundModifier = bridges.FoundationBridges.background$default(clippedModifier, appTheme.getColors(composer, 6).getIconBackground(), null, 2, null);
            // Box children are centered, and false means minimum constraints are not passed down
            // to them.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(centerAlignment, false);
            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            Function0 boxFactory = nodeCompanion.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            Composer boxUpdater = composer;
            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(boxUpdater, boxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                boxUpdater.updateRememberedValue(Integer.valueOf(boxKeyHash));
                boxUpdater.apply(Integer.valueOf(boxKeyHash), setBoxKeyHash);
            }
            bridges.RuntimeBridges.set(boxUpdater, boxModifier, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // deviceType's change bits sit at 128/256 in dirty, and shifting right by 6 then
            // masking with 14 moves them into getDeviceIcon's first slot. For example, a changed
            // type gives 256 >> 6 = 4.
            ImageVector icon = getDeviceIcon(deviceType, composer, (dirty >> 6) & 14);
            long iconTint = appTheme.getColors(composer, 6).getIconTint();
            // The icon is forced to 20 dp whatever the box size, and it has no content
            // description.
            bridges.Material3Bridges.Icon(icon, null, bridges.FoundationLayoutBridges.requiredSize(companion3, 20), iconTint, composer, 432, 0);
            // This closes the icon box but leaves the outer row open for the visibility block that
            // follows.
            composer.endNode();
            // Only the name block is animated: isVisible drives a fade in and fade out while the
            // icon box stays shown. (dirty << 3) & 112 moves isVisible's 2/4 bits into the next
            // slot, so 4 becomes 32.
            AnimatedVisibilityKt.AnimatedVisibility(rowScope, isVisible, null, bridges.AnimationBridges.fadeIn$default(null, 0.0f, 3, null), bridges.AnimationBridges.fadeOut$default(null, 0.0f, 3, null), null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1348903506, true, new Function3() {
                @Override
                public Object invoke(Object obj, Object obj2, Object obj3) {
                    invoke((AnimatedVisibilityScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }

                // This runs inside the visibility scope and takes its text from displayName, which
                // is captured from the enclosing call rather than passed as a parameter.
                public final void invoke(AnimatedVisibilityScope AnimatedVisibility, Composer composer2, int innerChanged) {
                    String text = displayName;
                    Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1348903506, innerChanged, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.SessionLogDeviceItemCell.<anonymous>.<anonymous> (SessionLogDeviceItemCell.kt:80)");
                    }
                    Modifier.Companion companion4 = Modifier.Companion;
                    // The inner row aligns to the top, unlike the outer row, and it holds a 10 dp
                    // spacer that separates the name from the icon box, then the tooltip.
                    MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer2, 0);
                    int innerKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                    CompositionLocalMap innerLocals = composer2.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ComposedModifierKt.materializeModifier(composer2, companion4);
                    ComposeUiNode.Companion companion5 = ComposeUiNode.Companion;
                    Function0 innerFactory = companion5.getConstructor();
                    if (composer2.getApplier() == null) {
                        ComposablesKt.invalidApplier();
                    }
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(innerFactory);
                    } else {
                        composer2.useNode();
                    }
                    Composer innerUpdater = composer2;
                    bridges.RuntimeBridges.set(innerUpdater, innerRowPolicy, companion5.getSetMeasurePolicy());
                    bridges.RuntimeBridges.set(innerUpdater, innerLocals, companion5.getSetResolvedCompositionLocals());
                    Function2 setInnerKeyHash = companion5.getSetCompositeKeyHash();
                    if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), Integer.valueOf(innerKeyHash))) {
                        innerUpdater.updateRememberedValue(Integer.valueOf(innerKeyHash));
                        innerUpdater.apply(Integer.valueOf(innerKeyHash), setInnerKeyHash);
                    }
                    bridges.RuntimeBridges.set(innerUpdater, innerModifier, companion5.getSetModifier());
                    RowScopeInstance innerRowScope = RowScopeInstance.INSTANCE;
                    SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion4, 10), composer2, 6);
                    // The tooltip receives the same text and, as its content, a DeviceNameContent
                    // built from that text.
                    SessionLogsTableItemCellTooltipKt.SessionLogsTableItemCellTooltip(text, null, null, false, false, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(219626806, true, new DeviceNameContent(text), composer2, 54), composer2, 1572864, 62);
                    // This closes the inner row opened by startReusableNode in this lambda.
                    composer2.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }, composer, 54), composer, ((dirty << 3) & 112) | 1600518, 18);
            // This closes the outer row that was opened before the icon box.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            modifier = modifier2;
        } else {
            // Nothing changed and skipping is allowed, so the whole group is kept from the
            // previous pass.
            composer.skipToGroupEnd();
        }
        // Final copies are needed for the restart lambda. On the skip path they are still the raw
        // arguments, so the original defaults bits are passed along and resolved again on the
        // rerun.
        final Modifier modifier3 = modifier;
        final boolean visible = isVisible;
        ScopeUpdateScope scopeUpdateScope = composer.endRestartGroup();
        // When the composer returns a scope, it is given a lambda that reruns the cell with the
        // same arguments and the original changed and defaults values.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope((scopeComposer, scopeChanged) -> SessionLogDeviceItemCell$lambda$1(visible, deviceName, deviceType, modifier3, changed, defaults, scopeComposer, scopeChanged));
        }
    }

    private static final Unit SessionLogDeviceItemCell$lambda$1(boolean isVisible, String deviceName, HistoryDeviceType historyDeviceType, Modifier modifier, int changed, int defaults, Composer composer, int scopeChanged) {
        // Bit 0 is ORed into the original changed before it goes through updateChangedFlags, so
        // the rerun starts from the caller's mask rather than this pass's dirty value.
        SessionLogDeviceItemCell(isVisible, deviceName, historyDeviceType, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Maps the device type to a vector icon: GOOGLE to ic_android_mobile, IPHONE to
     * ic_iphone_mobile, DESKTOP to ic_laptop, and any other value, null included, to
     * ic_desktop_and_mobile.
     */
    private static final ImageVector getDeviceIcon(HistoryDeviceType historyDeviceType, Composer composer, int changed) {
        ImageVector icon;
        composer.startReplaceGroup(1282939770);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1282939770, changed, -1, "com.server.auditor.ssh.client.ui.sessionlogs.components.getDeviceIcon (SessionLogDeviceItemCell.kt:100)");
        }
        if (historyDeviceType == HistoryDeviceType.GOOGLE) {
            // Each branch uses its own replace-group key, so switching type replaces the group
            // instead of reusing the previous branch's slots.
            composer.startReplaceGroup(-855125768);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_android_mobile, composer, 54);
            composer.endReplaceGroup();
        } else if (historyDeviceType == HistoryDeviceType.IPHONE) {
            composer.startReplaceGroup(-855008743);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_iphone_mobile, composer, 54);
            composer.endReplaceGroup();
        } else if (historyDeviceType == HistoryDeviceType.DESKTOP) {
            composer.startReplaceGroup(-854891904);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_laptop, composer, 54);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-854802252);
            icon = VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_desktop_and_mobile, composer, 54);
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // This closes the group opened at entry, after the branch group and the trace end.
        composer.endReplaceGroup();
        return icon;
    }
}
