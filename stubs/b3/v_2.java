package b3;

import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin runtime stand-in: ordered map of pairs. */
public final class v_2 {
  public static Map<Object, Object> f(a3.f_2[] pairs) {
    Map<Object, Object> map = new LinkedHashMap<>();
    for (a3.f_2 pair : pairs) {
      map.put(pair.a(), pair.b());
    }
    return map;
  }
}
