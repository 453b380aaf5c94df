/*
 * Adapts a per-item key function to the grid's index-based lookup. invoke unboxes the index, and
 * keyAt applies the function to the list entry there, so the key follows the item rather than its
 * position.
 */
package ui.compose.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyFunction implements Function1 {
    final Function1 keyFunction;
    final List items;

    public ItemKeyFunction(Function1 function1, List list) {
        this.keyFunction = function1;
        this.items = list;
    }

    public final Object keyAt(int index) {
        return this.keyFunction.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return keyAt(((Number) obj).intValue());
    }
}
