package app.dispatch;

import du.NoWhenBranchMatchedException;

import h9.e_2;
import h9.h_2;
import h9.o_2;

/**
 * Forwards a single h_2 result to the view. Only the o_2 and e_2 subtypes are handled.
 */
public final class ResultDispatcher implements ResultHandler {

    private final ResultView view;
    private final h_2 result;

    public ResultDispatcher(ResultView view, h_2 result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public void handle() {
        h_2 result = this.result;
        // Any h_2 that is neither o_2 nor e_2 throws NoWhenBranchMatchedException.
        if (result instanceof o_2) {
            view.a(((o_2) result).c());
        } else if (result instanceof e_2) {
            view.c(((e_2) result).b());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public static final class ResultDispatcherFactory implements ResultHandler.Factory {
        @Override
        public ResultHandler create(ResultView view, h_2 result) {
            return new ResultDispatcher(view, result);
        }

        /**
         * The factory has no state, so any two instances are equal.
         */
        @Override
        public boolean equals(Object other) {
            return other instanceof ResultDispatcher.ResultDispatcherFactory;
        }

        @Override
        public int hashCode() {
            // The hash is tied to the class, so it stays consistent with equals.
            return ResultDispatcher.ResultDispatcherFactory.class.hashCode();
        }
    }
}
