package loader

import android.content.Context
import androidx.loader.content.AsyncTaskLoader

/** A loader that builds its list off the main thread; subclasses say how the list is built. */
abstract class AsyncLoader(context: Context) : AsyncTaskLoader<Any>(context) {

    abstract fun buildItems(): List<*>

    override fun loadInBackground(): Any = buildItems()
}
