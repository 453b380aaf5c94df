package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.lifecycle.n1_2;

import ru.a_2;

import su.u_2;

/**
 * Casts whatever the wrapped producer returns to the store-owner type. A producer of another type
 * fails with a ClassCastException.
 */
public final class OwnerProvider extends u_2 implements a_2 {
    final a_2 ownerProducer;

    public OwnerProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final n1_2 a() {
        return (n1_2) this.ownerProducer.a();
    }
}
