/*
 * A Function0 that evaluates the wrapped producer and casts its result to ViewModelStoreOwner. A
 * result of any other type fails with ClassCastException.
 */
package com.server.auditor.ssh.client.fragments;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    final Function0 owner;

    public OwnerProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) owner.invoke();
    }
}
