package io.flutter.embedding.engine.systemchannels;

/** Engine stand-in: key-event channel types. */
public final class KeyEventChannel {
  public interface EventResponseHandler {
    void onFrameworkResponse(boolean isEventHandled);
  }
}
