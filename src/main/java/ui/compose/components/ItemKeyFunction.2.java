/*
 * Turns a per-item key function into an index-based one. The boxed index selects an element of
 * items, and keyFn returns that element's key.
 */
package ui.compose.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyFunction implements Function1 {
    final Function1 keyFn;
    final List items;

    public ItemKeyFunction(Function1 keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object itemKeyAt(int it) {
        return this.keyFn.invoke(this.items.get(it));
    }

    @Override
    public Object invoke(Object p1) {
        return itemKeyAt(((Number) p1).intValue());
    }
}
