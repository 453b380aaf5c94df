/*
 * Supplies the onUpdate callback that AndroidFragment receives for
 * ExecuteSnippetConnectionsFragment; the shared INSTANCE accepts each fragment, does nothing with
 * it and returns Unit.
 */
package snippets;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Fragment update callback that leaves the fragment unchanged.
public final class NoOpFragmentConsumer extends Lambda implements Function1 {
    public static final NoOpFragmentConsumer INSTANCE = new NoOpFragmentConsumer();

    public NoOpFragmentConsumer() {
        super(1);
    }

    public final void consume(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        consume((Fragment) o);
        return Unit.INSTANCE;
    }
}
