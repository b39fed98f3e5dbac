package S;

/** Camera library stand-in: image info with a capture result. */
public final class b_2 implements G.b0_2 {
  public final M.v_2 a;

  public b_2(M.v_2 captureResult) {
    a = captureResult;
  }

  @Override
  public int d() {
    return 0;
  }
}
