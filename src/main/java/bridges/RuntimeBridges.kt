@file:JvmName("RuntimeBridges")

package bridges

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Updater

// Bridges for androidx.compose.runtime: functions whose JVM names hold '-' (value classes'
// members), callable from the decompiled Java.

/** Updater.set-impl: the Updater is the composer it wraps. */
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}

/** Updater.constructor-impl: an Updater is the composer it wraps. */
fun Updater_constructor(composer: Composer): Composer = composer

/** SnapshotStateKt.mutableStateOf$default (synthetic, hidden from javac): mask bit 2 takes the structural policy. */
fun <T> `mutableStateOf$default`(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
    mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy)
