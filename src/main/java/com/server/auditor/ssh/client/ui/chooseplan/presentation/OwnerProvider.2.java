/*
 * Turns the fragment supplier into a ViewModelStoreOwner supplier for the owner lazy of the
 * screen's view model.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {

   final Function0 fragmentProvider;

   @Override
   public final ViewModelStoreOwner invoke() {
      // The cast throws ClassCastException if the supplier returns something that is not a
      // ViewModelStoreOwner; a Fragment always qualifies.
      return (ViewModelStoreOwner) this.fragmentProvider.invoke();
   }

   public OwnerProvider(Function0 fragmentProvider) {
      super(0);
      this.fragmentProvider = fragmentProvider;
   }
}
