package R1;

/** Task library stand-in: success listener. */
public interface g_2 {
  void a(Object value);
}
