package M;

/** Camera library stand-in: camera. */
public interface E_2 {
  U1.a_2 release();
}
