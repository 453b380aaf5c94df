/*
 * Pairs a one-shot handle() action with a Factory that builds it from a view and an image result.
 */
package app.dispatch;

import coil.request.ImageResult;

public interface ResultHandler {

    void handle();

    interface Factory {

        ResultHandler create(ResultView view, ImageResult result);

        Singleton instance = Singleton.instance;
        /**
         * Interface fields are implicitly public static final, so this ResultDispatcher factory is
         * created once, when Factory is initialised, and then shared.
         */
        Factory factory = new ResultDispatcher.ResultDispatcherFactory();

        final class Singleton {
            static final Singleton instance = new Singleton();

            private Singleton() {
            }
        }
    }
}
