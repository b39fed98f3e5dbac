package R1;

/** Task library stand-in: executors. */
public final class l_2 {
  public static final Q.f_2 a = new Q.f_2();
}
