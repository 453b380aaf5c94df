package com.server.auditor.ssh.client.fragments;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Content-type lookup for section items that always reports no type.
 */
public final class SectionItemTypeProvider implements Function1 {
    final List items;

    // Section items have no content type; the lookup only validates the index.
    public final Object getItemType(int index) {
        // Accessing the item makes an out-of-range index throw instead of silently returning null.
        items.get(index);
        return null;
    }

    @Override
    public Object invoke(Object arg1) {
        return getItemType(((Number) arg1).intValue());
    }

    public SectionItemTypeProvider(List items) {
        this.items = items;
    }
}
