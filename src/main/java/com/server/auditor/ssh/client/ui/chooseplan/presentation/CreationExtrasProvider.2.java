/*
 * Supplies CreationExtras for the screen's ViewModel lookup. It tries an optional producer first,
 * then the default extras of the owner resolved from ownerLazy, and finally
 * CreationExtras.Empty.c.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import bridges.FragmentAppBridges;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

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

    @Override
    public final Object invoke() {
        return a();
    }

    public final CreationExtras a() {
        Function0 producer = this.extrasProducer;
        // A null producer, or a producer that returns null, falls through to the owner-based
        // lookup. EndOfTrialTeamTrialStartedScreen passes a null producer.
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Resolving the owner forces ownerLazy. An owner that is not a
        // HasDefaultViewModelProviderFactory falls back to the empty extras below.
        ViewModelStoreOwner owner = FragmentAppBridges.viewModels_lambda_1(this.ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            return factoryOwner.getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.c;
    }
}
