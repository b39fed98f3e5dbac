package M;

import com.google.common.util.concurrent.ListenableFuture;

/** Camera library stand-in: camera. */
public interface E_2 {
  ListenableFuture release();
}
