/*
 * Derives a key for a list position by passing the position and the item stored there to
 * keySelector. invoke unboxes the position and delegates to getKey. A position outside items fails
 * in List.get before keySelector runs.
 */
package com.server.auditor.ssh.client.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionItemKeyProvider implements Function1 {
    final Function2 keySelector;
    final List items;

    public SectionItemKeyProvider(Function2 keySelector, List items) {
        this.keySelector = keySelector;
        this.items = items;
    }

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
