/*
 * Adapts a per-item content-type function to the index-based form the lazy grid calls. invoke
 * unboxes the index, fetches that element of items and applies contentTypeFn to it.
 */
package ui.compose.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeFunction implements Function1 {
    final Function1 contentTypeFn;
    final List items;

    public ItemContentTypeFunction(Function1 contentTypeFn, List items) {
        this.contentTypeFn = contentTypeFn;
        this.items = items;
    }

    public final Object itemContentTypeAt(int it) {
        return this.contentTypeFn.invoke(this.items.get(it));
    }

    @Override
    public Object invoke(Object p1) {
        return itemContentTypeAt(((Number) p1).intValue());
    }
}
