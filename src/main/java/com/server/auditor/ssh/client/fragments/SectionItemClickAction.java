/*
 * Binds an item index to a toggle callback, so that a click with no arguments can still report
 * which row was hit. invoke forwards to invokeWithIndex, which calls onItemToggle with the boxed
 * index.
 */
package com.server.auditor.ssh.client.fragments;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

final class SectionItemClickAction implements Function0 {
    final Function1 onItemToggle;
    final int index;

    SectionItemClickAction(Function1 onItemToggle, int index) {
        this.onItemToggle = onItemToggle;
        this.index = index;
    }

    @Override
    public Object invoke() {
        invokeWithIndex();
        return Unit.INSTANCE;
    }

    public final void invokeWithIndex() {
        onItemToggle.invoke(index);
    }
}
