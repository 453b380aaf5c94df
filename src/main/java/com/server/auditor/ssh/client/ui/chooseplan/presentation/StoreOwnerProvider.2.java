package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.n1_2;

import ru.a_2;

import su.u_2;

/**
 * Wraps the owner producer so that the lazy owner can be cast to a store owner.
 */
public final class StoreOwnerProvider extends u_2 implements a_2 {
    final a_2 $ownerProducer;

    public StoreOwnerProvider(a_2 ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override // ru.a_2
    public final n1_2 a() {
        return (n1_2) this.$ownerProducer.a();
    }
}
