/*
 * Wraps another Function0 and casts its result to ViewModelStoreOwner; a non-owner result makes
 * invoke throw ClassCastException.
 */
package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 producer;

    public StoreOwnerProvider(Function0 callback) {
        super(0);
        this.producer = callback;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.producer.invoke();
    }
}
