package P2;

/** Engine stand-in: method-call result type. */
public interface o_2 {
}
