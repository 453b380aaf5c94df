/*
 * Creates the search-icon composable lambda once, when the class loads, and returns it from
 * getSearchIcon so every caller reuses the same instance.
 */
package snippets;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class TopAppBarSingletons {
   public static final TopAppBarSingletons instance = new TopAppBarSingletons();
   private static Function2 searchIcon = ComposableLambdaKt.composableLambdaInstance(-1359497552, false, SearchIconLambda.instance);

   public final Function2 getSearchIcon() {
      return searchIcon;
   }
}
