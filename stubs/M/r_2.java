package M;

/** Camera library stand-in: exposure states. */
public enum r_2 {
  CONVERGED, SEARCHING
}
