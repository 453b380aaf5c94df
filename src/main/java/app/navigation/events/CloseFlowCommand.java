/*
 * Closed command type with a single stateless case, the CloseFlow singleton; because the base
 * constructor is private, no subclass can exist outside this file.
 */
package app.navigation.events;

public abstract class CloseFlowCommand {

    private CloseFlowCommand() {}

    public static final class CloseFlow extends CloseFlowCommand {
        public static final CloseFlow INSTANCE = new CloseFlow();

        private CloseFlow() {
            super();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Equality depends only on class, since the case carries no data; CloseFlow classes in
            // the sibling hierarchies fail this instanceof test.
            if (!(other instanceof CloseFlowCommand.CloseFlow)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 1173429655;
        }

        @Override
        public String toString() {
            return "CloseFlow";
        }
    }
}
