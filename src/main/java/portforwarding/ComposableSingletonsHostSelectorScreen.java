/*
 * Supplies five fixed pieces of Compose UI for a host-choosing screen: a title text, two
 * back-arrow icons and two search icons. Each piece is a stateless singleton body. When the class
 * loads, composableLambdaInstance wraps each body once, and a getter exposes the wrapper. Callers
 * receive the same wrapper object on every call, so nothing is rebuilt per composition. Every body
 * follows one pattern: skip when the composer allows it, otherwise open an optional trace span,
 * emit the widget and close the span.
 */
package portforwarding;

import androidx.compose.material3.IconKt;

import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerKt;

import com.server.auditor.ssh.client.R;

import kotlin.Unit;

import com.server.auditor.ssh.client.app.ui.graphics.AppTheme;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SearchKt;

import androidx.compose.ui.res.StringResources_androidKt;

public final class ComposableSingletonsHostSelectorScreen {
   public static final ComposableSingletonsHostSelectorScreen INSTANCE = new ComposableSingletonsHostSelectorScreen();
   /**
    * The integer key given here is the same one the matching body passes to traceEventStart, so if
    * either key is edited the field and its body must change together.
    */
   private static Function2 chooseHostTitle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1500383990, false, ComposableSingletonsHostSelectorScreen.ChooseHostTitle.INSTANCE);
   private static Function2 backIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(486143574, false, ComposableSingletonsHostSelectorScreen.BackIcon.INSTANCE);
   private static Function2 searchIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(795721993, false, ComposableSingletonsHostSelectorScreen.SearchIcon.INSTANCE);
   private static Function2 secondBackIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-492562460, false, ComposableSingletonsHostSelectorScreen.SecondBackIcon.INSTANCE);
   private static Function2 secondSearchIcon = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-603550867, false, ComposableSingletonsHostSelectorScreen.SecondSearchIcon.INSTANCE);

   /**
    * The getters return the static wrappers as they are, and no shown code reassigns these fields,
    * so each call yields the object built during class initialization.
    */
   public final Function2 getSecondBackIcon() {
      return secondBackIcon;
   }

   public final Function2 getSecondSearchIcon() {
      return secondSearchIcon;
   }

   public final Function2 getChooseHostTitle() {
      return chooseHostTitle;
   }

   public final Function2 getBackIcon() {
      return backIcon;
   }

   public final Function2 getSearchIcon() {
      return searchIcon;
   }

   /**
    * This stateless body draws the second back arrow, and its INSTANCE is set in the static block
    * so the outer field initializer can pick it up once this nested class loads.
    */
   static final class SecondBackIcon implements Function2 {
      public static final SecondBackIcon INSTANCE;

      static {
         SecondBackIcon instance = new SecondBackIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         // The body runs unless the low two bits of $changed equal 2 and the composer is skipping;
         // with $changed = 6, 6 & 3 = 2, so a skipping composer takes skipToGroupEnd, while
         // $changed = 0 gives 0 and always draws.
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            // The closing traceEventEnd checks the same flag, so a start and an end are emitted
            // together or not at all.
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(-492562460, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$-492562460.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:271)");
            }

            // The arrow comes from the auto-mirrored filled set, and its description is resolved
            // through the composer from R.string.content_description_back during composition; the
            // remaining slots are passed as null and 0L.
            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            // On this path nothing is emitted or traced, and the composer keeps what this group
            // produced last time.
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // Generic two-argument entry point: unboxes the change flags and returns the shared unit
         // value from Unit because the body itself produces nothing.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   /**
    * This body repeats SearchIcon's and differs only in its key, so the two stay separate entries
    * in a trace.
    */
   static final class SecondSearchIcon implements Function2 {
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

            // The magnifier comes from the filled icon set, and its description is read from
            // R.string.search through the composer.
            bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // This entry point unboxes the flags from the generic call and returns the shared Unit,
         // because the body produces nothing.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }

   /**
    * This body is the screen title, the only piece here that emits text instead of an icon.
    */
   static final class ChooseHostTitle implements Function2 {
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

            // Only the text from R.string.choose_the_host and the title style from AppTheme
            // typography are supplied, and every other slot is passed as null, 0L, 0 or false.
            bridges.Material3Bridges.Text(StringResources_androidKt.stringResource(R.string.choose_the_host, $composer, 6), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTheme.INSTANCE.getTypography($composer, 6).getTitle(), $composer, 0, 0, 131070);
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
         return Unit.INSTANCE;
      }
   }

   /**
    * This body repeats SecondBackIcon's and differs only in its key, so the two can be told apart
    * in a trace.
    */
   static final class BackIcon implements Function2 {
      public static final BackIcon INSTANCE;

      static {
         BackIcon instance = new BackIcon();
         INSTANCE = instance;
      }

      public final void invoke(Composer $composer, int $changed) {
         // This check is the same skip test as in the other bodies: when the composer is skipping
         // and the low two bits of $changed equal 2, the drawing and tracing are bypassed.
         if (($changed & 3) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventStart(486143574, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.portforwarding.ComposableSingletons$ComposePortForwardingHostSelectorScreenKt.lambda$486143574.<anonymous> (ComposePortForwardingHostSelectorScreen.kt:181)");
            }

            bridges.Material3Bridges.Icon(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.content_description_back, $composer, 6), null, 0L, $composer, 0, 12);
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
         return Unit.INSTANCE;
      }
   }

   /**
    * This body is the first of the two search icons, and it is identical in output to
    * SecondSearchIcon.
    */
   static final class SearchIcon implements Function2 {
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

            // A changed string resource shows up here on the next composition, because
            // stringResource is read inside the body rather than once at class load.
            bridges.Material3Bridges.Icon(SearchKt.getSearch(Icons.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.search, $composer, 6), null, 0L, $composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            $composer.skipToGroupEnd();
         }
      }

      @Override
      public Object invoke(Object composer, Object changed) {
         // This method casts the arguments back to Composer and int and returns the shared Unit,
         // because callers go through the untyped Function2 interface.
         this.invoke((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
