package M;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Camera library stand-in: camera repository. */
public final class O_2 {
  public final Object a = new Object();
  public final Map<String, E_2> b = new LinkedHashMap<>();
  public final Set<E_2> c = new HashSet<>();
  public ListenableFuture d;
  public f0.i_2 e;
}
