package keychain;

import androidx.fragment.app.Fragment;

import base.Unit;

import functions.Function1;

import jvm.Lambda;

/**
 * Fragment update callback that does nothing; the fragment needs no configuration after it is
 * created.
 */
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
