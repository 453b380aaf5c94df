/*
 * Adapts a Kotlin function to the lifecycle Observer interface by forwarding each value to it, so
 * two adapters around the same function compare equal.
 */
package com.server.auditor.ssh.client.fragments.trials

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal only to another Observer that is also a FunctionAdapter, with the comparison made on
     * their function delegates.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {

            getFunctionDelegate() == other.getFunctionDelegate()
        } else {

            false
        }

    /**
     * Hashes the delegate so that hashCode stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
