package M;

/** Camera library stand-in: image reader. */
public interface i0_2 {
  G.h0_2 acquireLatestImage();
}
