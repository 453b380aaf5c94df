/*
 * Runs SQL and blocks against the object returned by delegate.a(). c prepares a statement through
 * delegate.x2 and closes it after the block. b wraps a block between an opening call picked by
 * transactionType and w0(). The block receives a TransactionContext whose c and d forward to this
 * wrapper.
 */
package room

import androidx.room.w0_2
import androidx.room.x0_2
import m7.m_2
import u7.b_2

/**
 * Runs statements and transactions on the database wrapped by [delegate].
 */
internal class TransactionWrapper(
    private val delegate: DatabaseDelegate,
) : x0_2,
    m_2 {
    private var transaction: x0_2.a_2? = null

    override suspend fun a(): Boolean =
        delegate.a().k2()

    override suspend fun <R> b(
        transactionType: x0_2.a_2,
        block: suspend w0_2.() -> R,
    ): R =
        delegate.a().run {
            // transaction is set only if k2() returns false before the opening call, and it is
            // cleared under the same check after w0().
            if (!k2()) {
                transaction = transactionType
            }
            when (transactionType) {
                x0_2.a_2.DEFERRED -> u1()
                x0_2.a_2.IMMEDIATE -> l0()
                x0_2.a_2.EXCLUSIVE -> D()
            }
            // i0() runs only when the block returns normally. w0() runs on every exit, and any
            // exception still propagates.
            try {
                val value = block.invoke(TransactionContext())
                i0()
                value
            } finally {
                w0()
                if (!k2()) {
                    transaction = null
                }
            }
        }

    override suspend fun <R> c(
        sql: String,
        block: (PreparedStatement) -> R,
    ): R =
        delegate
            .x2(sql)
            .use { block(it) }

    override fun d(): b_2 = delegate

    private inner class TransactionContext :
        w0_2,
        m_2 {
        override suspend fun <R> c(
            sql: String,
            block: (PreparedStatement) -> R,
        ): R = this@TransactionWrapper.c(sql, block)

        override fun d(): b_2 = this@TransactionWrapper.d()
    }
}
