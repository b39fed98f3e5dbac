package a3;

/** Kotlin runtime stand-in: pair. */
public record f_2(Object a, Object b) {
}
