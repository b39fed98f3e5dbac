package R1;

/** Task library stand-in: task type. */
public interface j_2 {
}
