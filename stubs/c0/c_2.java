package c0;

import java.util.function.Consumer;

/** Camera library stand-in: function of a consumer. */
public record c_2(Consumer<Object> consumer) {
  public Object apply(Object value) {
    consumer.accept(value);
    return null;
  }
}
