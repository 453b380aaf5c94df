/*
 * Defines one-off screen events as subclasses of an abstract base: one asks for the authentication
 * flow to open, the other asks for the screen to close. Both are stateless singletons that are
 * compared by type, with fixed hash constants.
 */
package app.vault.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScreenEvent {

    /**
     * The only non-private constructor. It ignores its marker, so the nested subclasses reach the
     * private constructor by passing null.
     */
    public ScreenEvent(DefaultConstructorMarker marker) {
        this();
    }

    private ScreenEvent() {
    }

    public static final class OpenAuthenticationFlow extends ScreenEvent {
        public static final ScreenEvent.OpenAuthenticationFlow INSTANCE = new ScreenEvent.OpenAuthenticationFlow();

        private OpenAuthenticationFlow() {
            super(null);
        }

        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            return obj instanceof ScreenEvent.OpenAuthenticationFlow ? true : false;
        }

        public int hashCode() {
            return 1381968070;
        }

        public String toString() {
            return "OpenAuthenticationFlow";
        }
    }


    public static final class CloseScreen extends ScreenEvent {
        public static final ScreenEvent.CloseScreen INSTANCE = new ScreenEvent.CloseScreen();

        private CloseScreen() {
            super(null);
        }

        public boolean equals(Object obj) {
            if(this == obj)
                return true;
            return obj instanceof ScreenEvent.CloseScreen ? true : false;
        }

        public int hashCode() {
            return 666753326;
        }

        public String toString() {
            return "CloseScreen";
        }
    }

}
