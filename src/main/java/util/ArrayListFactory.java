/*
 * Returns a new, empty, mutable ArrayList on each call, typed by the caller.
 */
package util;

import java.util.ArrayList;

public abstract class ArrayListFactory {
    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }
}
