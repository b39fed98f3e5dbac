package f0;

/** Futures library stand-in: resolver. */
public interface j_2 {
  Object i(i_2 completer);
}
