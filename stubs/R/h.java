package R;

/** Futures library stand-in: immediate futures. */
public final class h {
  public static final f0.i_2 X = new f0.i_2();

  static {
    X.complete(null);
  }
}
