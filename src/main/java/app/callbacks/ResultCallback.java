package app.callbacks;

/** Kind 5, the one used: replies success to a method call. */
public record ResultCallback(int kind, Object target) implements Runnable {
  @Override
  public void run() {
    ((O2.q_2) target).a(null);
  }
}
