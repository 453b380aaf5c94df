/*
 * Builds the biometric key editor's composable title and save-icon wrappers once, when the class
 * loads, and hands out the same objects from the getters. Each wrapper's key equals the trace key
 * used by the class it wraps.
 */
package keychain;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class BiometricKeyEditorSingletons {
   public static final BiometricKeyEditorSingletons instance =
           new BiometricKeyEditorSingletons();
   /**
    * The false argument makes this an untracked wrapper around a renderer that reads no
    * parameters, so one static instance can serve every caller.
    */
   private static Function2 editTitle = ComposableLambdaKt.composableLambdaInstance(124580652, false, BiometricKeyEditorTitle.instance);
   private static Function2 saveButton = ComposableLambdaKt.composableLambdaInstance(-1506578031, false, BiometricKeyEditorSaveButton.instance);

   public final Function2 getSaveButton() {
      return saveButton;
   }

   public final Function2 getEditTitle() {
      return editTitle;
   }
}
