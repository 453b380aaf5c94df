package portforwarding;

import a1.b5_2;

import a1.we_2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import du.m0_2;

import theme.AppTheme;

import ru.p_2;

import u0.a_2;

import w0.l_2;

import app.ui.graphics.h_2;

/**
 * Holds the fixed composable bodies used by the port-forwarding host selector screen, each wrapped
 * once in a static field so every recomposition reuses the same lambda object instead of
 * allocating a new one.
 */
public final class ComposableSingletonsHostSelectorScreen {
   public static final ComposableSingletonsHostSelectorScreen INSTANCE = new ComposableSingletonsHostSelectorScreen();
   /**
    * The integer passed with each body is also the key given to traceEventStart inside it; keep
    * the two equal when editing so trace output lines up with the stored lambda.
    */
   private static p_2 chooseHostTitle = q1.h_2.b(1500383990, false, ComposableSingletonsHostSelectorScreen.ChooseHostTitle.INSTANCE);
   private static p_2 backIcon = q1.h_2.b(486143574, false, ComposableSingletonsHostSelectorScreen.BackIcon.INSTANCE);
   private static p_2 searchIcon = q1.h_2.b(795721993, false, ComposableSingletonsHostSelectorScreen.SearchIcon.INSTANCE);
   /**
    * SecondBackIcon draws exactly what BackIcon draws, and SecondSearchIcon what SearchIcon draws;
    * they are separate entries because each has its own key and its own call site in the screen.
    */
   private static p_2 secondBackIcon = q1.h_2.b(-492562460, false, ComposableSingletonsHostSelectorScreen.SecondBackIcon.INSTANCE);
   private static p_2 secondSearchIcon = q1.h_2.b(-603550867, false, ComposableSingletonsHostSelectorScreen.SecondSearchIcon.INSTANCE);

   public final p_2 getSecondBackIcon() {
      return secondBackIcon;
   }

   public final p_2 getSecondSearchIcon() {
      return secondSearchIcon;
   }

   public final p_2 getChooseHostTitle() {
      return chooseHostTitle;
   }

   public final p_2 getBackIcon() {
      return backIcon;
   }

   public final p_2 getSearchIcon() {
      return searchIcon;
   }

   static final class SecondBackIcon implements p_2 {
      public static final SecondBackIcon INSTANCE;

      static {
         SecondBackIcon instance = new SecondBackIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         // The low two bits of $changed equal 2 only when no input changed; the body is skipped
         // just when that holds and the composer also allows skipping, otherwise it runs in full.
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-492562460, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-492562460.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:271)");
            }

            // The icon gets a localized content description from
            // R.string.content_description_back, so accessibility text follows the device
            // language.
            b5_2.e(v0.a_2.a(a_2.a_3.a_4.a), h_2.b(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // Skipping must still close the group the composer opened for this body, or the slot
            // table goes out of step with later siblings.
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // Generic two-argument entry point: unboxes the change flags and returns the shared unit
         // value from m0_2 because the body itself produces nothing.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return m0_2.a;
      }
   }

   static final class SecondSearchIcon implements p_2 {
      public static final SecondSearchIcon INSTANCE;

      static {
         SecondSearchIcon instance = new SecondSearchIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-603550867, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-603550867.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:214)");
            }

            // Same drawing as SearchIcon, labelled with R.string.search for accessibility.
            b5_2.e(l_2.a(a_2.a.a()), h_2.b(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return m0_2.a;
      }
   }

   static final class ChooseHostTitle implements p_2 {
      public static final ChooseHostTitle INSTANCE;

      static {
         ChooseHostTitle instance = new ChooseHostTitle();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(1500383990, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$1500383990.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:158)");
            }

            // Only the text and the title typography from AppTheme are given; the final 131070
            // mask marks the remaining optional parameters as unset so their defaults apply.
            we_2.j(h_2.b(R.string.choose_the_host, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getTitle(), $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return m0_2.a;
      }
   }

   static final class BackIcon implements p_2 {
      public static final BackIcon INSTANCE;

      static {
         BackIcon instance = new BackIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(486143574, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$486143574.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:181)");
            }

            b5_2.e(v0.a_2.a(a_2.a_3.a_4.a), h_2.b(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return m0_2.a;
      }
   }

   static final class SearchIcon implements p_2 {
      public static final SearchIcon INSTANCE;

      static {
         SearchIcon instance = new SearchIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(795721993, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$795721993.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:165)");
            }

            b5_2.e(l_2.a(a_2.a.a()), h_2.b(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return m0_2.a;
      }
   }
}
