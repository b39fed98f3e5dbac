package R1;

/** Task library stand-in: failure listener. */
public interface f_2 {
  void onFailure(Exception e);
}
