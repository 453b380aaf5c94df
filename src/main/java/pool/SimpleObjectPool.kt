/*
 * A bounded LIFO pool stores arbitrary objects in a fixed array, and count is the next free slot.
 * release pushes onto the top, and acquire pops the most recently released instance.
 */
package pool

import androidx.core.util.Pools

class SimpleObjectPool(maxSize: Int) : Pools.Pool<Any> {
    private val items: Array<Any?>
    private var count: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.items = arrayOfNulls(maxSize)
    }

    private fun contains(instance: Any): Boolean {
        val currentCount: Int = this.count

        for (next in 0 until currentCount) {
            if (this.items[next] === instance) {
                return true
            }
        }

        return false
    }

    override fun release(instance: Any): Boolean {
        // Duplicates are found by identity with a linear scan over the filled slots, so releasing
        // the same object twice throws.
        if (this.contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        } else {
            val currentCount: Int = this.count
            // A full pool rejects the instance. With maxSize 2, releasing a, b, c returns true,
            // true, false, and acquire then gives b.
            return if (currentCount < this.items.size) {
                this.items[currentCount] = instance
                this.count = currentCount + 1
                true
            } else {
                false
            }
        }
    }

    override fun acquire(): Any? {
        val currentCount: Int = this.count
        if (currentCount <= 0) {
            return null
        } else {
            val lastIndex = currentCount - 1
            val instance = this.items[lastIndex]
            // Clearing the slot drops the pool's reference to the instance it hands out.
            this.items[lastIndex] = null
            --this.count
            return instance
        }
    }
}
