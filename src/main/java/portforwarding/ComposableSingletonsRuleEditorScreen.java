/*
 * Provides two fixed Compose icon bodies for a rule-editing screen: a check mark labelled "Save"
 * and a drawable-based icon labelled "Info". When the class loads, composableLambdaInstance wraps
 * each body once, and a getter hands the wrapper out. Both bodies use the same skip-or-draw
 * pattern with a trace span around the drawing.
 */
package portforwarding;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.CheckKt;

import androidx.compose.ui.res.PainterResources_androidKt;

public final class ComposableSingletonsRuleEditorScreen {
   public static final ComposableSingletonsRuleEditorScreen INSTANCE = new ComposableSingletonsRuleEditorScreen();
   /**
    * Each key here matches the one its body passes to traceEventStart, so keep the pair in step
    * when editing.
    */
   private static Function2 infoIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(544308448, false, ComposableSingletonsRuleEditorScreen.InfoIcon.INSTANCE);
   private static Function2 saveIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1517684471, false, ComposableSingletonsRuleEditorScreen.SaveIcon.INSTANCE);

   /**
    * Each getter returns the wrapper built at class initialization, so repeated calls give the
    * same object.
    */
   public final Function2 getSaveIcon() {
      return saveIcon;
   }

   public final Function2 getInfoIcon() {
      return infoIcon;
   }

   static final class SaveIcon implements Function2 {
      public static final SaveIcon INSTANCE;

      static {
         SaveIcon instance = new SaveIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         // The body is bypassed only when the low two bits of $changed equal 2 and the composer
         // reports skipping; for example, $changed = 2 with skipping on leads to skipToGroupEnd.
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-1517684471, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$-1517684471.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:186)");
            }

            // Unlike the host selector icons, the description is a fixed literal rather than a
            // string resource, so it reads "Save" in every locale, and the flag argument passed
            // here is 48 instead of 0.
            Material3Bridges.Icon(CheckKt.getCheck(Icons.Filled.INSTANCE), "Save", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // This generic entry point unboxes the flags and returns the shared Unit.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   static final class InfoIcon implements Function2 {
      public static final InfoIcon INSTANCE;

      static {
         InfoIcon instance = new InfoIcon();
         INSTANCE = instance;
      }

      /**
       * This body follows the same skip, trace and draw sequence as SaveIcon, with its own key.
       */
      public final void invoke(Composer $composer, int $changed) {
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(544308448, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingRuleEditorScreenKt.lambda$544308448.<anonymous> (ComposePortForwardingRuleEditorScreen.kt:179)");
            }

            // This icon comes from a drawable resource (R.drawable.ic_info) through IconKt.Icon rather
            // than from a vector built in code, and its description "Info" is likewise a fixed
            // literal.
            Material3Bridges.Icon(PainterResources_androidKt.painterResource(R.drawable.ic_info, $composer, 6), "Info", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // On the skip path the earlier output of this group is kept, and no trace span is
            // opened.
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // This method casts the untyped arguments back to Composer and int before running the
         // typed body.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
