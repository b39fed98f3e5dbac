package R;

/** Futures library stand-in: async function. */
public interface a_2 {
  U1.a_2 apply(Object input);
}
