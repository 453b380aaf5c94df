/*
 * Draws a full-width 40dp row holding a vault icon, an 8dp gap and the vault name, centered both
 * ways on a rounded themed background. It follows the Compose restart pattern: i10 carries the
 * caller's change bits, i11 marks omitted arguments, i12 gathers the resolved bits for the skip
 * test, and a restart lambda is registered at the end. The Row's layout node is created or reused
 * inline, and its children are emitted before endNode closes it.
 */
package app.ui.components;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.node.ComposeUiNode;

import com.server.auditor.ssh.client.R;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.graphics.painter.Painter;

import androidx.compose.ui.text.style.TextOverflow;

import palette.ColorPalette;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;

public abstract class VaultInfoForPickerScreensKt {
  public static final void VaultInfoForPickerScreens(String str, Modifier modifier, Composer composer, final int i10, final int i11) {
    int i12;
    Modifier modifier2;
    Intrinsics.checkNotNullParameter(str, "vaultName");
    Composer composerH = composer.startRestartGroup(45868347);
    // str owns bits 1 to 3 of i12: 4 when changed, 2 when unchanged, and 6 when omitted.
    if ((i11 & 1) != 0) {
      i12 = i10 | 6;
    } else if ((i10 & 6) == 0) {
      i12 = i10 | (composerH.changed(str) ? 4 : 2);
    } else {
      i12 = i10;
    }
    int i13 = i11 & 2;
    if (i13 != 0) {
      i12 |= 48;
      modifier2 = modifier;
    } else if ((i10 & 48) == 0) {
      modifier2 = modifier;
      i12 |= composerH.changed(modifier2) ? 32 : 16;
    } else {
      modifier2 = modifier;
    }
    // 19 is bit 0 plus the low bits 2 and 16 of the two slots. The body is skipped only when the
    // masked value is 18, meaning both slots are unchanged and bit 0 is clear, and the composer
    // allows skipping.
    if ((i12 & 19) != 18 || !composerH.getSkipping()) {
      // Modifier.Companion is a constant, so the default is applied directly on every run without
      // a defaults group, unlike components whose defaults are built during composition.
      if (i13 != 0) {
        modifier2 = Modifier.Companion;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(45868347, i12, -1, "com.server.auditor.ssh.client.ui.components.VaultInfoForPickerScreens (VaultInfoForPickerScreens.kt:36)");
      }
      Arrangement.HorizontalOrVertical arrangementD = Arrangement.INSTANCE.getCenter();
      Alignment.Vertical alignmentI = Alignment.Companion.getCenterVertically();
      Modifier modifierI = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.fillMaxWidth$default(modifier2, 0.0f, 1, null), 40);
      long jH = themecolor.ThemedColorKt.themedColor(ColorPalette.getInfoBackground(), ColorPalette.getInfoBackgroundVariant(), composerH, 54);
      float fM = 10;
      // Size is fixed first, then the background is painted with corner radius 10, then the
      // padding of 10 insets the content inside that painted area. The mask 2 leaves the padding's
      // second value at its default.
      Modifier modifierP = bridges.FoundationLayoutBridges.padding$default(bridges.FoundationBridges.background(modifierI, jH, bridges.FoundationShapeBridges.RoundedCornerShape(fM)), fM, 0.0f, 2, null);
      MeasurePolicy measurePolicyB = RowKt.rowMeasurePolicy(arrangementD, alignmentI, composerH, 54);
      // The key hash, locals and materialized modifier are computed before the node is opened and
      // are written into it below.
      int iA = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composerH, 0));
      CompositionLocalMap compositionLocalMapS = composerH.getCurrentCompositionLocalMap();
      Modifier modifierC = ComposedModifierKt.materializeModifier(composerH, modifierP);
      ComposeUiNode.Companion companion = ComposeUiNode.Companion;
      Function0 callbackA = companion.getConstructor();
      if (composerH.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      composerH.startReusableNode();
      // A new Row node is created only while inserting; otherwise the existing node is reused.
      if (composerH.getInserting()) {
        composerH.createNode(callbackA);
      } else {
        composerH.useNode();
      }
      Composer composerA = composerH;
      bridges.RuntimeBridges.set(composerA, measurePolicyB, companion.getSetMeasurePolicy());
      bridges.RuntimeBridges.set(composerA, compositionLocalMapS, companion.getSetResolvedCompositionLocals());
      Function2 function2B = companion.getSetCompositeKeyHash();
      // The key hash is set only on insert or when it differs from the remembered value.
      if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), Integer.valueOf(iA))) {
        composerA.updateRememberedValue(Integer.valueOf(iA));
        composerA.apply(Integer.valueOf(iA), function2B);
      }
      bridges.RuntimeBridges.set(composerA, modifierC, companion.getSetModifier());
      RowScopeInstance scopeInstance = RowScopeInstance.INSTANCE;
      Painter painterC = PainterResources_androidKt.painterResource(R.drawable.ic_bottom_sheet_vault_disabled, composerH, 6);
      // The icon has no content description and uses the theme content color, the same color as
      // the name.
      bridges.Material3Bridges.Icon(painterC, null, null, AppTheme.INSTANCE.getColors(composerH, 6).getContentColor(), composerH, 48, 4);
      // The spacer is built from a plain modifier, so only its 8dp width applies to the
      // gap.
      SpacerKt.Spacer(bridges.FoundationLayoutBridges.width(Modifier.Companion, 8), composerH, 0);
      TextStyle textStyle = AppTheme.INSTANCE.getTypography(composerH, 6).getBody();
      // i12 & 14 passes the str change bits straight through, since str is also Text's first
      // parameter. Ellipsis overflow shortens a long name so it does not spill out of the
      // fixed-height row.
      bridges.Material3Bridges.Text(str, null, AppTheme.INSTANCE.getColors(composerH, 6).getContentColor(), null, 0L, null, null, null, 0L, null, null, 0L, bridges.UiTextStyleBridges.getEllipsis(), false, 1, 0, null, textStyle, composerH, i12 & 14, 24960, 110586);
      composerH.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composerH.skipToGroupEnd();
    }
    ScopeUpdateScope scopeUpdateScopeK = composerH.endRestartGroup();
    if (scopeUpdateScopeK != null) {
      final Modifier modifier3 = modifier2;
      scopeUpdateScopeK.updateScope(
          new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
              // The restart reuses the resolved modifier and sets bit 0 through
              // updateChangedFlags.
              return VaultInfoForPickerScreensKt.VaultInfoForPickerScreens$lambda$0(str, modifier3, i10, i11, (Composer) obj, ((Integer) obj2).intValue());
            }
          });
    }
  }

  private static final Unit VaultInfoForPickerScreens$lambda$0(String str, Modifier modifier, int i10, int i11, Composer composer, int i12) {
    VaultInfoForPickerScreens(str, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
    return Unit.INSTANCE;
  }
}
