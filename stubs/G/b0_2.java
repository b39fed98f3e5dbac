package G;

/** Camera library stand-in: image info. */
public interface b0_2 {
  int d();
}
