package utils

import android.util.SparseArray

/** The values of this SparseArray in key order (a snapshot). */
fun <T> SparseArray<T>.toValueList(): List<T> = List(size()) { valueAt(it) }

/** The values of this SparseArray in key order, as a new list. */
fun <T> SparseArray<T>.toMutableList(): MutableList<T> = MutableList(size()) { valueAt(it) }
