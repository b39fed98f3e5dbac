package P2;

/** Engine stand-in: message reply. */
public interface c_2 {
  void d(Object reply);
}
