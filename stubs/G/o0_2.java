package G;

/** Camera library stand-in: preview surface provider. */
public interface o0_2 {
  void b(E0_2 request);
}
