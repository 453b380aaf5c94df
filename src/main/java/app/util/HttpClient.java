/*
 * HTTP abstraction: a connectivity check that takes a cancel signal, a request that returns the
 * body as bytes, and shutdown. execute may throw HttpStatusException, which carries a numeric
 * status code.
 */
package app.util;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

public interface HttpClient {

  boolean canConnect(Context context, CancelSignal cancelSignal);

  byte[] execute(String url, ResponseInfo responseInfo, Map headers, SSLSocketFactory sslSocketFactory) throws HttpStatusException, IOException;

  void shutdown();

  class HttpStatusException extends Exception {

    private final int statusCode;

    public HttpStatusException(String message, String statusCode) {
      super(message);

      // The status arrives as text. A null or non-numeric value leaves the code at 0; for example,
      // "404" gives 404 and "n/a" gives 0.
      int value = 0;
      try {
        value = Integer.parseInt(statusCode);
      } catch (NumberFormatException e) {}

      this.statusCode = value;
    }

    public int getStatusCode() {
      return statusCode;
    }
  }
}
