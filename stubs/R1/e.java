package R1;

/** Task library stand-in: completion listener. */
public interface e {
  void onComplete(j_2 task);
}
