/*
 * Removes the key-exchange names held in UNSTABLE_KEX_METHODS from a kex method array and returns
 * the remaining names as a new array.
 */
package com.valmenex.termius.libtermius.wrappers.options;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FilterKexMethodsKt {

    /**
     * Unstable kex key-exchange methods.
     */
    private static final List<String> UNSTABLE_KEX_METHODS = CollectionsKt.listOf(
            "mlkem512-sha256",
            "mlkem768-sha256",
            "mlkem1024-sha384"
    );

    /**
     * Built-in filter for kex methods. Filter [UNSTABLE_KEX_METHODS].
     */
    public static final String[] filterUnstableKexMethods(String[] kexMethods) {
        // Kept names stay in input order and keep their duplicates; for example [a,
        // mlkem768-sha256, a] yields [a, a], and an empty input yields an empty array.
        Collection result = new ArrayList();

        for (String kexMethod : kexMethods) {
            if (!getUNSTABLE_KEX_METHODS().contains(kexMethod)) {
                result.add(kexMethod);
            }
        }

        return (String[]) result.toArray(new String[0]);
    }

    public static final List<String> getUNSTABLE_KEX_METHODS() {
        return UNSTABLE_KEX_METHODS;
    }
}
