package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;

import du.n_2;

import ru.a_2;

import su.u_2;

/**
 * Resolves creation extras in order. Non-null extras from the given producer come first. Next come
 * the owner's default extras, when the owner provides defaults. Otherwise an empty set is
 * returned.
 */
public final class CreationExtrasProvider extends u_2 implements a_2 {
    final a_2 extrasProducer;
    final n_2 owner;

    public CreationExtrasProvider(a_2 extrasProducer, n_2 owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final i5.a_2 a() {
        // This screen passes a null producer, so the owner's defaults are always the ones used.
        a_2 producer = this.extrasProducer;
        if (producer != null) {
            i5.a_2 extras = (i5.a_2) producer.a();
            if (extras != null) {
                return extras;
            }
        }
        n1_2 storeOwner = t0_2.a(this.owner);
        o_2 defaultArgsOwner;
        if (storeOwner instanceof o_2) {
            defaultArgsOwner = (o_2) storeOwner;
        } else {
            defaultArgsOwner = null;
        }
        if (defaultArgsOwner != null) {
            return defaultArgsOwner.getDefaultViewModelCreationExtras();
        }
        // The fallback covers an owner without default extras, so the factory still receives a
        // non-null value.
        return i5.a_2.b_2.c;
    }
}
