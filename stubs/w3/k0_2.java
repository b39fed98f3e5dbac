package w3;

import java.util.concurrent.CompletableFuture;

/** Coroutine library stand-in: a job, which ends as this future completes. */
public final class k0_2 extends CompletableFuture<Object> {
  /** The handler gets the cause, null when the job completed. */
  public void w(n3.l_2 handler) {
    whenComplete((value, cause) -> handler.h(cause));
  }
}
