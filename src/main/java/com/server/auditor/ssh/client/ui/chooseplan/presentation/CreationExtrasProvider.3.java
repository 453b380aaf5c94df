/*
 * Produces the CreationExtras used when the screen's view model is created. A non-null result from
 * the explicit producer wins. Otherwise the shared owner lazy is resolved, and that owner's
 * default extras are used if it implements HasDefaultViewModelProviderFactory.
 * CreationExtras.Empty is the last resort.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

   /**
    * Optional producer. ProSuccessfullyDeactivatedScreen passes null, so in that use the extras
    * always come from the owner path.
    */
   final Function0 extrasProducer;
   final Lazy owner;

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      if (producer != null) {
         CreationExtras extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }
      // Resolving this lazy here may be what first initializes the owner shared with the store and
      // factory providers.
      ViewModelStoreOwner storeOwner = FragmentAppBridges.viewModels_lambda_1(this.owner);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         return factoryOwner.getDefaultViewModelCreationExtras();
      }

      // Reached only when the owner has no default factory, so the view model gets no extras.
      return CreationExtras.Empty.INSTANCE;
   }

   public CreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.owner = lazy;
   }
}
