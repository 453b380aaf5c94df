/*
 * Draws the rows of a bottom-sheet menu and the divider placed between them in Jetpack Compose.
 * BottomSheetHorizontalDivider draws a full-width themed divider that is inset 20 on each side.
 * BottomSheetItem lays out a clickable full-width row: a 16-size icon, a 10-wide gap, then the
 * label text, with the icon falling back to the theme's onSurface color when no tint is given.
 * Each composable opens a restart group and skips its body when Compose reports nothing changed.
 * When the group closes, each registers a lambda that calls it again with the same arguments, so a
 * later recomposition reruns only that function.
 */
package ui.compose.components;

import bridges.FoundationBridges;
import bridges.FoundationLayoutBridges;
import bridges.Material3Bridges;
import bridges.RuntimeBridges;
import bridges.UiGraphicsBridges;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.material3.DividerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.text.TextStyle;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.unit.Dp;

public abstract class BottomSheetItemKt {
   /**
    * Only the composer and the change flags come in, so the body is skipped only when $changed is
    * 0 and the composer allows skipping. Any nonzero value, such as the force bit added on
    * restart, redraws the divider.
    */
   public static final void BottomSheetHorizontalDivider(Composer $composer, int $changed) {
      $composer = $composer.startRestartGroup(1667140303);
      if ($changed != 0 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1667140303, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetHorizontalDivider (BottomSheetItem.kt:69)");
         }

         // The divider color is read from the app theme each time the body runs, so a theme change
         // recolors the divider.
         long color = AppTheme.INSTANCE.getColors($composer, 6).getDivider();
         Modifier modifier = FoundationLayoutBridges.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null);
         float horizontalPadding = 20;
         // Padding only the start and end by 20 keeps the divider's ends aligned with the 20
         // horizontal inset that BottomSheetItem rows use.
         Material3Bridges.HorizontalDivider(FoundationLayoutBridges.padding$default(modifier, horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10, null), 0.0F, color, $composer, 6, 2);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      // endRestartGroup returns null when the body read nothing that can invalidate it; otherwise
      // the registered lambda lets Compose rerun just this function.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope((composer, changed) -> restartBottomSheetHorizontalDivider($changed, composer, changed));
      }

   }

   /**
    * Restart entry: OR-ing 1 into the saved flags sets the force bit, and updateChangedFlags
    * adjusts them for the new pass, so the divider redraws instead of skipping.
    */
   private static final Unit restartBottomSheetHorizontalDivider(int $changed, Composer $composer, int it) {
      BottomSheetHorizontalDivider($composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
      return Unit.INSTANCE;
   }

   /**
    * icon, text and onClick must be non-null. tint may be null or omitted, and in both cases the
    * icon uses the theme's onSurface color. $default has one bit per parameter in order: 1 icon, 2
    * tint, 4 text, 8 onClick.
    */
   public static final void BottomSheetItem(Painter icon, Color tint, String text, Function0 onClick, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(icon, "icon");
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(onClick, "onClick");
      $composer = $composer.startRestartGroup(697547180);
      // Each parameter owns a three-bit slot of $dirty. In that slot the higher bit (4 here) means
      // the argument differs from the last pass, and the lower bit (2) means it is the same. A
      // slot the caller already filled is kept, and an omitted argument is marked so that it
      // passes the skip check without being compared. changedInstance compares the painter by
      // identity.
      int $dirty = ($default & 1) != 0 ? $changed | 6 : ($changed & 6) == 0 ? $changed | ($composer.changedInstance(icon) ? 4 : 2) : $changed;
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.changed(tint) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer.changed(text) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 2048 : 1024;
      }

      var resolvedTint = tint;
      // 1171 selects the force bit plus the "same" bit of each of the four slots, and 1170 is the
      // "same" bits alone (2+16+128+1024). The body is therefore skipped only when every argument
      // is unchanged and no force bit is set. Example: a new text puts 256 in place of 128, the
      // masked value becomes 1042, and the row recomposes.
      if (($dirty & 1171) == 1170 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // An omitted tint becomes null here, which selects the theme color when the icon tint is
         // chosen below.
         if (($default & 2) != 0) {
            resolvedTint = null;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(697547180, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.BottomSheetItem (BottomSheetItem.kt:29)");
         }

         Modifier.Companion companion = Modifier.Companion;
         // clickable is applied before the padding, so the whole row, including its padded margin,
         // responds to taps.
         Modifier modifier = FoundationLayoutBridges.fillMaxWidth$default(FoundationBridges.clickable$default(companion, false, null, null, null, onClick, 15, null), 0.0F, 1, null);
         float horizontalPadding = 20;
         float startPadding = horizontalPadding;
         float endPadding = horizontalPadding;
         float verticalPadding = 10;
         // The 20 at start and end matches the divider's inset; the 10 above and below sets the
         // row's height around the 16-size icon.
         Modifier paddedModifier = FoundationLayoutBridges.padding(modifier, startPadding, verticalPadding, endPadding, verticalPadding);
         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         // Inlined Row layout node.
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, $composer, 48);
         // The composite key hash identifies this position in the composition. It is pushed to the
         // node only on insertion or when it differs from the remembered copy.
         int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         Modifier materialized = ComposedModifierKt.materializeModifier($composer, paddedModifier);
         ComposeUiNode.Companion node = ComposeUiNode.Companion;
         Function0 factory = node.getConstructor();
         // With no applier there is no node tree to insert into, so invalidApplier reports the
         // error before any node is started.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // startReusableNode must be balanced by the endNode after the children. On first
         // composition a new layout node is built from the factory; later passes reuse the
         // existing node.
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(factory);
         } else {
            $composer.useNode();
         }

         // The measure policy, composition locals, key hash and modifier are written onto the node
         // before any child is emitted, so the children attach to a fully configured Row.
         Composer updater = RuntimeBridges.Updater_constructor($composer);
         RuntimeBridges.set(updater, measurePolicy, node.getSetMeasurePolicy());
         RuntimeBridges.set(updater, localMap, node.getSetResolvedCompositionLocals());
         Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setCompositeKeyHash);
         }

         RuntimeBridges.set(updater, materialized, node.getSetModifier());
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The icon is fixed at 16 in both dimensions.
         Modifier iconModifier = FoundationLayoutBridges.size(companion, 16);
         // The tint choice sits in a replace group because only the null branch reads the theme,
         // which keeps the group layout stable whichever branch runs.
         $composer.startReplaceGroup(734557562);
         long iconTint = resolvedTint == null ? AppTheme.INSTANCE.getColors($composer, 6).getOnSurface() : UiGraphicsBridges.unbox(resolvedTint);
         $composer.endReplaceGroup();
         // The flags pass the icon's slot through unchanged and shift text's slot down by three
         // bits into the second slot, because text is also the second argument here.
         Material3Bridges.Icon(icon, text, iconModifier, iconTint, $composer, $dirty & 14 | 384 | $dirty >> 3 & 112, 0);
         // The gap after the icon reuses verticalPadding, so it is 10 wide.
         SpacerKt.Spacer(FoundationLayoutBridges.width(companion, verticalPadding), $composer, 6);
         AppTheme appTheme = AppTheme.INSTANCE;
         TextStyle style = appTheme.getTypography($composer, 6).getBody1();
         long textColor = appTheme.getColors($composer, 6).getSecondaryText();
         // $dirty >> 6 moves text's change bits into TextKt's first slot, letting TextKt skip when the
         // string is unchanged.
         Material3Bridges.Text(text, FoundationLayoutBridges.fillMaxWidth$default(companion, 0.0F, 1, null), textColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer, $dirty >> 6 & 14 | 48, 0, 131064);
         // Closes the Row node opened by startReusableNode; the icon, spacer and text emitted
         // above become its children.
         $composer.endNode();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The lambda captures resolvedTint, which is null when the tint was omitted, together
         // with the original $default, so a restart resolves the tint the same way.
         Color restartTint = resolvedTint;
         scope.updateScope((composer, changed) -> restartBottomSheetItem(icon, restartTint, text, onClick, $changed, $default, composer, changed));
      }

   }

   /**
    * Restart entry like the divider's: it forwards the captured arguments and $default and sets
    * the force bit.
    */
   private static final Unit restartBottomSheetItem(Painter icon, Color tint, String text, Function0 onClick, int $changed, int $default, Composer $composer, int it) {
      BottomSheetItem(icon, tint, text, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
