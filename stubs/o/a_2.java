package o;

/** Camera library stand-in: function type. */
public interface a_2 {
  Object apply_2(Object input);
}
