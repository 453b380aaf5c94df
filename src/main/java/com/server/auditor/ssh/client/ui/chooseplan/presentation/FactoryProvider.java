/*
 * Chooses the ViewModelProvider.Factory for the screen's view model. It prefers the default
 * factory of the shared owner lazy when that owner implements HasDefaultViewModelProviderFactory
 * and returns a non-null factory. Otherwise it falls back to the fragment's own default factory.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {

   /**
    * Fallback source of the factory when the owner cannot supply one.
    */
   final Fragment fragment;
   final Lazy owner;

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner storeOwner = FragmentAppBridges.viewModels_lambda_1(this.owner);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      // In ProSuccessfullyDeactivatedScreen the owner is this same fragment, so both paths return
      // the fragment's default factory.
      return this.fragment.getDefaultViewModelProviderFactory();
   }

   public FactoryProvider(Fragment fragment, Lazy lazy) {
      super(0);
      this.fragment = fragment;
      this.owner = lazy;
   }
}
