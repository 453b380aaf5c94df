/*
 * Holds the identity editor's single save-icon composable wrapper, built once at class load and
 * returned unchanged by getSaveButton.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class IdentityEditorSingletons
{
  public static final IdentityEditorSingletons instance = new IdentityEditorSingletons();

  /**
   * The key 1910327540 is the same one IdentityEditorSaveButton passes to its trace call.
   */
  private static Function2 saveButton =
      ComposableLambdaKt.composableLambdaInstance(
          1910327540,
          false,
          IdentityEditorSaveButton.instance
      );

  public final Function2 getSaveButton()
  {
    return saveButton;
  }

}
