package W;

/** Camera library stand-in: settable future. */
public final class k_2 {
  public f0.i_2 o;
}
