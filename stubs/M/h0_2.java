package M;

/** Camera library stand-in: image-available listener. */
public interface h0_2 {
  void c(i0_2 reader);
}
