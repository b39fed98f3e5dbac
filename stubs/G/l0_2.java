package G;

/** Camera library stand-in: image reader owner. */
public final class l0_2 {
  public final Object V = new Object();
  public int X;
  private final M.h0_2 next;

  public l0_2(M.h0_2 next) {
    this.next = next;
  }

  public void d(M.i0_2 reader) {
    next.c(reader);
  }
}
