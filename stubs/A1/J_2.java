package A1;

/** Engine stand-in: key-event callback. */
public interface J_2 {
  void d(boolean handled);
}
