package a3;

import java.util.function.Supplier;

/** Kotlin runtime stand-in: lazy value. */
public final class g_2 {
  private Supplier<Object> initializer;
  private Object value;

  public g_2(Supplier<Object> initializer) {
    this.initializer = initializer;
  }

  /** Whether the value was made yet. */
  public synchronized boolean a() {
    return initializer == null;
  }

  public synchronized Object getValue() {
    if (initializer != null) {
      value = initializer.get();
      initializer = null;
    }
    return value;
  }
}
