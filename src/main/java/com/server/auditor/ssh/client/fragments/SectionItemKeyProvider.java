package com.server.auditor.ssh.client.fragments;

import java.util.List;

import ru.l_2;
import ru.p_2;

/**
 * Supplies stable lazy-list keys by passing both the index and the item at that index to the
 * selector.
 */
public final class SectionItemKeyProvider implements l_2 {
    final p_2 keySelector;
    final List items;

    public SectionItemKeyProvider(p_2 keySelector, List items) {
        this.keySelector = keySelector;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    public final Object getKey(int index) {
        return keySelector.invoke(
                Integer.valueOf(index),
                items.get(index)
        );
    }

    @Override
    public Object invoke(Object o) {
        return getKey(((Number) o).intValue());
    }
}
