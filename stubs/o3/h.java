package o3;

import java.util.Objects;

/** Kotlin runtime stand-in: null checks. */
public final class h {
  public static void e(String name, Object value) {
    Objects.requireNonNull(value, name);
  }

  public static void d(String name, Object value) {
    Objects.requireNonNull(value, name);
  }

  public static void b(Object value) {
    Objects.requireNonNull(value);
  }
}
