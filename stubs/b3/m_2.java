package b3;

import java.util.Collection;

/** Kotlin runtime stand-in: collection-size guess. */
public final class m_2 {
  public static int g(Iterable<?> iterable) {
    return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
  }
}
