package M;

/** Camera library stand-in: white-balance states. */
public enum t_2 {
  CONVERGED, SEARCHING
}
