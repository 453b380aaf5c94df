/*
 * Shows the add popup anchored to the bottom end of its parent and shifted by an offset. Its
 * content is a fixed-width rounded surface with the theme's popup background, and the two-row menu
 * of AddPopupContent sits inside that surface. snippetsAddPopup computes change flags for each
 * parameter, skips when none changed, and otherwise builds the Popup. It then registers recompose
 * so the runtime can rerun the popup with the same arguments. The dismiss callback goes both to
 * the Popup and to the menu rows.
 */
package snippets;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public abstract class SnippetsAddPopupKt {
   /**
    * Bit 1 of defaults marks offset as omitted, and the body then sets offset to zero; bits 2, 4
    * and 8 only mark the callbacks' flag slots as settled.
    */
   public static final void snippetsAddPopup(long offset, Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, Composer parentComposer, int changed, int defaults) {
      Intrinsics.checkNotNullParameter(onDismissRequest, "onDismissRequest");
      Intrinsics.checkNotNullParameter(onNewPackageClick, "onNewPackageClick");
      Intrinsics.checkNotNullParameter(onNewSnippetClick, "onNewSnippetClick");
      Composer composer = parentComposer.startRestartGroup(-1241338269);
      // dirty holds two bits per parameter: 4/2 for offset, 32/16 for onDismissRequest, 256/128
      // for onNewPackageClick and 2048/1024 for onNewSnippetClick. The higher bit means changed
      // and the lower means same, and both bits are set for a defaulted argument. A slot the
      // caller already filled in changed is kept as given.
      int dirty = changed;
      if ((defaults & 1) != 0) {
         dirty = changed | 6;
      } else {
         dirty = changed;
         if ((changed & 6) == 0) {
            // Offset is compared by value, while the three callbacks below are compared by
            // instance through changedInstance.
            dirty = changed | (composer.changed(offset) ? 4 : 2);
         }
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 48) == 0) {
         dirty |= (composer.changedInstance(onDismissRequest) ? 32 : 16);
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 384) == 0) {
         dirty |= (composer.changedInstance(onNewPackageClick) ? 256 : 128);
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 3072) == 0) {
         dirty |= (composer.changedInstance(onNewSnippetClick) ? 2048 : 1024);
      }

      // The mask 1171 is the 'same' bit of each slot (2+16+128+1024 = 1170) plus bit 0, which
      // forces a rerun. Example: dirty = 1170 skips; if onDismissRequest changed, dirty carries 32
      // instead of 16 and the body runs.
      if ((dirty & 1171) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if ((defaults & 1) != 0) {
            // Default offset: both coordinates packed as zero
            long zero = 0;
            offset = (zero & 0xffffffffL | zero << 32);
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1241338269, dirty, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddPopup (SnippetsAddPopup.kt:32)");
         }

         Alignment alignment = Alignment.Companion.getBottomEnd();
         // The fourth constructor argument is the library's default (true).
         PopupProperties properties = new PopupProperties(true, true, true, true);
         // The popup body is remembered under a fixed key, so the same lambda object is kept
         // across recompositions of this function.
         ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1634532576, true, new Function2() {
            public final void render(Composer innerComposer, int innerChanged) {
               if ((innerChanged & 3) == 2 && innerComposer.getSkipping()) {
                  innerComposer.skipToGroupEnd();
                  return;
               }

               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1634532576, innerChanged, -1, "com.server.auditor.ssh.client.navigation.ui.compose.snippets.SnippetsAddPopup.<anonymous> (SnippetsAddPopup.kt:43)");
               }

               // The menu lambda captures the three callbacks current at this composition.
               bridges.Material3Bridges.Surface(bridges.FoundationLayoutBridges.width(Modifier.Companion, 260), bridges.FoundationShapeBridges.RoundedCornerShape(20), AppTheme.INSTANCE.getColors(innerComposer, 6).getPopupBackground(), 0L, 0.0F,
                       3, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-282376667, true, new AddPopupContent(onDismissRequest, onNewPackageClick, onNewSnippetClick), innerComposer, 54), innerComposer,
                       12779526, 88);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               render((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }, composer, 54);
         // Shifting dirty left by 3 moves offset's bits (mask 6) into 48, inside mask 112, and
         // onDismissRequest's bits (mask 48) into 384, inside mask 896. These are Popup's second
         // and third slots, which match its offset and onDismissRequest arguments.
         int shifted = dirty << 3;
         bridges.UiWindowBridges.Popup(alignment, offset, onDismissRequest, properties, (Function2) content, composer, 27648 | 6 | shifted & 896 | shifted & 112, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // endRestartGroup may return null; a scope is only registered when one is returned.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // offset may have been reset to zero above, so it is copied into an effectively final
         // local for the lambda.
         long finalOffset = offset;
         scope.updateScope((nextComposer, nextChanged) -> recompose(finalOffset, onDismissRequest, onNewPackageClick, onNewSnippetClick, changed, defaults, nextComposer, nextChanged));
      }

   }

   /**
    * OR-ing 1 into changed sets bit 0, which fails the 1170 test in snippetsAddPopup, so a restart
    * always runs the body instead of skipping it.
    */
   private static final Unit recompose(long offset, Function0 onDismissRequest, Function0 onNewPackageClick, Function0 onNewSnippetClick, int changed, int defaults, Composer composer, int scopeChanged) {
      snippetsAddPopup(offset, onDismissRequest, onNewPackageClick, onNewSnippetClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
      return Unit.INSTANCE;
   }
}
