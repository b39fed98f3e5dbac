package o3;

/** Kotlin runtime stand-in: object reference. */
public final class p {
  public Object V;
}
