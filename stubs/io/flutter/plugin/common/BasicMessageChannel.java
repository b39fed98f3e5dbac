package io.flutter.plugin.common;

/** Engine stand-in: message channel types. */
public final class BasicMessageChannel {
  public interface Reply<T> {
    void reply(T reply);
  }
}
