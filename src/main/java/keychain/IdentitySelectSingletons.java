/*
 * Creates the identity selection screen's five composable wrappers once, at class load: title,
 * back icon, search icon, and two empty placeholders. The getters return those same objects. Each
 * wrapper key repeats the trace key of the renderer it wraps.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class IdentitySelectSingletons
{
  public static final IdentitySelectSingletons instance = new IdentitySelectSingletons();

  /**
   * Every wrapper here is untracked (false) because none of the wrapped renderers reads
   * parameters.
   */
  private static Function2 selectTitle = ComposableLambdaKt.composableLambdaInstance(-1511752381, false, IdentitySelectTitle.instance);
  private static Function2 backIcon = ComposableLambdaKt.composableLambdaInstance(-1940976157, false, IdentitySelectBackIcon.instance);
  private static Function2 searchIcon = ComposableLambdaKt.composableLambdaInstance(1073702416, false, IdentitySelectSearchIcon.instance);
  /**
   * The leading and trailing placeholders both emit nothing; they differ only in their keys.
   */
  private static Function2 leadingPlaceholder = ComposableLambdaKt.composableLambdaInstance(745002266, false, IdentitySelectLeadingPlaceholder.instance);
  private static Function2 trailingPlaceholder = ComposableLambdaKt.composableLambdaInstance(337978780, false, IdentitySelectTrailingPlaceholder.instance);

  public final Function2 getSelectTitle()
  {
    return selectTitle;
  }

  public final Function2 getBackIcon()
  {
    return backIcon;
  }

  public final Function2 getSearchIcon()
  {
    return searchIcon;
  }

  public final Function2 getTrailingPlaceholder()
  {
    return trailingPlaceholder;
  }

  public final Function2 getLeadingPlaceholder()
  {
    return leadingPlaceholder;
  }
}
