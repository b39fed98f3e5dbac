package M1;

/** JSON library stand-in: reflection access helper. */
public final class V4 {
}
