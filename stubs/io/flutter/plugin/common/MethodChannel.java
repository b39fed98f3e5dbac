package io.flutter.plugin.common;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Engine stand-in: method channel, with calls each way. */
public final class MethodChannel {
  public static final Map<String, MethodChannel> channels = new ConcurrentHashMap<>();
  /** Calls to Dart. */
  public final List<MethodCall> sent = new CopyOnWriteArrayList<>();
  public MethodCallHandler handler;

  public MethodChannel(String name) {
    channels.put(name, this);
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    this.handler = handler;
  }

  public void invokeMethod(String method, Object arguments) {
    // This stub only records the call, while a real MethodChannel sends it to Dart.
    sent.add(new MethodCall(method, arguments));
  }

  /** A call from the Dart side. */
  public static Reply call(String channel, String method, Object arguments) {
    Reply reply = new Reply();
    // A missing channel or handler throws NullPointerException here, while in Flutter the Dart
    // caller gets a missing-plugin error.
    channels.get(channel).handler.onMethodCall(new MethodCall(method, arguments), reply);
    return reply;
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
  }

  /** A reply, for the Dart side. */
  public static final class Reply extends CompletableFuture<Object> implements Result {
    /** Null on success; the error code, or "notImplemented". */
    public String code;
    public String message;

    @Override
    public void success(Object result) {
      complete(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
      code = errorCode;
      message = errorMessage;
      complete(errorDetails);
    }

    @Override
    public void notImplemented() {
      error("notImplemented", null, null);
    }
  }
}
