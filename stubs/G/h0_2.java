package G;

import android.media.Image;
import java.util.concurrent.atomic.AtomicInteger;

/** Camera library stand-in: image proxy, counting its closes. */
public record h0_2(b0_2 e, Image p, AtomicInteger closes) {
  public void close() {
    closes.incrementAndGet();
  }
}
