/*
 * Supplies the ViewModelStore for the screen's view model by resolving the shared owner lazy and
 * reading that owner's store. Because the owner is the fragment itself, the view model lives in
 * the fragment's own store.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

   final Lazy owner;

   @Override
   public final ViewModelStore invoke() {
      // Resolving the owner here may be what initializes the lazy that the extras and factory
      // providers share.
      return FragmentAppBridges.viewModels_lambda_1(this.owner).getViewModelStore();
   }

   public ViewModelStoreProvider(Lazy lazy) {
      super(0);
      this.owner = lazy;
   }
}
