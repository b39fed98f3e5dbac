package io.flutter.plugin.common;

import java.util.Map;

/** Engine stand-in: method call. */
public final class MethodCall {
  public final String method;
  public final Object arguments;

  public MethodCall(String method, Object arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  /**
   * Only Map arguments work here; Flutter also reads JSONObject ones.
   */
  public <T> T argument(String key) {
    return arguments == null ? null : (T) ((Map) arguments).get(key);
  }
}
