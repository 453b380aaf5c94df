/*
 * Draws one clickable popup item in Compose: a full-width, vertically padded column whose click
 * runs onClickAction. The column holds a top spacer, a row with an icon and a one-line title, and
 * a bottom spacer. topSpacing and bottomSpacing become 5 when their defaults bits are set. content
 * records per-parameter change flags, skips when nothing changed, and gives Compose a restart
 * lambda built from the values it resolved.
 */
package app.keyselector.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.style.TextOverflow;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class KeySelectorPopupItem {
   /**
    * iconImage, itemTitle and onClickAction must not be null. changed holds three change bits per
    * parameter above force bit 0. defaults uses bit 1 for modifier, 0x10 for topSpacing and 0x20
    * for bottomSpacing.
    */
   public static final void content(Modifier modifier, ImageVector iconImage, String itemTitle, Function0<Unit> onClickAction, int topSpacing, int bottomSpacing, Composer composer, int changed, int defaults) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(iconImage, "iconImage");
      Intrinsics.checkNotNullParameter(itemTitle, "itemTitle");
      Intrinsics.checkNotNullParameter(onClickAction, "onClickAction");
      Composer restartComposer = composer.startRestartGroup(1828202803);
      // Collect the changed-flags of every parameter
      int modifierDefault = defaults & 1;
      Modifier actualModifier;
      // Every branch keeps the passed modifier; the default replacement waits until the draw path
      // below.
      if (modifierDefault != 0) {
         dirty = changed | 6;
         actualModifier = modifier;
      } else if ((changed & 6) == 0) {
         actualModifier = modifier;
         dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
      } else {
         actualModifier = modifier;
      }
      if ((defaults & 2) != 0) {
         dirty |= 0x30;
      } else if ((changed & 0x30) == 0) {
         dirty |= restartComposer.changed(iconImage) ? 32 : 16;
      }
      if ((defaults & 4) != 0) {
         dirty |= 0x180;
      } else if ((changed & 0x180) == 0) {
         dirty |= restartComposer.changed(itemTitle) ? 256 : 128;
      }
      if ((defaults & 8) != 0) {
         dirty |= 0xc00;
      } else if ((changed & 0xc00) == 0) {
         dirty |= restartComposer.changedInstance(onClickAction) ? 2048 : 1024;
      }
      int topSpacingDefault = defaults & 0x10;
      if (topSpacingDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= restartComposer.changed(topSpacing) ? 16384 : 8192;
      }
      int bottomSpacingDefault = defaults & 0x20;
      if (bottomSpacingDefault != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= restartComposer.changed(bottomSpacing) ? 131072 : 65536;
      }
      // Mask 0x12493 takes the force bit and the low bit of each of the six slots. Matching 74898
      // means no force and every slot at 2 or 6, so the composer may skip the whole item.
      if ((dirty & 0x12493) == 74898 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            actualModifier = Modifier.Companion;
         }
         // Defaults are resolved only here. For example, defaults 0x30 gives 5 above and 5 below
         // the row, whatever numbers were passed. The resolved values are captured for the restart
         // lambda.
         if (topSpacingDefault != 0) {
            topSpacing = 5;
         }
         if (bottomSpacingDefault != 0) {
            bottomSpacing = 5;
         }
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1828202803, dirty, -1, "com.server.auditor.ssh.client.ui.keyselector.components.KeySelectorPopupItem (KeySelectorPopupItem.kt:37)");
         }
         Modifier fullWidth = bridges.FoundationLayoutBridges.fillMaxWidth$default(actualModifier, 0.0F, 1, null);
         restartComposer.startReplaceGroup(5004770);
         // 0x1c00 is the onClickAction slot, and 2048 there means a new callback. The cached
         // wrapper is then rebuilt instead of invoking the old one.
         int clickInvalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
         Object clickCached = restartComposer.rememberedValue();
         if (clickInvalid != 0 || clickCached == Composer.Companion.getEmpty()) {
            clickCached = (Function0) () -> performClick(onClickAction);
            restartComposer.updateRememberedValue(clickCached);
         }
         Function0 onClick = (Function0) clickCached;
         restartComposer.endReplaceGroup();
         // Mask 15 leaves the first four clickable arguments at their defaults, so only the click
         // lambda is supplied. Because clickable comes before padding in the chain, the padded
         // area also reacts to clicks.
         Modifier clickable = bridges.FoundationBridges.clickable$default(fullWidth, false, null, null, null, onClick, 15, null);
         float smallSpace = 10;
         // The first padding argument stays at its default and the second gets 10.
         Modifier paddedModifier = bridges.FoundationLayoutBridges.padding$default(clickable, 0.0F, smallSpace, 1, null);
         androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
         androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = arrangement.getTop();
         Alignment.Companion alignment = Alignment.Companion;
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restartComposer, 0);
         int columnKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         androidx.compose.runtime.CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
         Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, paddedModifier);
         ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
         Function0 columnConstructor = uiNode.getConstructor();
         // Emitting the column node needs an applier; invalidApplier reports the error when there
         // is none.
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }
         restartComposer.startReusableNode();
         // The first composition creates the node; later passes reuse the one already in this
         // slot.
         if (restartComposer.getInserting()) {
            restartComposer.createNode(columnConstructor);
         } else {
            restartComposer.useNode();
         }
         Composer columnUpdater = restartComposer;
         bridges.RuntimeBridges.set(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
         Function2 setColumnKeyHash = uiNode.getSetCompositeKeyHash();
         // The key hash reaches the node only on insert or when it differs from the remembered
         // one.
         if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
         }
         bridges.RuntimeBridges.set(columnUpdater, columnModifier, uiNode.getSetModifier());
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // The top spacer uses an empty modifier, so the caller's modifier applies only to the
         // column.
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, topSpacing), restartComposer, 0);
         Alignment.Vertical centerVertically = alignment.getCenterVertically();
         Modifier.Companion emptyModifier = Modifier.Companion;
         // Row with the icon and the title
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), centerVertically, restartComposer, 48);
         int rowKeyHash = Long.hashCode(androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(restartComposer, 0));
         androidx.compose.runtime.CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
         // The row gets an empty modifier, so it adds no size, padding or click behaviour of its
         // own.
         Modifier rowModifier = ComposedModifierKt.materializeModifier(restartComposer, emptyModifier);
         Function0 rowConstructor = uiNode.getConstructor();
         if (restartComposer.getApplier() == null) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }
         restartComposer.startReusableNode();
         // The row node nests inside the still-open column node, which is why its endNode must
         // come first below.
         if (restartComposer.getInserting()) {
            restartComposer.createNode(rowConstructor);
         } else {
            restartComposer.useNode();
         }
         Composer rowUpdater = restartComposer;
         bridges.RuntimeBridges.set(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
         bridges.RuntimeBridges.set(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
         Function2 setRowKeyHash = uiNode.getSetCompositeKeyHash();
         if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, setRowKeyHash);
         }
         bridges.RuntimeBridges.set(rowUpdater, rowModifier, uiNode.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // 20 sets both the icon size and the outer gaps of the row; 10 sets the gap between icon
         // and title.
         float largeSpace = 20;
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, largeSpace), restartComposer, 0);
         AppTheme appTheme = AppTheme.INSTANCE;
         long iconTint = appTheme.getColors(restartComposer, 6).getIconColor();
         // dirty >> 3 & 0xe moves the iconImage slot (bits 4-6) into the Icon's first slot (bits
         // 1-3). 0x30 marks the null content description as unchanged.
         bridges.Material3Bridges.Icon(iconImage, null, bridges.FoundationLayoutBridges.size(Modifier.Companion, largeSpace), iconTint, restartComposer, dirty >> 3 & 0xe | 0x30, 0);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, smallSpace), restartComposer, 0);
         TextStyle titleStyle = appTheme.getTypography(restartComposer, 6).getBodyText();
         long textColor = appTheme.getColors(restartComposer, 6).getTextColor();
         int overflow = bridges.UiTextStyleBridges.getEllipsis();
         // Weight 1 gives the title all the width left after the fixed spacers and icon. With
         // softWrap false, one line and ellipsis overflow, a long title is cut to a single line
         // ending in an ellipsis. dirty >> 6 & 0xe moves the itemTitle slot into Text's first
         // slot.
         bridges.Material3Bridges.Text(itemTitle, bridges.FoundationLayoutBridges.weight$default(rowScope, Modifier.Companion, 1.0F, false, 2, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, overflow,
               false, 1, 0, null, titleStyle, restartComposer, dirty >> 6 & 0xe, 24960, 110584);
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, largeSpace), restartComposer, 0);
         // The first endNode() closes the row and the second closes the column; the bottom spacer must
         // stay between them so it sits inside the column under the row.
         restartComposer.endNode();
         SpacerKt.Spacer(bridges.FoundationLayoutBridges.height(Modifier.Companion, bottomSpacing), restartComposer, 0);
         restartComposer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // Captured after the defaults step, so the restart lambda reuses the resolved spacing and
      // modifier. On the skip path they are the values passed in.
      int finalBottomSpacing = bottomSpacing;
      Modifier finalModifier = actualModifier;
      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      if (scope != null) {
         int finalTopSpacing = topSpacing;
         scope.updateScope((nextComposer, nextChanged) -> restartContent(finalModifier, iconImage, itemTitle, onClickAction, finalTopSpacing, finalBottomSpacing, changed, defaults, nextComposer, nextChanged));
      }
   }

   /**
    * Wrapper kept in the remembered slot; it calls onClickAction with no arguments.
    */
   private static final Unit performClick(Function0 onClickAction) {
      onClickAction.invoke();
      return Unit.INSTANCE;
   }

   /**
    * Restart entry for the recompose scope. Bit 0 set on changed forces the re-run, and
    * updateChangedFlags adapts the stored flags before content runs again with the captured
    * values.
    */
   private static final Unit restartContent(Modifier modifier, ImageVector iconImage, String itemTitle, Function0 onClickAction, int topSpacing, int bottomSpacing, int changed, int defaults, Composer composer, int force) {
      content(modifier, iconImage, itemTitle, onClickAction, topSpacing, bottomSpacing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
