package com.server.auditor.ssh.client.ui.chooseplan.presentation;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.n1_2;
import androidx.lifecycle.o_2;

import du.Lazy;

import ru.a_2;

import su.u_2;

/**
 * An explicit extras producer wins if it returns non-null. Next come the owner's default extras.
 * Otherwise the empty extras are returned.
 */
public final class CreationExtrasProvider extends u_2 implements a_2 {
    final a_2 $extrasProducer;
    final Lazy $ownerProducer$delegate;

    public CreationExtrasProvider(a_2 extrasProducer, Lazy lazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$ownerProducer$delegate = lazy;
    }

    @Override // ru.a_2
    public final i5.a_2 a() {
        i5.a_2 extras;
        a_2 extrasProducer = this.$extrasProducer;
        if (extrasProducer != null && (extras = (i5.a_2) extrasProducer.a()) != null) {
            return extras;
        }
        n1_2 owner = t0_2.a(this.$ownerProducer$delegate);
        o_2 extrasOwner = owner instanceof o_2 ? (o_2) owner : null;
        // The fallback is used when the owner cannot supply default extras, for example when it is
        // not an o_2.
        return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : i5.a_2.b_2.c;
    }
}
