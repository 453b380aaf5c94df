/*
 * Declares a final JsonValueConverter subclass with no members of its own, only a constant $stable
 * field and a Companion whose public marker constructor delegates to its private constructor.
 */
package editor;

import com.server.auditor.ssh.client.fragments.editors.base.JsonValueConverter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditorDefaults extends JsonValueConverter {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;

    static {
        $stable = 8;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
