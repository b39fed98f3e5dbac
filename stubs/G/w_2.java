package G;

/** Camera library stand-in: a part it stops at shutdown. */
public interface w_2 {
  void f();
}
