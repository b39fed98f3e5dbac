package M;

/** Camera library stand-in: focus states. */
public enum s_2 {
  LOCKED_FOCUSED, PASSIVE_FOCUSED, SCANNING
}
