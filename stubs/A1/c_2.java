package A1;

import java.util.ArrayDeque;

/** Camera library stand-in: frame ring buffer. */
public final class c_2 {
  public final ArrayDeque<Object> W = new ArrayDeque<>();
  public final Object X = new Object();
  public E.q_2 Y;

  public Object z() {
    return W.removeLast();
  }
}
