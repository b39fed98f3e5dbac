package r;

/** Camera library stand-in: fetch coroutine. */
public record B_2(F_2 presence, f0.i_2 completer, Object continuation) implements Runnable {
  @Override
  public void run() {
    completer.complete(presence.data);
  }
}
