package R;

import com.google.common.util.concurrent.ListenableFuture;

/** Futures library stand-in: async function. */
public interface a_2 {
  ListenableFuture apply(Object input);
}
