package n3;

/** Kotlin runtime stand-in: two-argument function. */
public interface p_2 {
  Object g(Object first, Object second);
}
