package e2;

/** JSON library stand-in: object constructor. */
public interface o_2 {
  Object e();
}
