/*
 * Draws one selectable connection cell as a Compose column. For terminal sessions a live
 * TerminalPreviewView sits above a row that holds a 34-size icon tile, a column with the title and
 * connection type, and a close button when the session is not connected. A tap on the cell goes
 * through handleCellClick. A long press or a tap on the icon goes to onSelectAction, and the close
 * button goes to onCloseClick; each receives the item's TypedSessionId. Terminal sessions take
 * their colours from the item's accent, background and text colours, and other sessions take them
 * from the app theme. Callbacks are kept in the composer's remembered slots and rebuilt only when
 * the dirty mask flags a value they capture.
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
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import com.valmenex.terminal.view.TerminalPreviewView;
import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.text.style.TextOverflow;

import palette.AppColors;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.ImageKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;
import themecolor.ThemedColorKt;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/**
 * Holds only static members; being abstract, it cannot be instantiated.
 */
public abstract class SelectableTerminalConnectionsListCellKt {

    /**
     * Emits the cell into the given composer. changed carries the caller's knowledge of each
     * parameter in 3-bit slots, with bit 0 as a force flag. changedDefault marks defaulted
     * parameters, and only its 0x40 bit changes a value, swapping in Modifier.Companion for
     * modifier. itemData and the three callbacks must be non-null, which the checks below enforce.
     */
    public static final void SelectableTerminalConnectionsListCell(ConnectionStyle itemData, boolean isActive,
            boolean isConnected, Function1 onClickAction, Function1 onCloseClick, Function1 onSelectAction, Modifier modifier,
            Composer composer, int changed, int changedDefault) {
        // dirty starts from the caller's flags. Each parameter slot the caller left empty gains 4
        // when the composer sees a new value, 2 when it sees the same one, or 6 when the matching
        // changedDefault bit is set.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
        Intrinsics.checkNotNullParameter(onCloseClick, "onCloseClick");
        Intrinsics.checkNotNullParameter(onSelectAction, "onSelectAction");
        Composer currentComposer = composer.startRestartGroup(226128059);
        // itemData owns bits 1 to 3. If the caller passed 0 there and no default bit is set,
        // composer.changed decides; for example, a different ConnectionStyle gives dirty = changed
        // | 4.
        if ((changedDefault & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (currentComposer.changed(itemData) ? 4 : 2);
        }
        // isActive uses the next slot, shifted by 3 bits: 0x30 is its mask, 32 means changed and
        // 16 means unchanged. Each later parameter repeats this with a further 3-bit shift.
        if ((changedDefault & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= currentComposer.changed(isActive) ? 32 : 16;
        }
        if ((changedDefault & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= currentComposer.changed(isConnected) ? 256 : 128;
        }
        if ((changedDefault & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // Callbacks are compared with changedInstance, which checks identity. A freshly built
            // lambda on every call therefore always marks this slot as changed.
            dirty |= currentComposer.changedInstance(onClickAction) ? 2048 : 1024;
        }
        if ((changedDefault & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= currentComposer.changedInstance(onCloseClick) ? 16384 : 8192;
        }
        if ((changedDefault & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= currentComposer.changedInstance(onSelectAction) ? 131072 : 65536;
        }
        // Non-zero only when the caller asked for the default modifier; the value is reused after
        // the skip test to pick Modifier.Companion.
        int modifierDefault = changedDefault & 0x40;
        Modifier cellModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            // The caller's modifier is kept until after the skip test, so a skipped call hands the
            // same value to the restart scope.
            cellModifier = modifier;
        } else {
            cellModifier = modifier;
            if ((changed & 0x180000) == 0) {
                dirty |= currentComposer.changed(modifier) ? 1048576 : 524288;
            }
        }
        // 0x92493 picks bit 0 and the low bit of all seven slots; 599186 is that mask with bit 0
        // clear. Skipping needs every slot at 2 or 6 and no force flag. Example: a new itemData
        // puts 4 in bits 1 to 3, bit 1 becomes 0, the test fails, and the body runs.
        if ((dirty & 0x92493) == 599186 && currentComposer.getSkipping()) {
            currentComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                cellModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(226128059, dirty, -1,
                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableTerminalConnectionsListCell (SelectableTerminalConnectionsListCell.kt:61)");
            }
            // The whole cell is clipped to a 16 radius. The row's shape is built from 0, 0, 16,
            // 16, so only its last two corners are rounded.
            float cornerRadius = 16;
            androidx.compose.foundation.shape.RoundedCornerShape cellShape = bridges.FoundationShapeBridges.RoundedCornerShape(cornerRadius);
            float zero = 0;
            float topStart = zero;
            float topEnd = zero;
            float bottomStart = cornerRadius;
            androidx.compose.foundation.shape.RoundedCornerShape rowShape = bridges.FoundationShapeBridges.RoundedCornerShape(topStart, topEnd, cornerRadius, bottomStart);
            // The clip is applied before combinedClickable, so the press indication is drawn
            // inside the rounded outline.
            Modifier clippedModifier = androidx.compose.ui.draw.ClipKt.clip(cellModifier, cellShape);
            // Each start/endReplaceGroup pair brackets one remembered or conditional section so
            // that slot positions line up between compositions; every start needs its matching
            // end.
            currentComposer.startReplaceGroup(-1633490746);
            // These pull the onSelectAction slot (bits 16 to 18) and the itemData slot (bits 1 to
            // 3). A value of 131072 or 4 means the composer saw a new value for that parameter.
            int selectActionFlags = 0x70000 & dirty;
            int itemDataFlags = dirty & 0xe;
            int selectChanged = (itemDataFlags == 4 ? 1 : 0) | (selectActionFlags == 131072 ? 1 : 0);
            Object selectValue = currentComposer.rememberedValue();
            // The long-press lambda captures onSelectAction and itemData, so it is rebuilt when
            // either is flagged as changed or on first composition, when the slot still holds the
            // Empty marker.
            if (selectChanged != 0 || selectValue == Composer.Companion.getEmpty()) {
                selectValue = (kotlin.jvm.functions.Function0) () -> invokeSelectAction(onSelectAction, itemData);
                currentComposer.updateRememberedValue(selectValue);
            }
            kotlin.jvm.functions.Function0 onLongClick = (kotlin.jvm.functions.Function0) selectValue;
            currentComposer.endReplaceGroup();
            currentComposer.startReplaceGroup(-1224400529);
            // The tap lambda captures all five values handleCellClick reads. Example: isActive
            // flipping from false to true puts 32 in mask 0x70, clickChanged becomes 1, and a new
            // lambda replaces the cached one.
            int clickChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                    | (selectActionFlags == 131072 ? 1 : 0) | (itemDataFlags == 4 ? 1 : 0)
                    | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object clickValue = currentComposer.rememberedValue();
            if (clickChanged != 0 || clickValue == Composer.Companion.getEmpty()) {
                kotlin.jvm.functions.Function0 newClickCallback = () -> handleCellClick(isActive, isConnected, onSelectAction, itemData,
                        onClickAction);
                currentComposer.updateRememberedValue(newClickCallback);
                clickValue = newClickCallback;
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickValue;
            currentComposer.endReplaceGroup();
            // Mask 239 leaves bits 4 and 8 clear, so only the long-click and click callbacks are
            // used as passed; every other argument takes its default.
            Modifier clickableModifier = bridges.FoundationBridges.combinedClickable$default(clippedModifier, false, null, null, null, onLongClick, null, false,
                    null, onClick, 239, null);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.getTop();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // The outer column stacks children from the top and aligns them at the start edge.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), currentComposer, 0);
            // The composite key hash ties the emitted node to its position in the composition.
            int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
            CompositionLocalMap columnLocals = currentComposer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(currentComposer, clickableModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 columnFactory = node.getConstructor();
            // Emitting a layout node needs an applier, so its absence is reported before any node
            // work starts.
            if (currentComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition a new layout node is created from the constructor; on later
            // passes the existing node at this position is reused.
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(columnFactory);
            } else {
                currentComposer.useNode();
            }
            Composer columnUpdater = currentComposer;
            // Pushes the measure policy and the current composition locals onto the column node.
            bridges.RuntimeBridges.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // copy, which avoids redundant node updates.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            bridges.RuntimeBridges.set(columnUpdater, columnModifier, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Brackets the optional preview so the slot table keeps the same shape whether or not
            // the preview is emitted.
            currentComposer.startReplaceGroup(-1403730167);
            // Terminal sessions show a live preview above the row
            if (itemData.getTypedSessionId() instanceof TypedSessionId.Terminal) {
                // copy$default with mask 14 overrides only alpha, here 0. The accent therefore
                // contributes nothing and the composite equals the item's background colour.
                Modifier previewBackground = bridges.FoundationBridges.background$default(Modifier.Companion,
                        bridges.UiGraphicsBridges.compositeOver(bridges.UiGraphicsBridges.copy$default(itemData.getAccentColor(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null),
                                itemData.getBackgroundColor()),
                        null, 2, null);
                // The padding values are 15, 15, 15 and 0, with the zero passed last as the bottom
                // side.
                float previewPadding = 15;
                float previewTop = previewPadding;
                float previewBottom = zero;
                Modifier paddedPreview = bridges.FoundationLayoutBridges.padding(previewBackground, previewPadding, previewTop,
                        previewPadding, previewBottom);
                // The preview is clipped with 6 on its first two corners and 0 on the others.
                float previewCorner = 6;
                float previewTopStart = previewCorner;
                float previewTopEnd = previewCorner;
                float previewBottomStart = zero;
                Modifier previewModifier = androidx.compose.ui.draw.ClipKt.clip(paddedPreview,
                        bridges.FoundationShapeBridges.RoundedCornerShape(previewTopStart, previewTopEnd, zero, previewBottomStart));
                currentComposer.startReplaceGroup(1849434622);
                // The view factory has no keys, so it is remembered once and the same instance is
                // handed to AndroidView on every recomposition.
                Object factoryValue = currentComposer.rememberedValue();
                Composer.Companion composerCompanion = Composer.Companion;
                if (factoryValue == composerCompanion.getEmpty()) {
                    factoryValue = (Function1) viewContext -> createTerminalPreview((Context) viewContext);
                    currentComposer.updateRememberedValue(factoryValue);
                }
                Function1 factory = (Function1) factoryValue;
                currentComposer.endReplaceGroup();
                currentComposer.startReplaceGroup(5004770);
                // The bind lambda captures itemData, so it is rebuilt only when the itemData slot
                // reads 4. That hands AndroidView a new update callback for the new session.
                int updateChanged = itemDataFlags == 4 ? 1 : 0;
                Object updateValue = currentComposer.rememberedValue();
                if (updateChanged != 0 || updateValue == composerCompanion.getEmpty()) {
                    updateValue = (Function1) previewView -> bindTerminalPreview(itemData,
                            (TerminalPreviewView) previewView);
                    currentComposer.updateRememberedValue(updateValue);
                }
                Function1 update = (Function1) updateValue;
                currentComposer.endReplaceGroup();
                // AndroidView builds the TerminalPreviewView with factory, then runs update to
                // bind it to the item's session.
                AndroidView_androidKt.AndroidView(factory, previewModifier, update, currentComposer, 6, 0);
            }
            currentComposer.endReplaceGroup();
            androidx.compose.ui.Alignment.Vertical centerVertically = alignment.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            currentComposer.startReplaceGroup(-1403680866);
            // Terminal rows reuse the preview's background composite so the two blend together;
            // other rows use a themed pair of cell background colours.
            long rowColor = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                    ? bridges.UiGraphicsBridges.compositeOver(bridges.UiGraphicsBridges.copy$default(itemData.getAccentColor(), 0.0F, 0.0F, 0.0F, 0.0F, 14, null),
                            itemData.getBackgroundColor())
                    : ThemedColorKt.themedColor(AppColors.getCellBackgroundPrimary(),
                            AppColors.getCellBackgroundSecondary(), currentComposer, 54);
            currentComposer.endReplaceGroup();
            // The background and row shape are applied before fillMaxWidth and the 10 padding, so
            // the colour also covers the padded area.
            Modifier rowBackground = bridges.FoundationLayoutBridges.fillMaxWidth$default(bridges.FoundationBridges.background(modifierCompanion, rowColor, rowShape), 0.0F, 1, null);
            float rowPadding = 10;
            Modifier paddedRow = bridges.FoundationLayoutBridges.padding(rowBackground, rowPadding);
            // The row lays out children from the start edge and centres them vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, currentComposer, 48);
            int rowKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
            CompositionLocalMap rowLocals = currentComposer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(currentComposer, paddedRow);
            kotlin.jvm.functions.Function0 rowFactory = node.getConstructor();
            if (currentComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(rowFactory);
            } else {
                currentComposer.useNode();
            }
            Composer rowUpdater = currentComposer;
            bridges.RuntimeBridges.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            bridges.RuntimeBridges.set(rowUpdater, rowModifier, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon tile is 34 in size on a transparent Surface with a 10 corner radius; its
            // content lambda below draws the coloured background itself.
            Modifier iconSize = bridges.FoundationLayoutBridges.size(modifierCompanion, 34);
            long surfaceColor = bridges.UiGraphicsBridges.getTransparent();
            bridges.Material3Bridges.Surface(iconSize, bridges.FoundationShapeBridges.RoundedCornerShape(rowPadding), surfaceColor, 0L, 0.0F, 0.0F, null,
                    (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-626674330, true, new Function2() {
                        // Used for the icon tap. It is handed onSelectAction, so tapping the icon
                        // reports the session id to the select callback.
                        private static final Unit invokeClickAction(Function1 action, ConnectionStyle item) {
                            action.invoke(item.getTypedSessionId());
                            return Unit.INSTANCE;
                        }

                        // Draws the icon box. Only the changed bits passed to this lambda decide
                        // skipping; the outer values it captures are checked with composer.changed
                        // below.
                        public final void content(Composer iconComposer, int iconChanged) {
                            // A value of 2 means no force flag and no change was reported, so the
                            // whole box can be skipped.
                            if ((iconChanged & 3) == 2 && iconComposer.getSkipping()) {
                                iconComposer.skipToGroupEnd();
                                return;
                            }
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventStart(-626674330, iconChanged, -1,
                                        "com.server.auditor.ssh.client.navigation.ui.compose.connections.presentation.SelectableTerminalConnectionsListCell.<anonymous>.<anonymous>.<anonymous> (SelectableTerminalConnectionsListCell.kt:147)");
                            }
                            Modifier.Companion companion = Modifier.Companion;
                            // Stays null unless a drawable is found, so a missing resource caches
                            // null and nothing is drawn.
                            Bitmap bitmap = null;
                            Modifier fillModifier = bridges.FoundationLayoutBridges.fillMaxSize$default(companion, 0.0F, 1, null);
                            iconComposer.startReplaceGroup(-938603777);
                            // The active state uses the theme's selected background; otherwise 20%
                            // of the accent is composited over the item's background.
                            long iconBackground = isActive
                                    ? AppTheme.INSTANCE.getColors(iconComposer, 6).getSelectedBackground()
                                    : bridges.UiGraphicsBridges.compositeOver(bridges.UiGraphicsBridges.copy$default(itemData.getAccentColor(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null),
                                            itemData.getBackgroundColor());
                            iconComposer.endReplaceGroup();
                            float iconCorner = 10;
                            Modifier iconBackgroundModifier = bridges.FoundationBridges.background(fillModifier, iconBackground,
                                    bridges.FoundationShapeBridges.RoundedCornerShape(iconCorner));
                            iconComposer.startReplaceGroup(-1633490746);
                            // The captured callback and item are compared directly because this
                            // lambda's flags say nothing about them.
                            boolean selectChanged = iconComposer.changed(onSelectAction) | iconComposer.changed(itemData);
                            Function1 selectAction = onSelectAction;
                            ConnectionStyle item = itemData;
                            Object callbackValue = iconComposer.rememberedValue();
                            if (selectChanged || callbackValue == Composer.Companion.getEmpty()) {
                                callbackValue = (kotlin.jvm.functions.Function0) () -> invokeClickAction(selectAction, item);
                                iconComposer.updateRememberedValue(callbackValue);
                            }
                            kotlin.jvm.functions.Function0 onIconClick = (kotlin.jvm.functions.Function0) callbackValue;
                            iconComposer.endReplaceGroup();
                            Modifier clickableIcon = bridges.FoundationBridges.clickable$default(iconBackgroundModifier, false, null, null, null,
                                    onIconClick, 15, null);
                            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                            boolean active = isActive;
                            ConnectionStyle style = itemData;
                            // The box centres its single child, either the check mark or the icon
                            // image.
                            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                            int boxKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(iconComposer, 0));
                            CompositionLocalMap boxLocals = iconComposer.getCurrentCompositionLocalMap();
                            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(iconComposer, clickableIcon);
                            ComposeUiNode.Companion boxNode = ComposeUiNode.Companion;
                            kotlin.jvm.functions.Function0 boxFactory = boxNode.getConstructor();
                            if (iconComposer.getApplier() == null) {
                                ComposablesKt.invalidApplier();
                            }
                            iconComposer.startReusableNode();
                            if (iconComposer.getInserting()) {
                                iconComposer.createNode(boxFactory);
                            } else {
                                iconComposer.useNode();
                            }
                            Composer boxUpdater = iconComposer;
                            bridges.RuntimeBridges.set(boxUpdater, boxPolicy, boxNode.getSetMeasurePolicy());
                            bridges.RuntimeBridges.set(boxUpdater, boxLocals, boxNode.getSetResolvedCompositionLocals());
                            Function2 setBoxKeyHash = boxNode.getSetCompositeKeyHash();
                            if (boxUpdater.getInserting() || !Intrinsics.areEqual(boxUpdater.rememberedValue(), boxKeyHash)) {
                                boxUpdater.updateRememberedValue(boxKeyHash);
                                boxUpdater.apply(boxKeyHash, setBoxKeyHash);
                            }
                            bridges.RuntimeBridges.set(boxUpdater, boxModifier, boxNode.getSetModifier());
                            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                            // Active cells show an 18-size white check mark instead of the
                            // connection icon.
                            if (active) {
                                iconComposer.startReplaceGroup(1035429603);
                                androidx.compose.ui.graphics.vector.ImageVector checkIcon = androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                                long checkTint = bridges.UiGraphicsBridges.getWhite();
                                bridges.Material3Bridges.Icon(checkIcon, null, bridges.FoundationLayoutBridges.size(companion, 18), checkTint, iconComposer,
                                        3504, 0);
                                iconComposer.endReplaceGroup();
                            } else {
                                iconComposer.startReplaceGroup(1035787250);
                                // Reads the Android Context from the composition so the drawable
                                // can be loaded from resources.
                                Context context = iconComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                                int iconRes = style.getIcon().getIconResId();
                                iconComposer.startReplaceGroup(5004770);
                                boolean iconResChanged = iconComposer.changed(iconRes);
                                Object bitmapValue = iconComposer.rememberedValue();
                                // The icon drawable is converted to a bitmap once per resource id
                                if (iconResChanged || bitmapValue == Composer.Companion.getEmpty()) {
                                    Drawable drawable = context.getDrawable(style.getIcon().getIconResId());
                                    if (drawable != null) {
                                        // Mask 7 leaves width, height and config at their defaults
                                        // when converting the drawable.
                                        bitmap = bridges.CoreGraphicsBridges.toBitmap$default(drawable, 0, 0, null, 7, null);
                                    }
                                    // The result is remembered even when it is null, so a missing
                                    // drawable is not looked up again until the resource id
                                    // changes.
                                    iconComposer.updateRememberedValue(bitmap);
                                    bitmapValue = bitmap;
                                }
                                Bitmap cachedBitmap = (Bitmap) bitmapValue;
                                iconComposer.endReplaceGroup();
                                if (cachedBitmap != null) {
                                    ImageBitmap image = AndroidImageBitmap_androidKt.asImageBitmap(cachedBitmap);
                                    // The image is tinted with the item's text colour; mask 2
                                    // leaves the blend mode at its default.
                                    ColorFilter tint = bridges.UiGraphicsBridges.tint$default(ColorFilter.Companion,
                                            style.getTextColor(), 0, 2, null);
                                    androidx.compose.ui.layout.ContentScale scale = androidx.compose.ui.layout.ContentScale.Companion.getFillBounds();
                                    // The 10 padding is applied before size 34, so the inset is
                                    // measured inside the 34 bounds. FillBounds stretches the
                                    // bitmap to that area.
                                    bridges.FoundationBridges.Image(image, null,
                                            bridges.FoundationLayoutBridges.size(bridges.FoundationLayoutBridges.padding(companion, iconCorner), 34),
                                            null, scale, 0.0F, tint, 0, iconComposer, 25008, 168);
                                    Unit unit = Unit.INSTANCE;
                                }
                                iconComposer.endReplaceGroup();
                            }
                            // Closes the icon box node opened above.
                            iconComposer.endNode();
                            if (ComposerKt.isTraceInProgress()) {
                                ComposerKt.traceEventEnd();
                            }
                        }

                        @Override
                        public Object invoke(Object composerArg, Object changedArg) {
                            content((Composer) composerArg, ((Number) changedArg).intValue());
                            return Unit.INSTANCE;
                        }
                    }, currentComposer, 54), currentComposer, 12583302, 120);
            // A 10-wide gap separates the icon tile from the text column.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, rowPadding), currentComposer, 6);
            // The text column uses a bare modifier and stacks the title over the connection type.
            androidx.compose.ui.layout.MeasurePolicy textPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement.getTop(), alignment.getStart(), currentComposer, 0);
            int textKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
            CompositionLocalMap textLocals = currentComposer.getCurrentCompositionLocalMap();
            Modifier textModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(currentComposer, modifierCompanion);
            kotlin.jvm.functions.Function0 textFactory = node.getConstructor();
            if (currentComposer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(textFactory);
            } else {
                currentComposer.useNode();
            }
            Composer textUpdater = currentComposer;
            bridges.RuntimeBridges.set(textUpdater, textPolicy, node.getSetMeasurePolicy());
            bridges.RuntimeBridges.set(textUpdater, textLocals, node.getSetResolvedCompositionLocals());
            Function2 setTextKeyHash = node.getSetCompositeKeyHash();
            if (textUpdater.getInserting() || !Intrinsics.areEqual(textUpdater.rememberedValue(), textKeyHash)) {
                textUpdater.updateRememberedValue(textKeyHash);
                textUpdater.apply(textKeyHash, setTextKeyHash);
            }
            bridges.RuntimeBridges.set(textUpdater, textModifier, node.getSetModifier());
            String title = itemData.getTitle();
            AppTheme appTheme = AppTheme.INSTANCE;
            TextStyle titleStyle = appTheme.getTypography(currentComposer, 6).getTitleStyle();
            currentComposer.startReplaceGroup(-1081166732);
            // Terminal sessions use the item's own text colour; others use the theme's primary
            // text colour.
            long titleColor = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                    ? itemData.getTextColor()
                    : appTheme.getColors(currentComposer, 6).getTextPrimary();
            currentComposer.endReplaceGroup();
            TextOverflow.Companion overflow = TextOverflow.Companion;
            // The title is limited to one line and uses the overflow mode from overflow.getEllipsis() when
            // it is too long.
            bridges.Material3Bridges.Text(title, null, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0,
                    null, titleStyle, currentComposer, 0, 24960, 110586);
            // Shows the connection type enum constant's declared name as is, without any
            // localisation. Like the title, it is limited to one line with the ellipsis overflow.
            String connectionType = itemData.getTypedSessionId().getConnectionType().name();
            TextStyle subtitleStyle = appTheme.getTypography(currentComposer, 6).getSubtitleStyle();
            currentComposer.startReplaceGroup(-1081149783);
            long subtitleColor = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                    ? itemData.getTextColor()
                    : appTheme.getColors(currentComposer, 6).getTextSecondary();
            currentComposer.endReplaceGroup();
            bridges.Material3Bridges.Text(connectionType, null, subtitleColor, null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(),
                    false, 1, 0, null, subtitleStyle, currentComposer, 0, 24960, 110586);
            // Closes the text column node.
            currentComposer.endNode();
            // The weight-1 spacer takes up all remaining width, pushing the close button to the
            // row's end edge.
            SpacerKt.Spacer(bridges.FoundationLayoutBridges.weight$default(rowScope, modifierCompanion, 1.0F, false, 2, null), currentComposer, 0);
            currentComposer.startReplaceGroup(1526538124);
            // The close button appears only for sessions that are not connected.
            if (!isConnected) {
                androidx.compose.ui.Alignment closeAlignment = alignment.getCenter();
                Modifier closeSize = bridges.FoundationLayoutBridges.size(modifierCompanion, 26);
                currentComposer.startReplaceGroup(1526544924);
                // Terminal rows get 20% accent over the item background; others use the theme's
                // close-button background.
                long closeBackground = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                        ? bridges.UiGraphicsBridges.compositeOver(bridges.UiGraphicsBridges.copy$default(itemData.getAccentColor(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null),
                                itemData.getBackgroundColor())
                        : appTheme.getColors(currentComposer, 6).getCloseButtonBackground();
                currentComposer.endReplaceGroup();
                float closeCorner = 8;
                // The background and the clip both use radius 8, so the press indication stays
                // inside the same rounded square.
                Modifier closeModifier = androidx.compose.ui.draw.ClipKt.clip(
                        bridges.FoundationBridges.background(closeSize, closeBackground, bridges.FoundationShapeBridges.RoundedCornerShape(closeCorner)),
                        bridges.FoundationShapeBridges.RoundedCornerShape(closeCorner));
                currentComposer.startReplaceGroup(-1633490746);
                // The close lambda captures onCloseClick (slot bits 13 to 15, where 16384 means
                // changed) and itemData, and is rebuilt when either changes.
                int closeChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | (itemDataFlags == 4 ? 1 : 0);
                Object closeValue = currentComposer.rememberedValue();
                if (closeChanged != 0 || closeValue == Composer.Companion.getEmpty()) {
                    closeValue = (kotlin.jvm.functions.Function0) () -> invokeCloseClick(onCloseClick, itemData);
                    currentComposer.updateRememberedValue(closeValue);
                }
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) closeValue;
                currentComposer.endReplaceGroup();
                Modifier clickableClose = bridges.FoundationBridges.clickable$default(closeModifier, false, null, null, null, onClose, 15, null);
                androidx.compose.ui.layout.MeasurePolicy closePolicy = BoxKt.maybeCachedBoxMeasurePolicy(closeAlignment, false);
                int closeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(currentComposer, 0));
                CompositionLocalMap closeLocals = currentComposer.getCurrentCompositionLocalMap();
                Modifier closeNodeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(currentComposer, clickableClose);
                kotlin.jvm.functions.Function0 closeFactory = node.getConstructor();
                if (currentComposer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                }
                currentComposer.startReusableNode();
                if (currentComposer.getInserting()) {
                    currentComposer.createNode(closeFactory);
                } else {
                    currentComposer.useNode();
                }
                Composer closeUpdater = currentComposer;
                bridges.RuntimeBridges.set(closeUpdater, closePolicy, node.getSetMeasurePolicy());
                bridges.RuntimeBridges.set(closeUpdater, closeLocals, node.getSetResolvedCompositionLocals());
                Function2 setCloseKeyHash = node.getSetCompositeKeyHash();
                if (closeUpdater.getInserting() || !Intrinsics.areEqual(closeUpdater.rememberedValue(), closeKeyHash)) {
                    closeUpdater.updateRememberedValue(closeKeyHash);
                    closeUpdater.apply(closeKeyHash, setCloseKeyHash);
                }
                bridges.RuntimeBridges.set(closeUpdater, closeNodeModifier, node.getSetModifier());
                BoxScopeInstance closeScope = BoxScopeInstance.INSTANCE;
                androidx.compose.ui.graphics.vector.ImageVector closeIcon = androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.INSTANCE.getDefault());
                currentComposer.startReplaceGroup(-1018331666);
                // The 15-size close icon is tinted with the accent colour for terminal sessions
                // and with the theme's secondary text colour otherwise.
                long closeTint = itemData.getTypedSessionId() instanceof TypedSessionId.Terminal
                        ? itemData.getAccentColor()
                        : appTheme.getColors(currentComposer, 6).getTextSecondary();
                currentComposer.endReplaceGroup();
                bridges.Material3Bridges.Icon(closeIcon, null, bridges.FoundationLayoutBridges.size(modifierCompanion, 15), closeTint, currentComposer, 432, 0);
                currentComposer.endNode();
                // A 5-wide spacer keeps the close button off the row's end edge.
                SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(modifierCompanion, 5), currentComposer, 6);
            }
            // Ends the close-button group, then the row node and the outer column node, in the
            // reverse order they were opened.
            currentComposer.endReplaceGroup();
            currentComposer.endNode();
            currentComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null scope means the runtime may re-run this cell later, so it is given a lambda
        // that repeats the call.
        ScopeUpdateScope scope = currentComposer.endRestartGroup();
        if (scope != null) {
            // cellModifier is assigned more than once, so it is copied into a variable the lambda
            // can capture.
            Modifier finalModifier = cellModifier;
            scope.updateScope((nextComposer, flags) -> recomposeCell(itemData, isActive, isConnected, onClickAction,
                    onCloseClick, onSelectAction, finalModifier, changed, changedDefault, nextComposer,
                    flags));
        }
    }

    /**
     * Long-press target: passes the item's session id to onSelectAction.
     */
    private static final Unit invokeSelectAction(Function1 onSelectAction, ConnectionStyle itemData) {
        onSelectAction.invoke(itemData.getTypedSessionId());
        return Unit.INSTANCE;
    }

    /**
     * Close-button target: passes the item's session id to onCloseClick.
     */
    private static final Unit invokeCloseClick(Function1 onCloseClick, ConnectionStyle itemData) {
        onCloseClick.invoke(itemData.getTypedSessionId());
        return Unit.INSTANCE;
    }

    /**
     * View factory for AndroidView; it creates a preview view bound to the host Context.
     */
    private static final TerminalPreviewView createTerminalPreview(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new TerminalPreviewView(it);
    }

    /**
     * Runs after creation and whenever a new bind lambda is supplied. It clears padding, points
     * the preview at the item's session id, marks it attached and asks for a fresh layout.
     */
    private static final Unit bindTerminalPreview(ConnectionStyle itemData, TerminalPreviewView terminalPreview) {
        Intrinsics.checkNotNullParameter(terminalPreview, "terminalPreview");
        terminalPreview.setPadding(0, 0, 0, 0);
        terminalPreview.setTerminalSessionId(itemData.getTypedSessionId().getSessionId());
        terminalPreview.setAttachedView(true);
        terminalPreview.requestLayout();
        return Unit.INSTANCE;
    }

    /**
     * Re-entry point for the restart scope. changed | 1 sets the force bit so the skip test fails,
     * and updateChangedFlags adjusts the caller's slots for reuse.
     */
    private static final Unit recomposeCell(ConnectionStyle itemData, boolean isActive, boolean isConnected,
            Function1 onClickAction, Function1 onCloseClick, Function1 onSelectAction, Modifier modifier, int changed, int changedDefault,
            Composer composer, int flags) {
        SelectableTerminalConnectionsListCell(itemData, isActive, isConnected, onClickAction, onCloseClick,
                onSelectAction, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedDefault);
        return Unit.INSTANCE;
    }

    // Items that are neither active nor connected run the click action; all others are selected
    private static final Unit handleCellClick(boolean isActive, boolean isConnected, Function1 onSelectAction,
            ConnectionStyle itemData, Function1 onClickAction) {
        // Example: an idle cell (false, false) calls onClickAction; an active or connected cell
        // calls onSelectAction. Both receive the session id.
        if (!isActive && !isConnected) {
            onClickAction.invoke(itemData.getTypedSessionId());
        } else {
            onSelectAction.invoke(itemData.getTypedSessionId());
        }
        return Unit.INSTANCE;
    }
}
