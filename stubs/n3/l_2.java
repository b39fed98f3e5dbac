package n3;

/** Kotlin runtime stand-in: one-argument function. */
public interface l_2 {
  Object h(Object value);
}
