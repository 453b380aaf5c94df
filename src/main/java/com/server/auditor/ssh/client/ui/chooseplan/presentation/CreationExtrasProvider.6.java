/*
 * Builds the CreationExtras used when the view model is created. A caller-supplied producer wins
 * if it returns non-null extras. Otherwise the default extras of the shared owner are used, and
 * failing that a fallback constant. ProcessingPurchaseScreen passes null as the producer, so only
 * the owner-based paths run there. The owner Lazy is the same instance ViewModelStoreProvider
 * reads, so the store and the extras come from one owner.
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
    final Function0 extrasProducer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return a();
    }

    public final androidx.lifecycle.viewmodel.CreationExtras a() {
        Function0 producer = this.extrasProducer;
        // A null producer and a producer returning null both fall through to the owner-derived
        // defaults.
        if (producer != null) {
            androidx.lifecycle.viewmodel.CreationExtras extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the shared Lazy here resolves the owner if nothing has resolved it yet; later
        // reads reuse the same owner.
        ViewModelStoreOwner storeOwner = FragmentAppBridges.viewModels_lambda_1(this.owner);
        HasDefaultViewModelProviderFactory defaultArgsOwner;
        // Only owners implementing HasDefaultViewModelProviderFactory expose default extras; any
        // other owner gets the fallback constant below.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            defaultArgsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultArgsOwner = null;
        }
        if (defaultArgsOwner != null) {
            return defaultArgsOwner.getDefaultViewModelCreationExtras();
        }
        return androidx.lifecycle.viewmodel.CreationExtras.b_2.c;
    }
}
