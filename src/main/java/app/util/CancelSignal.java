/*
 * Cancellation flag that HttpClient.canConnect receives for polling.
 */
package app.util;

public interface CancelSignal {

  boolean isCancelled();
}
