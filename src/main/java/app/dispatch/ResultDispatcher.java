/*
 * Turns one Coil ImageResult into a call on a ResultView. A ResultHandler.Factory builds one
 * dispatcher per view and result pair, and handle() then checks the result's runtime type once and
 * passes its drawable to onSuccess or onError on the view. The dispatcher keeps no other state, so
 * calling handle() again repeats the same callback.
 */
package app.dispatch;

import kotlin.NoWhenBranchMatchedException;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

/**
 * Forwards a single ImageResult result to the view. Only the SuccessResult and ErrorResult subtypes are handled.
 */
public final class ResultDispatcher implements ResultHandler {

    private final ResultView view;
    private final ImageResult result;

    public ResultDispatcher(ResultView view, ImageResult result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public void handle() {
        ImageResult result = this.result;
        // Any ImageResult that is neither SuccessResult nor ErrorResult throws NoWhenBranchMatchedException.
        if (result instanceof SuccessResult) {
            view.onSuccess(((SuccessResult) result).getDrawable());
        } else if (result instanceof ErrorResult) {
            view.onError(((ErrorResult) result).getDrawable());
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Stateless factory: equals only checks the type, so any two instances compare equal, and
     * hashCode uses the class's hash so equal instances share one hash code.
     */
    public static final class ResultDispatcherFactory implements ResultHandler.Factory {
        @Override
        public ResultHandler create(ResultView view, ImageResult result) {
            return new ResultDispatcher(view, result);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ResultDispatcher.ResultDispatcherFactory;
        }

        @Override
        public int hashCode() {
            return ResultDispatcher.ResultDispatcherFactory.class.hashCode();
        }
    }
}
