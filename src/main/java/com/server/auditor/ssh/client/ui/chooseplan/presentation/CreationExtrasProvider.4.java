/*
 * Supplies the CreationExtras for the screen's view model. An explicit producer wins when it
 * returns non-null; otherwise the extras come from the view model store owner held in the shared
 * lazy. ProTrialExtensionRequestScreen passes null as the producer, so in that use the owner path
 * always runs.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 $extrasProducer;
    final Lazy $ownerProducer$delegate;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$ownerProducer$delegate = lazy;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return a();
    }

    public final androidx.lifecycle.viewmodel.CreationExtras a() {
        androidx.lifecycle.viewmodel.CreationExtras extras;
        Function0 extrasProducer = this.$extrasProducer;
        // A producer that exists but returns null falls through to the owner path, so this method
        // does not return null from the producer.
        if (extrasProducer != null && (extras = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke()) != null) {
            return extras;
        }
        // Uses the same owner lazy as the store and factory providers, so all three read one
        // owner.
        ViewModelStoreOwner owner = FragmentAppBridges.viewModels_lambda_1(this.$ownerProducer$delegate);
        HasDefaultViewModelProviderFactory extrasOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // The fallback is used when the owner cannot supply default extras, for example when it is
        // not an HasDefaultViewModelProviderFactory.
        return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.b_2.c;
    }
}
