package R1;

import java.util.concurrent.Executor;

/** Task library stand-in: a done task; listeners run in order. */
public record o_2(Object result, Exception failure) implements j_2 {
  public void d(Executor executor, g_2 listener) {
    a(executor, () -> {
      if (failure == null) listener.a(result);
    });
  }

  public void c(Executor executor, f_2 listener) {
    a(executor, () -> {
      if (failure != null) listener.onFailure(failure);
    });
  }

  public void b(Executor executor, e listener) {
    a(executor, () -> listener.onComplete(this));
  }

  public void a(Executor executor, Runnable listener) {
    executor.execute(listener);
  }
}
