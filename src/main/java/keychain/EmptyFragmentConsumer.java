/*
 * Provides one shared do-nothing callback: invoke casts its argument to Fragment, calls the empty
 * onUpdate and returns Unit. The screen passes INSTANCE where AndroidFragment takes an update
 * callback.
 */
package keychain;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class EmptyFragmentConsumer extends Lambda implements Function1 {
   public static final EmptyFragmentConsumer INSTANCE = new EmptyFragmentConsumer();

   public EmptyFragmentConsumer() {
      super(1);
   }

   public final void onUpdate(Fragment fragment) {
   }

   @Override
   public Object invoke(Object o) {
      onUpdate((Fragment) o);
      return Unit.INSTANCE;
   }
}
