/*
 * Picks the CreationExtras used when the screen's view model is first created. It shares one owner
 * lazy with the store provider, so extras and store come from the same owner. The javadoc below
 * gives the fallback order. The screen builds this with a null extras producer, so on that path
 * the owner's defaults or the fixed fallback apply.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Order: a non-null result from the extras producer wins first. Next come the owner's default
     * extras when it implements HasDefaultViewModelProviderFactory, then androidx.lifecycle.viewmodel.CreationExtras.b_2.c.
     */
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        androidx.lifecycle.viewmodel.CreationExtras creationExtras;
        Function0 producer = this.extrasProducer;
        if (producer != null && (creationExtras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke()) != null) {
            return creationExtras;
        }
        // Reading ownerLazy here resolves the owner if nothing has yet, which runs the owner
        // producer once.
        ViewModelStoreOwner owner = FragmentAppBridges.viewModels_lambda_1(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.b_2.c;
    }
}
