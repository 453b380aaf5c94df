/*
 * Closed event type holding one stateless case, CloseFlow, exposed as a shared singleton; the
 * private base constructor limits subclasses to the one nested here.
 */
package app.navigation.events;

public abstract class CloseFlowEvent {

    private CloseFlowEvent() {}

    public static final class CloseFlow extends CloseFlowEvent {
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Being an instance of this nested class is enough for equality; same-named cases in
            // other hierarchies are other classes and return false.
            if (!(other instanceof CloseFlowEvent.CloseFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1855352455;
        }

        @Override
        public String toString() {
            return "CloseFlow";
        }
    }
}
