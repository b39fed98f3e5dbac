package r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Camera library stand-in: fetch coroutine. */
public record B_2(F_2 presence, f0.i_2 completer, Object continuation) implements Function2<Object, Object, Object> {
  @Override
  public Object invoke(Object scope, Object continuation) {
    completer.complete(presence.data);
    return Unit.INSTANCE;
  }
}
