/*
 * Draws a 40dp close button with corner radius 10 and zero content padding by filling in defaults
 * and delegating to transparentButton. It follows the Compose calling pattern: i10 carries the
 * caller's per-parameter change bits, i11 marks omitted parameters, and i12 gathers the resolved
 * bits that decide whether the body can be skipped. Whether the body runs or is skipped, a restart
 * lambda is then registered so Compose can call the function again with the same arguments.
 */
package app.ui.components;

import androidx.compose.material3.ButtonColors;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

public abstract class TransparentSimpleCloseButtonKt {
  public static final void TransparentSimpleCloseButton(
      Function0 callback,
      boolean z10,
      ButtonColors buttonColors,
      MutableInteractionSource buttonBorder,
      Modifier modifier,
      Composer composer,
      final int i10,
      final int i11) {
    int i12;
    final boolean z11;
    ButtonColors buttonColors2;
    MutableInteractionSource buttonBorder2;
    Modifier modifier2;
    Intrinsics.checkNotNullParameter(callback, "onClick");
    Composer composerH = composer.startRestartGroup(1696672559);
    // Each parameter owns three bits of i12, starting at bit 1. For onClick, a changed value gives
    // 4, an unchanged one gives 2, and an omitted one gives 6, which counts as unchanged.
    if ((i11 & 1) != 0) {
      i12 = i10 | 6;
    } else if ((i10 & 6) == 0) {
      i12 = i10 | (composerH.changedInstance(callback) ? 4 : 2);
    } else {
      i12 = i10;
    }
    int i13 = i11 & 2;
    if (i13 != 0) {
      i12 |= 48;
    } else if ((i10 & 48) == 0) {
      i12 |= composerH.changed(z10) ? 32 : 16;
    }
    // An omitted colors argument is marked 128 rather than as fully settled, because its default
    // is read from the theme during composition; that mark is cleared again once the default is
    // built.
    if ((i10 & 384) == 0) {
      if ((i11 & 4) == 0) {
        buttonColors2 = buttonColors;
        i12 |= composerH.changed(buttonColors2) ? 256 : 128;
      } else {
        buttonColors2 = buttonColors;
        i12 |= 128;
      }
    } else {
      buttonColors2 = buttonColors;
    }
    if ((i11 & 8) != 0) {
      i12 |= 3072;
      buttonBorder2 = buttonBorder;
    } else if ((i10 & 3072) == 0) {
      buttonBorder2 = buttonBorder;
      i12 |= composerH.changed(buttonBorder2) ? 2048 : 1024;
    } else {
      buttonBorder2 = buttonBorder;
    }
    if ((i11 & 16) != 0) {
      i12 |= 24576;
      modifier2 = modifier;
    } else if ((i10 & 24576) == 0) {
      modifier2 = modifier;
      i12 |= composerH.changed(modifier2) ? 16384 : 8192;
    } else {
      modifier2 = modifier;
    }
    // 9363 selects bit 0 plus the lower bit of each of the five slots. The body is skipped only
    // when every slot reports unchanged, bit 0 is clear, and the composer allows skipping.
    if ((i12 & 9363) != 9362 || !composerH.getSkipping()) {
      composerH.startDefaults();
      // Bit 0 of i10, set by the restart lambda, means the arguments already hold resolved
      // defaults, so they are kept unless the composer reports the defaults invalid. Otherwise
      // omitted arguments become true, theme-based transparent colors, a null buttonBorder and an
      // empty Modifier.
      if ((i10 & 1) == 0 || composerH.getDefaultsInvalid()) {
        if (i13 != 0) {
          z11 = true;
        } else {
          z11 = z10;
        }
        if ((i11 & 4) != 0) {
          buttonColors2 = bridges.Material3Bridges.copy$default(ComposeButtonDefaults.INSTANCE.getTransparentColors(composerH, 6), 0L, AppTheme.INSTANCE.getColors(composerH, 6).getContentColor(), 0L, 0L, 13, null);
          // -897 is ~896 and clears bits 7 to 9, the colors slot, so the freshly built default no
          // longer claims to be unchanged.
          i12 &= -897;
        }
        if ((i11 & 8) != 0) {
          buttonBorder2 = null;
        }
        if ((i11 & 16) != 0) {
          modifier2 = Modifier.Companion;
        }
      } else {
        composerH.skipToGroupEnd();
        if ((i11 & 4) != 0) {
          i12 &= -897;
        }
        z11 = z10;
      }
      composerH.endDefaults();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
            1696672559,
            i12,
            -1,
            "com.server.auditor.ssh.client.ui.components.TransparentSimpleCloseButton (TransparentSimpleCloseButton.kt:34)");
      }
      RoundedCornerShape roundedCornerShapeC = bridges.FoundationShapeBridges.RoundedCornerShape(10);
      PaddingValues paddingValuesE = bridges.FoundationLayoutBridges.PaddingValues(0);
      ComposableSingletons composableSingletons = ComposableSingletons.INSTANCE;
      // The shifts move this function's change bits into transparentButton's slot layout. For
      // example, (i12 << 3) & 896 turns the z10 bits 16, 32 or 48 into 128, 256 or 384 for the
      // third argument; the shifts of 6 and 15 do the same for colors and buttonBorder.
      ComposeButtonKt.transparentButton(
          callback,
          bridges.FoundationLayoutBridges.size(modifier2, 40),
          z11,
          roundedCornerShapeC,
          buttonColors2,
          null,
          null,
          paddingValuesE,
          buttonBorder2,
          composableSingletons.getTransparentCloseButton(),
          composerH,
          (i12 & 14)
              | 817889280
              | ((i12 << 3) & 896)
              | ((i12 << 6) & 57344)
              | ((i12 << 15) & 234881024),
          96);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composerH.skipToGroupEnd();
      z11 = z10;
    }
    ScopeUpdateScope scopeUpdateScopeK = composerH.endRestartGroup();
    if (scopeUpdateScopeK != null) {
      // The resolved values are captured, not the raw arguments, so a restart with bit 0 set
      // reuses the defaults computed in this pass.
      final Modifier modifier3 = modifier2;
      final MutableInteractionSource buttonBorder3 = buttonBorder2;
      final ButtonColors buttonColors3 = buttonColors2;
      scopeUpdateScopeK.updateScope(
          new Function2() {
            @Override
            public final Object invoke(Object obj, Object obj2) {
              return TransparentSimpleCloseButtonKt.TransparentSimpleCloseButton$lambda$0(callback, z11, buttonColors3, buttonBorder3, modifier3, i10, i11, (Composer) obj, ((Integer) obj2).intValue());
            }
          });
    }
  }

  private static final Unit TransparentSimpleCloseButton$lambda$0(Function0 callback, boolean z10, ButtonColors buttonColors, MutableInteractionSource buttonBorder, Modifier modifier, int i10, int i11, Composer composer, int i12) {
    TransparentSimpleCloseButton(callback, z10, buttonColors, buttonBorder, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i10 | 1), i11);
    return Unit.INSTANCE;
  }
}
