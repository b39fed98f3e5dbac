package M;

/** Camera library stand-in: camera control. */
public final class b_2 implements B_2 {
  public float zoomRatio = 1f;

  public void setZoomRatio(float ratio) {
    zoomRatio = ratio;
  }
}
