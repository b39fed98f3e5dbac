package r;

/** Camera library stand-in: ring buffer owner. */
public final class S_2 {
  public final A1.c_2 c;

  public S_2(A1.c_2 ringBuffer) {
    c = ringBuffer;
  }
}
