/*
 * A function object that passes a cancellation cause, possibly null, to its callback.
 */
package pointer.icon

internal class CancelHandler(private val onCancel: (Throwable?) -> Unit) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        onCancel.invoke(cause)
    }

}
