/*
 * Draws the filled Save icon for the identity editor screen. The shared instance is wrapped by
 * IdentityEditorSingletons, and the runtime enters through invoke, which unboxes its arguments for
 * renderSaveButton.
 */
package keychain;

import bridges.Material3Bridges;
import androidx.compose.material3.IconKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.material.icons.Icons;

import androidx.compose.material.icons.filled.SaveKt;

final class IdentityEditorSaveButton implements Function2
{
  public static final IdentityEditorSaveButton instance = new IdentityEditorSaveButton();

  /**
   * Skips when the low two bits of $changed equal 2 and the composer allows it; nothing here
   * depends on parameters. The trace key equals the wrapper key in IdentityEditorSingletons.
   */
  public final void renderSaveButton(Composer $composer, int $changed) {
    if (($changed & 3) == 2 && $composer.getSkipping()) {
      $composer.skipToGroupEnd();
    } else {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1910327540, $changed, -1, "com.server.auditor.ssh.client.navigation.ui.compose.keychain.ComposableSingletons$ComposableIdentityEditorScreenKt.lambda$1910327540.<anonymous> (ComposableIdentityEditorScreen.kt:194)");
      }
      // Uses the literal description "Save" instead of a string resource.
      Material3Bridges.Icon(SaveKt.getSave(Icons.Filled.INSTANCE), "Save", null, 0L, $composer, 48, 12);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    // A Composer and a Number are expected; anything else throws a ClassCastException.
    this.renderSaveButton((Composer)composer, ((Number)changed).intValue());
    return Unit.INSTANCE;
  }
}
