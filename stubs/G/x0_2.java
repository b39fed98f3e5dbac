package G;

/** Camera library stand-in: frame handed to the analyzer. */
public final class x0_2 {
  public final h0_2 W;
  public final b0_2 Z;

  public x0_2(h0_2 image) {
    W = image;
    Z = image.e();
  }

  public void close() {
    W.close();
  }
}
