/*
 * Draws one row of a selectable SFTP connection list as a composable and sends its taps to three
 * callbacks that the caller supplies. SelectableSftpConnectionsListCell first works out which
 * parameters changed, skips the body when nothing did, and otherwise emits a clipped, clickable
 * column. That column holds a padded row: a host icon that shows a check mark when the row is
 * selected, the title with an "SFTP" subtitle, and a close button that appears only outside
 * selection mode. Each tap handler is a remembered lambda that calls one of the private helpers
 * below, so the handler is rebuilt only when the inputs it captures change. The function registers
 * restartCell as its restart scope, so recomposition calls it again with the same arguments.
 */
package app.connections.ui;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.material3.TextKt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;

import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import androidx.compose.ui.draw.ClipKt;

import androidx.core.graphics.drawable.DrawableKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.hosticon.HostIcon;


import iconresources.HostIconStyle;

import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.material.icons.Icons;

import androidx.compose.foundation.ImageKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScope;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import palette.Palette;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.style.TextOverflow;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import themecolor.ThemedColorKt;
import palette.AppColors;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Holds the cell composable and its private click and restart helpers as static members; it has no
 * state of its own.
 */
public abstract class SelectableSftpConnectionsListCellKt {

    /**
     * Renders the cell; composer, changed and defaults are the Compose calling-convention
     * arguments, where bit n of defaults means parameter n was omitted and takes its default.
     */
    public static final void SelectableSftpConnectionsListCell(String title, TypedSessionId.Sftp connectionId,
            HostIcon hostIcon, boolean isSelected, boolean isSelectionMode, Function1 onSelectAction,
            Function1 onClickAction, Function1 onCloseClick, Modifier modifier, Composer composer, int changed,
            int defaults) {
        // Starts from the caller's flags and gains the result of each parameter check below,
        // giving the value that decides skipping and remembered-lambda invalidation.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(connectionId, "connectionId");
        Intrinsics.checkNotNullParameter(hostIcon, "hostIcon");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Composer composerStartRestartGroup = composer.startRestartGroup(1290044005);
        // Change flags hold three bits per parameter
        int titleDefault = defaults & 1;
        String title2;
        // An omitted title gets both flag bits set (6), which counts as unchanged; its "" default
        // is only filled in after the skip check.
        if (titleDefault != 0) {
            dirty = changed | 6;
            title2 = title;
        } else {
            title2 = title;
            // Asks the composer only when the caller left this slot at 0; 4 records a changed
            // value and 2 an unchanged one, and each later slot uses the same values shifted left
            // by three bits per parameter (for example 32/16 for connectionId, 256/128 for
            // hostIcon).
            if ((changed & 6) == 0) {
                dirty = changed | (composerStartRestartGroup.changed(title) ? 4 : 2);
            }
        }
        // Each later parameter follows the title's pattern; the lambdas use changedInstance, so
        // they are compared by identity rather than equals.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerStartRestartGroup.changed(connectionId) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerStartRestartGroup.changed(hostIcon) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerStartRestartGroup.changed(isSelected) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerStartRestartGroup.changed(isSelectionMode) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSelectAction) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onClickAction) ? 1048576 : 524288;
        }
        if ((defaults & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onCloseClick) ? 8388608 : 4194304;
        }
        int modifierDefault = defaults & 0x100;
        Modifier modifier2;
        // An omitted modifier is marked unchanged here and becomes Modifier.Companion once the
        // body is known to run.
        if (modifierDefault != 0) {
            dirty |= 0x6000000;
            modifier2 = modifier;
        } else if ((changed & 0x6000000) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 67108864 : 33554432;
        } else {
            modifier2 = modifier;
        }
        // The mask picks bit 0 and the low "unchanged" bit of each of the nine slots, and the body
        // is skipped only if every parameter reads as unchanged and bit 0 (the force flag) is
        // clear; for example, a title that changed puts 4 in its slot, bit 1 stays clear, and the
        // body runs.
        if ((0x2492493 & dirty) == 38347922 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            // Defaults are applied here, after the skip check, so a skipped pass never touches
            // them.
            if (titleDefault != 0) {
                title2 = "";
            }
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            }
            // Tracing calls are paired; the matching traceEventEnd runs at the end of the body
            // only while a trace is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1290044005, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableSftpConnectionsListCell (SelectableSftpConnectionsListCell.kt:62)");
            }
            // The whole cell is clipped to a 16dp rounded shape so that clicks and the ripple stay
            // inside the corners.
            float cornerRadius = 16;
            RoundedCornerShape cellShape = bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius);
            float zero = 0;
            float topStart = zero;
            float topEnd = zero;
            float bottomStart = cornerRadius;
            // The row background uses 0 for the two top corners and the 16dp radius for the other
            // two, so only the bottom of the row gets rounded corners.
            RoundedCornerShape rowShape = bridges.FoundationShapeBridges.RoundedCornerShape(topStart, topEnd, cornerRadius, bottomStart);
            Modifier modifierClip = ClipKt.clip(modifier2, cellShape);
            // Each remember sits in its own replace group so its slot stays fixed even when the
            // close-button branch below appears or disappears.
            composerStartRestartGroup.startReplaceGroup(-1633490746);
            int selectActionDirty = 0x70000 & dirty;
            int connectionIdDirty = dirty & 0x70;
            // The long-press lambda is rebuilt only when onSelectAction (131072 = 4 << 15) or
            // connectionId (32 = 4 << 3) was flagged as changed, or on the first composition, when
            // the slot still holds Empty.
            int invalidSelect = (selectActionDirty == 131072 ? 1 : 0) | (connectionIdDirty == 32 ? 1 : 0);
            Object rememberedSelect = composerStartRestartGroup.rememberedValue();
            if (invalidSelect != 0 || rememberedSelect == Composer.Companion.getEmpty()) {
                rememberedSelect = (Function0) () -> selectConnection(onSelectAction, connectionId);
                composerStartRestartGroup.updateRememberedValue(rememberedSelect);
            }
            Function0 onLongClick = (Function0) rememberedSelect;
            composerStartRestartGroup.endReplaceGroup();
            composerStartRestartGroup.startReplaceGroup(-1224400529);
            // The tap lambda captures five inputs, so a change flag on any of onSelectAction,
            // isSelected, isSelectionMode, connectionId or onClickAction rebuilds it; onCloseClick
            // is not captured and is not checked.
            int invalidClick = (selectActionDirty == 131072 ? 1 : 0)
                    | (((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : 0))
                    | (connectionIdDirty == 32 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object rememberedClick = composerStartRestartGroup.rememberedValue();
            if (invalidClick != 0 || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = (Function0) () -> clickConnection(isSelected, isSelectionMode, onSelectAction,
                        connectionId, onClickAction);
                composerStartRestartGroup.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            composerStartRestartGroup.endReplaceGroup();
            // In the default mask 239, bit 4 is the only clear bit among the eight, so onLongClick
            // is kept and the other placeholder arguments take their defaults; onClick is passed
            // after the mask range.
            Modifier modifierClickable = bridges.FoundationBridges.combinedClickable$default(modifierClip, false, null, null, null, onLongClick, null, false,
                    null, onClick, 239, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical top = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion;
            // The outer column stacks its children from the top and aligns them to the start; the
            // clickable modifier below is attached to this node.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, alignment.getStart(),
                    composerStartRestartGroup, 0);
            // The composite key hash, the composition locals and the materialized modifier are
            // read before startNode because they are written into the node right after it is
            // created or reused.
            int currentCompositeKeyHash = Long
                    .hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerStartRestartGroup, modifierClickable);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            // Emitting a UI node needs an applier; without one, invalidApplier throws instead of
            // building a broken tree.
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On the first composition a new layout node is built from the constructor; on later
            // passes the existing node is reused and only the setters below update it.
            composerStartRestartGroup.startNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater = composerStartRestartGroup;
            bridges.RuntimeBridges.set(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on first insertion or when it differs from the
            // remembered copy, which avoids a redundant setter call on each recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                updater.updateRememberedValue(currentCompositeKeyHash);
                updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            bridges.RuntimeBridges.set(updater, modifierMaterialize, nodeCompanion.getSetModifier());
            Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Modifier.Companion companion = Modifier.Companion;
            // The row fills the width and paints the themed cell background in the bottom-rounded
            // rowShape, so the row's top edge stays square inside the outer clip.
            Modifier rowModifier = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background(companion,
                    ThemedColorKt.themedColor(AppColors.getCellBackgroundPrimary(), AppColors.getCellBackgroundSecondary(),
                            composerStartRestartGroup, 54),
                    rowShape), 0.0F, 1, null);
            float rowPadding = 10;
            // The row padding is 10dp on every side; the same value is reused for the spacer after
            // the icon.
            Modifier paddedRow = bridges.FoundationLayoutBridges.padding(rowModifier, rowPadding);
            // The row lays its children out from the start and centres them vertically; it is
            // emitted with the same node sequence as the column above.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically,
                    composerStartRestartGroup, 48);
            int currentCompositeKeyHash2 = Long
                    .hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, paddedRow);
            Function0 constructor2 = nodeCompanion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater2 = composerStartRestartGroup;
            bridges.RuntimeBridges.set(updater2, rowPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater2, currentCompositionLocalMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if (updater2.getInserting() || !Intrinsics.areEqual(updater2.rememberedValue(), currentCompositeKeyHash2)) {
                updater2.updateRememberedValue(currentCompositeKeyHash2);
                updater2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
            }
            bridges.RuntimeBridges.set(updater2, modifierMaterialize2, nodeCompanion.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // A transparent 34dp Surface hosts the icon; its content is a remembered composable
            // lambda, so that content can recompose without rerunning the whole cell.
            bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.size(companion, 34), null, bridges.UiGraphicsBridges.getTransparent(), 0L,
                    0.0F, 0.0F, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1150782054, true, new Function2() {
                        // Called when the icon itself is tapped; it reports the connection to
                        // onSelectAction no matter what isSelected or isSelectionMode hold.
                        private static final Unit selectFromIcon(Function1 action, TypedSessionId.Sftp sftp) {
                            action.invoke(sftp);
                            return Unit.INSTANCE;
                        }

                        // Skips when the low two bits of changed2 equal 2 and the composer allows
                        // skipping, since the content reads only captured values.
                        public final void content(Composer composer2, int changed2) {
                            if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                                composer2.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-1150782054, changed2, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableSftpConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectableSftpConnectionsListCell.kt:104)");
                            }
                            Modifier.Companion iconCompanion = Modifier.Companion;
                            // Stays null unless the drawable below loads, and a null bitmap means
                            // no image is drawn.
                            Bitmap bitmap = null;
                            Modifier iconClip = ClipKt.clip(bridges.FoundationLayoutBridges.fillMaxSize$default(iconCompanion, 0.0F, 1, null),
                                    HostIconStyle.getShape());
                            composer2.startReplaceGroup(-1633490746);
                            // Inside this lambda the outer dirty bits are not available, so the
                            // captured callback and id are compared directly through the inner
                            // composer.
                            boolean invalid = composer2.changed(onSelectAction) | composer2.changed(connectionId);
                            Function1 action = onSelectAction;
                            TypedSessionId.Sftp sftp = connectionId;
                            Object remembered = composer2.rememberedValue();
                            if (invalid || remembered == Composer.Companion.getEmpty()) {
                                remembered = (Function0) () -> selectFromIcon(action, sftp);
                                composer2.updateRememberedValue(remembered);
                            }
                            Function0 onIconClick = (Function0) remembered;
                            composer2.endReplaceGroup();
                            // The icon has its own click target, clipped to the host-icon shape,
                            // so a tap on the icon goes to selectFromIcon rather than the row's
                            // tap logic.
                            Modifier iconClickable = bridges.FoundationBridges.clickable$default(iconClip, false, null, null, null, onIconClick, 15,
                                    null);
                            Alignment iconAlignment = Alignment.Companion.getCenter();
                            boolean selected = isSelected;
                            HostIcon icon = hostIcon;
                            // The box centres its children, so the check mark or the bitmap sits
                            // on top of the 34dp background vector.
                            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(iconAlignment, false);
                            int iconKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer2, 0));
                            CompositionLocalMap iconLocalMap = composer2.getCurrentCompositionLocalMap();
                            Modifier iconMaterialize = ComposedModifierKt.materializeModifier(composer2, iconClickable);
                            ComposeUiNode.Companion iconNodeCompanion = ComposeUiNode.Companion;
                            Function0 iconConstructor = iconNodeCompanion.getConstructor();
                            if (composer2.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            composer2.startNode();
                            if (composer2.getInserting()) {
                                composer2.createNode(iconConstructor);
                            } else {
                                composer2.useNode();
                            }
                            Composer iconUpdater = composer2;
                            bridges.RuntimeBridges.set(iconUpdater, boxPolicy, iconNodeCompanion.getSetMeasurePolicy());
                            bridges.RuntimeBridges.set(iconUpdater, iconLocalMap, iconNodeCompanion.getSetResolvedCompositionLocals());
                            Function2 iconSetKeyHash = iconNodeCompanion.getSetCompositeKeyHash();
                            if (iconUpdater.getInserting() || !Intrinsics.areEqual(iconUpdater.rememberedValue(), iconKeyHash)) {
                                iconUpdater.updateRememberedValue(iconKeyHash);
                                iconUpdater.apply(iconKeyHash, iconSetKeyHash);
                            }
                            bridges.RuntimeBridges.set(iconUpdater, iconMaterialize, iconNodeCompanion.getSetModifier());
                            // The background shape is drawn first at 34dp; a selected row tints it
                            // with the theme accent colour, and any other row uses the host icon's
                            // own background colour.
                            ImageVector background = HostIconStyle.getVector(Icons.Filled.INSTANCE);
                            float iconSize = 34;
                            Modifier backgroundSize = bridges.FoundationLayoutBridges.size(iconCompanion, iconSize);
                            composer2.startReplaceGroup(-140400864);
                            long backgroundTint = selected ? AppTheme.INSTANCE.getColors(composer2, 6).getAccentColor()
                                    : icon.getBackground();
                            composer2.endReplaceGroup();
                            bridges.Material3Bridges.Icon(background, null, backgroundSize, backgroundTint, composer2, 432, 0);
                            // The two branches use different replace-group keys so that slots from
                            // the check-mark branch are never reused for the bitmap branch, or the
                            // reverse.
                            if (selected) {
                                composer2.startReplaceGroup(-57192421);
                                ImageVector mark = CheckKt.getCheck(Icons.INSTANCE.getDefault());
                                long markTint = bridges.UiGraphicsBridges.getWhite();
                                bridges.Material3Bridges.Icon(mark, null, bridges.FoundationLayoutBridges.size(iconCompanion, 18), markTint, composer2, 3504,
                                        0);
                                composer2.endReplaceGroup();
                            } else {
                                composer2.startReplaceGroup(-56834030);
                                // The Android context is read from the composition so that the
                                // icon resource can be loaded as a Drawable.
                                Context context = composer2
                                        .consume(AndroidCompositionLocals_androidKt.getLocalContext());
                                int iconRes = icon.getIconResId();
                                composer2.startReplaceGroup(5004770);
                                // The bitmap is cached per icon resource id; a new id or the first
                                // composition triggers a reload, and any other pass reuses the
                                // cached bitmap.
                                boolean resChanged = composer2.changed(iconRes);
                                Object rememberedBitmap = composer2.rememberedValue();
                                if (resChanged || rememberedBitmap == Composer.Companion.getEmpty()) {
                                    Drawable drawable = context.getDrawable(icon.getIconResId());
                                    // getDrawable may return null, in which case bitmap stays null
                                    // and no image is drawn.
                                    if (drawable != null) {
                                        bitmap = bridges.CoreGraphicsBridges.toBitmap$default(drawable, 0, 0, null, 7, null);
                                    }
                                    // A null result is stored as well, and since null is not
                                    // Empty, a resource that failed to load is not retried until
                                    // the id changes.
                                    composer2.updateRememberedValue(bitmap);
                                    rememberedBitmap = bitmap;
                                }
                                Bitmap iconBitmap = (Bitmap) rememberedBitmap;
                                composer2.endReplaceGroup();
                                if (iconBitmap != null) {
                                    // The bitmap is wrapped for Compose and tinted with the host
                                    // icon's tint colour, scaled to fit its bounds.
                                    ImageBitmap imageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(iconBitmap);
                                    ColorFilter colorFilter = bridges.UiGraphicsBridges.tint$default(ColorFilter.Companion,
                                            icon.getTint(), 0, 2, null);
                                    ContentScale contentScale = ContentScale.Companion.getFit();
                                    // The padding is uneven (10 at the sides, 11 on top, 9 at the
                                    // bottom) before the 34dp size is applied, which shrinks the
                                    // drawn glyph inside the background shape.
                                    float paddingTop = 11;
                                    float paddingSide = 10;
                                    bridges.FoundationBridges.Image(imageBitmap, null,
                                            bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(iconCompanion, paddingSide, paddingTop,
                                                    paddingSide, 9), iconSize),
                                            null, contentScale, 0.0F, colorFilter, 0, composer2, 24624, 168);
                                }
                                composer2.endReplaceGroup();
                            }
                            // Closes the icon box node opened by startNode earlier in this lambda.
                            composer2.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object o, Object o1) {
                            // Adapts the Function2 interface to content by unboxing the int flags,
                            // and returns Unit as every Compose lambda must.
                            content((Composer) o, ((Number) o1).intValue());
                            return Unit.INSTANCE;
                        }
                    }, composerStartRestartGroup, 54), composerStartRestartGroup, 12583302, 122);
            // Keeps a 10dp gap between the icon and the text column.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, rowPadding), composerStartRestartGroup, 6);
            MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(),
                    composerStartRestartGroup, 0);
            int currentCompositeKeyHash3 = Long
                    .hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
            CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            // The text column takes a plain Modifier, so it sizes to its text; the weighted spacer
            // after it takes the remaining width.
            Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composerStartRestartGroup, companion);
            Function0 constructor3 = nodeCompanion.getConstructor();
            if (composerStartRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor3);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updater3 = composerStartRestartGroup;
            bridges.RuntimeBridges.set(updater3, textColumnPolicy, nodeCompanion.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(updater3, currentCompositionLocalMap3, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash3 = nodeCompanion.getSetCompositeKeyHash();
            if (updater3.getInserting() || !Intrinsics.areEqual(updater3.rememberedValue(), currentCompositeKeyHash3)) {
                updater3.updateRememberedValue(currentCompositeKeyHash3);
                updater3.apply(currentCompositeKeyHash3, setCompositeKeyHash3);
            }
            bridges.RuntimeBridges.set(updater3, modifierMaterialize3, nodeCompanion.getSetModifier());
            AppTheme appTheme = AppTheme.INSTANCE;
            // Title and subtitle colours and styles come from the app theme read at this point, so
            // a theme change recomposes these texts.
            TextStyle titleStyle = appTheme.getTypography(composerStartRestartGroup, 6).getTitle();
            long primaryTextColor = appTheme.getColors(composerStartRestartGroup, 6).getPrimaryTextColor();
            TextOverflow.Companion contextMenus = TextOverflow.Companion;
            // Both lines are limited to one line with overflow handling. The title is passed its
            // own 3-bit change slot (dirty & 0xe) so TextKt can skip when the title is unchanged.
            bridges.Material3Bridges.Text(title2, null, primaryTextColor, null, 0L, null, null, null, 0L, null, null, 0L,
                    bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, titleStyle, composerStartRestartGroup, dirty & 0xe,
                    24960, 110586);
            TextStyle subtitleStyle = appTheme.getTypography(composerStartRestartGroup, 6).getSubtitle();
            // The subtitle is the fixed text "SFTP" in the theme's secondary text colour.
            bridges.Material3Bridges.Text("SFTP", null, appTheme.getColors(composerStartRestartGroup, 6).getSecondaryTextColor(), null,
                    0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null,
                    subtitleStyle, composerStartRestartGroup, 6, 24960, 110586);
            // Closes the text column node; the following spacer and close button are children of
            // the row.
            composerStartRestartGroup.endNode();
            // The spacer has weight 1 and takes all the leftover row width, which pushes the close
            // button to the end of the row.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, companion, 1.0F, false, 2, null), composerStartRestartGroup, 0);
            composerStartRestartGroup.startReplaceGroup(405128452);
            // The close button is hidden while connections are being selected
            if (!isSelectionMode) {
                Alignment closeAlignment = alignment.getCenter();
                // The close target is a 26dp square with an 8dp-rounded card background, clipped
                // to the same shape so its ripple matches.
                Modifier closeSize = bridges.FoundationLayoutBridges.size(companion, 26);
                long cardBackground = appTheme.getColors(composerStartRestartGroup, 6).getCardBackground();
                float closeRadius = 8;
                Modifier modifierClip2 = ClipKt.clip(
                        bridges.FoundationBridges.background(closeSize, cardBackground, bridges.FoundationShapeBridges.RoundedCornerShape(closeRadius)),
                        bridges.FoundationShapeBridges.RoundedCornerShape(closeRadius));
                composerStartRestartGroup.startReplaceGroup(-1633490746);
                // The close lambda depends only on onCloseClick (8388608 = 4 << 21) and
                // connectionId, so changes to the selection state do not rebuild it.
                int invalidClose = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | (connectionIdDirty == 32 ? 1 : 0);
                Object rememberedClose = composerStartRestartGroup.rememberedValue();
                if (invalidClose != 0 || rememberedClose == Composer.Companion.getEmpty()) {
                    rememberedClose = (Function0) () -> closeConnection(onCloseClick, connectionId);
                    composerStartRestartGroup.updateRememberedValue(rememberedClose);
                }
                Function0 onClose = (Function0) rememberedClose;
                composerStartRestartGroup.endReplaceGroup();
                // Click mask 15 keeps only onClose as given, and the box's own click takes the tap
                // inside its 26dp area rather than passing it to the row's combined click.
                Modifier modifierClickable2 = bridges.FoundationBridges.clickable$default(modifierClip2, false, null, null, null, onClose, 15, null);
                MeasurePolicy closeBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(closeAlignment, false);
                int currentCompositeKeyHash4 = Long
                        .hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerStartRestartGroup, 0));
                CompositionLocalMap currentCompositionLocalMap4 = composerStartRestartGroup
                        .getCurrentCompositionLocalMap();
                Modifier modifierMaterialize4 = ComposedModifierKt.materializeModifier(composerStartRestartGroup,
                        modifierClickable2);
                Function0 constructor4 = nodeCompanion.getConstructor();
                if (composerStartRestartGroup.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                composerStartRestartGroup.startNode();
                if (composerStartRestartGroup.getInserting()) {
                    composerStartRestartGroup.createNode(constructor4);
                } else {
                    composerStartRestartGroup.useNode();
                }
                Composer updater4 = composerStartRestartGroup;
                bridges.RuntimeBridges.set(updater4, closeBoxPolicy, nodeCompanion.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(updater4, currentCompositionLocalMap4, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash4 = nodeCompanion.getSetCompositeKeyHash();
                if (updater4.getInserting()
                        || !Intrinsics.areEqual(updater4.rememberedValue(), currentCompositeKeyHash4)) {
                    updater4.updateRememberedValue(currentCompositeKeyHash4);
                    updater4.apply(currentCompositeKeyHash4, setCompositeKeyHash4);
                }
                bridges.RuntimeBridges.set(updater4, modifierMaterialize4, nodeCompanion.getSetModifier());
                ImageVector closeIcon = CloseKt.getClose(Icons.INSTANCE.getDefault());
                long closeTint = appTheme.getColors(composerStartRestartGroup, 6).getSecondaryTextColor();
                // The close glyph is 15dp, centred by the box's centre alignment and drawn in the
                // secondary text colour.
                bridges.Material3Bridges.Icon(closeIcon, null, bridges.FoundationLayoutBridges.size(companion, 15), closeTint, composerStartRestartGroup, 432,
                        0);
                composerStartRestartGroup.endNode();
                // Adds a 5dp gap after the close button so it does not touch the row's end
                // padding; this spacer is also hidden in selection mode.
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(companion, 5), composerStartRestartGroup, 6);
            }
            // Ends the replace group that wraps the conditional close button, and it runs whether
            // or not the branch was taken.
            composerStartRestartGroup.endReplaceGroup();
            // Closes the row node first and then the outer column, in the reverse of the order
            // they were opened.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in the body can request recomposition, and
        // then no restart lambda is registered.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            // Captures the resolved title and modifier, but the original defaults are passed as
            // well, so a restart applies the defaults again the same way.
            String title3 = title2;
            Modifier modifier3 = modifier2;
            scopeUpdateScopeEndRestartGroup.updateScope((given0, given1) -> restartCell(title3, connectionId,
                    hostIcon, isSelected, isSelectionMode, onSelectAction, onClickAction, onCloseClick, modifier3,
                    changed, defaults, given0, given1));
        }
    }

    /**
     * Long-press handler: it reports the connection to onSelectAction and returns Unit for the
     * Function0 wrapper.
     */
    private static final Unit selectConnection(Function1 onSelectAction, TypedSessionId.Sftp sftp) {
        onSelectAction.invoke(sftp);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for recomposition: it calls the cell again with the same arguments, and the
     * bit 0 set in changed | 1 prevents the skip check from passing.
     */
    private static final Unit restartCell(String title, TypedSessionId.Sftp sftp, HostIcon hostIcon,
            boolean isSelected, boolean isSelectionMode, Function1 onSelectAction, Function1 onClickAction,
            Function1 onCloseClick, Modifier modifier, int changed, int defaults, Composer composer, int changed2) {
        SelectableSftpConnectionsListCell(title, sftp, hostIcon, isSelected, isSelectionMode, onSelectAction,
                onClickAction, onCloseClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Routes a tap on the row: if the row is already selected or selection mode is on, the tap
     * goes to onSelectAction, and otherwise to onClickAction; for example, isSelected false with
     * isSelectionMode true calls onSelectAction.
     */
    private static final Unit clickConnection(boolean isSelected, boolean isSelectionMode, Function1 onSelectAction,
            TypedSessionId.Sftp sftp, Function1 onClickAction) {
        if (isSelected || isSelectionMode) {
            onSelectAction.invoke(sftp);
        } else {
            onClickAction.invoke(sftp);
        }
        return Unit.INSTANCE;
    }

    /**
     * Close-button handler: it passes the connection id to onCloseClick and returns Unit for the
     * Function0 wrapper.
     */
    private static final Unit closeConnection(Function1 onCloseClick, TypedSessionId.Sftp sftp) {
        onCloseClick.invoke(sftp);
        return Unit.INSTANCE;
    }
}
