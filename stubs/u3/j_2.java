package u3;

/** Kotlin runtime stand-in: blank-text check. */
public final class j_2 {
  public static boolean g(CharSequence text) {
    return text.toString().isBlank();
  }
}
