/*
 * Read access to response headers, plus a setter that takes an int value.
 */
package app.util;

import java.util.Map;

public interface ResponseInfo {

  Map getHeaders();

  void setHeader(String key, int value);
}
