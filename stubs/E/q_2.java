package E;

/** Camera library stand-in: ring-buffer remove callback. */
public final class q_2 {
}
