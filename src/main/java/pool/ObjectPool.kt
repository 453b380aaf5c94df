package pool

import androidx.core.util.Pools

/** The pool contract the app's pools implement: androidx's Pools.Pool over any instance. */
typealias ObjectPool = Pools.Pool<Any>
