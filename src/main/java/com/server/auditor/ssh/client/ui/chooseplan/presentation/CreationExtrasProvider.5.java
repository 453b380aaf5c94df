package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import du.Lazy;

import ru.Function0;

import su.Lambda;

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
     * extras when it implements HasDefaultViewModelProviderFactory, then i5.a_2.b_2.c.
     */
    @Override
    public final i5.a_2 invoke() {
        i5.a_2 creationExtras;
        Function0 producer = this.extrasProducer;
        // The screen passes a null producer, so there it always falls through to the owner branch.
        if (producer != null && (creationExtras = (i5.a_2) producer.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        return hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : i5.a_2.b_2.c;
    }
}
