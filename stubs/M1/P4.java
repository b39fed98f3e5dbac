package M1;

import com.google.common.util.concurrent.ListenableFuture;

/** Futures library stand-in: callback-to-future adapter. */
public final class P4 {
  public static ListenableFuture a(f0.j_2 resolver) {
    f0.i_2 completer = new f0.i_2();
    resolver.i(completer);
    return completer;
  }
}
