/*
 * Draws a small rounded plus button whose colors come from an optional tint, and which shows the
 * connection variant popup while selected. TabPlusButton first resolves omitted arguments and
 * picks the surface and content colors from the tint or the theme. It then provides a ripple
 * configuration built from the content color. Inside that scope it lays out a 30 by 30 Surface
 * whose content is a TabPlusButtonContent. Click and popup callbacks are kept in remember slots so
 * children get stable lambdas, and a restart lambda registered after the body lets the button
 * recompose by itself.
 */
package ui.compose.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.RippleConfiguration;
import androidx.compose.material3.SurfaceKt;

import androidx.compose.ui.Modifier;

import androidx.compose.material.ripple.RippleAlpha;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.unit.Dp;

public abstract class TabPlusButtonKt {
   /**
    * color and onClick may be omitted, and $default has one bit per parameter in order: 1 color, 2
    * selected, 4 onClick, 8 variant callback, 16 dismiss callback. The two popup callbacks must
    * not be null.
    */
   public static final void TabPlusButton(Color color, boolean selected, Function0 onClick, Function1 onNewConnectionVariantSelected, Function0 onDismissNewConnectionVariantsPopup, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(onNewConnectionVariantSelected, "onNewConnectionVariantSelected");
      Intrinsics.checkNotNullParameter(onDismissNewConnectionVariantsPopup, "onDismissNewConnectionVariantsPopup");
      $composer = $composer.startRestartGroup(1311771531);
      // Each parameter gets a three-bit slot in $dirty. Within a slot the higher bit means changed
      // and the lower bit means same: color uses 4/2, selected 32/16, onClick 256/128, and the two
      // callbacks 2048/1024 and 16384/8192.
      int $dirty;
      if (($default & 1) != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // color and selected are compared by equality, while the three functions use
         // changedInstance, which compares by identity.
         $dirty = $changed | ($composer.changed(color) ? 4 : 2);
      } else {
         $dirty = $changed;
      }

      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= $composer.changed(selected) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= $composer.changedInstance(onNewConnectionVariantSelected) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= $composer.changedInstance(onDismissNewConnectionVariantsPopup) ? 16384 : 8192;
      }

      var resolvedColor = color;
      Function0 resolvedOnClick = onClick;
      // 9362 is the sum of the five "same" bits (2+16+128+1024+8192), and 9363 adds the force bit.
      // Skipping therefore requires every argument unchanged and no forced pass. Example: toggling
      // selected puts 32 in place of 16, the masked value drops to 9346, and the button
      // recomposes.
      if (($dirty & 9363) == 9362 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         // An omitted color becomes null, which later selects the theme-based colors.
         if (($default & 1) != 0) {
            resolvedColor = null;
         }

         // An omitted onClick is replaced by a no-op stored once in the composition, so the
         // Surface sees the same lambda on every pass instead of a new one.
         if (($default & 4) != 0) {
            $composer.startReplaceGroup(1849434622);
            Object rememberedNoOp = $composer.rememberedValue();
            if (rememberedNoOp == Composer.Companion.getEmpty()) {
               rememberedNoOp = (Function0) () -> noOp();
               $composer.updateRememberedValue(rememberedNoOp);
            }

            $composer.endReplaceGroup();
            resolvedOnClick = (Function0) rememberedNoOp;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1311771531, $dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabPlusButton (TabPlusButton.kt:37)");
         }

         // With a tint, the surface uses that color at alpha 0.1 and the icon uses it unchanged.
         // For example, an opaque color becomes a 10% wash behind a full-strength plus sign.
         Color buttonColor = resolvedColor != null ? bridges.UiGraphicsBridges.box(bridges.UiGraphicsBridges.copy$default(bridges.UiGraphicsBridges.unbox(resolvedColor), 0.1F, 0.0F, 0.0F, 0.0F, 14, null)) : null;
         // Without a tint, both colors come from the theme's secondary text color: alpha 0.05 for
         // the surface and 0.5 for the content. Each choice sits in its own replace group because
         // only the null branch reads the theme.
         $composer.startReplaceGroup(-2107933429);
         long surfaceColor = buttonColor == null ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors($composer, 6).getSecondaryText(), 0.05F, 0.0F, 0.0F, 0.0F, 14, null) : bridges.UiGraphicsBridges.unbox(buttonColor);
         $composer.endReplaceGroup();
         $composer.startReplaceGroup(-2107929674);
         long contentColor = resolvedColor == null ? bridges.UiGraphicsBridges.copy$default(AppTheme.INSTANCE.getColors($composer, 6).getSecondaryText(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null) : bridges.UiGraphicsBridges.unbox(resolvedColor);
         $composer.endReplaceGroup();
         // The ripple takes the content color with fixed alpha values.
         RippleConfiguration rippleConfiguration = bridges.Material3Bridges.RippleConfiguration(contentColor, new RippleAlpha(0.3F, 0.1F, 0.1F, 0.2F));
         // Providing the ripple configuration as a composition local makes it apply to the Surface
         // composed inside the lambda below.
         ProvidedValue providedRipple = RippleKt.getLocalRippleConfiguration().provides(rippleConfiguration);
         // Captured into a local so the inner lambda and its remembered click wrapper see the
         // resolved handler, including the no-op.
         Function0 buttonOnClick = resolvedOnClick;
         CompositionLocalKt.CompositionLocalProvider(providedRipple, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-659304373, true, new Function2() {
            private static final Unit callOnClick(Function0 $onClick) {
               $onClick.invoke();
               return Unit.INSTANCE;
            }

            // Content of the provider scope, which can recompose on its own; it skips when its
            // flags report no change and the composer allows skipping.
            public final void invoke(Composer $composer, int it) {
               if ((it & 3) == 2 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(-659304373, it, -1, "com.server.auditor.ssh.client.navigation.ui.compose.components.TabPlusButton.<anonymous> (TabPlusButton.kt:48)");
                  }

                  Modifier.Companion companion = Modifier.Companion;
                  // The button is 30 wide and 30 high, with a rounded shape built from the value
                  // 10.
                  float buttonSize = 30;
                  Modifier buttonModifier = bridges.FoundationLayoutBridges.height(bridges.FoundationLayoutBridges.width(companion, buttonSize), buttonSize);
                  RoundedCornerShape buttonShape = bridges.FoundationShapeBridges.RoundedCornerShape(10);
                  $composer.startReplaceGroup(5004770);
                  // The click wrapper is rebuilt only when the resolved handler changes, so
                  // SurfaceKt keeps a stable callback.
                  boolean onClickChanged = $composer.changed(buttonOnClick);
                  Object remembered = $composer.rememberedValue();
                  if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
                     remembered = (Function0) () -> callOnClick(buttonOnClick);
                     $composer.updateRememberedValue(remembered);
                  }

                  $composer.endReplaceGroup();
                  // The Surface gets the remembered click wrapper, the resolved surface color and,
                  // as content, a TabPlusButtonContent that carries the current content color,
                  // selected flag and popup callbacks.
                  bridges.Material3Bridges.Surface(
                     (Function0) remembered, buttonModifier, false, buttonShape, surfaceColor, 0L, 0.0F, 0.0F, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1600271210, true, new TabPlusButtonContent(contentColor, selected, onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup), $composer, 54), $composer, 48, 6, 996
                  );
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }

            }

            @Override
            public Object invoke(Object composer, Object changed) {
               // Generic entry: casts the arguments and delegates to the typed invoke.
               this.invoke((Composer) composer, ((Number) changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54), $composer, ProvidedValue.$stable | 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda captures the resolved color and handler together with the original
         // $default. On a restart, an omitted color again resolves to null and an omitted onClick
         // again picks up the remembered no-op.
         Color restartColor = resolvedColor;
         Function0 restartOnClick = resolvedOnClick;
         scope.updateScope((composer, changed) -> restartTabPlusButton(restartColor, selected, restartOnClick, onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, $changed, $default, composer, changed));
      }

   }

   /**
    * Default click handler; it does nothing.
    */
   private static final Unit noOp() {
      return Unit.INSTANCE;
   }

   /**
    * Restart entry: sets the force bit and reruns TabPlusButton with the captured arguments.
    */
   private static final Unit restartTabPlusButton(Color color, boolean selected, Function0 onClick, Function1 onNewConnectionVariantSelected, Function0 onDismissNewConnectionVariantsPopup, int $changed, int $default, Composer $composer, int it) {
      TabPlusButton(color, selected, onClick, onNewConnectionVariantSelected, onDismissNewConnectionVariantsPopup, $composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
      return Unit.INSTANCE;
   }
}
