/*
 * Adapts a per-item content-type function to the grid's index-based lookup. invoke unboxes the
 * index, and contentTypeAt applies the function to the list entry at that index.
 */
package ui.compose.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemContentTypeFunction implements Function1 {
    final Function1 contentTypeFunction;
    final List items;

    public ItemContentTypeFunction(Function1 function1, List list) {
        this.contentTypeFunction = function1;
        this.items = list;
    }

    public final Object contentTypeAt(int index) {
        // List.get throws if the index lies outside the list.
        return this.contentTypeFunction.invoke(this.items.get(index));
    }

    @Override
    public Object invoke(Object obj) {
        return contentTypeAt(((Number) obj).intValue());
    }
}
