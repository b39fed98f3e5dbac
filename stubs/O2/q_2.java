package O2;

import java.util.concurrent.CompletableFuture;

/** Engine stand-in: reply to a method call, kept for the Dart side. */
public final class q_2 extends CompletableFuture<Object> implements P2.o_2 {
  /** Null on success; the error code, or "notImplemented". */
  public String code;
  public String message;

  public void a(Object value) {
    complete(value);
  }

  public void c(String code, String message, Object details) {
    this.code = code;
    this.message = message;
    complete(details);
  }

  public void b() {
    c("notImplemented", null, null);
  }
}
