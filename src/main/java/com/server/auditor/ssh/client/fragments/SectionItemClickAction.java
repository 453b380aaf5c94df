package com.server.auditor.ssh.client.fragments;

import du.m0_2;

import ru.a_2;
import ru.l_2;

/**
 * Click callback for a single row that forwards its captured index to the toggle handler.
 */
final class SectionItemClickAction implements a_2 {
    final l_2 onItemToggle;
    final int index;

    SectionItemClickAction(l_2 onItemToggle, int index) {
        this.onItemToggle = onItemToggle;
        this.index = index;
    }

    @Override
    public Object a() {
        invokeWithIndex();
        return m0_2.a;
    }

    public final void invokeWithIndex() {
        onItemToggle.invoke(index);
    }
}
