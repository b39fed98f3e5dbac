package h2;

import com.google.gson.internal.reflect.ReflectionHelper;
import java.lang.reflect.Constructor;

/** JSON library stand-in: reflection helper, handing on to Gson's. */
public final class c_2 {
  public static final M1.V4 a = new M1.V4();

  public static String b(Constructor<?> constructor) {
    return ReflectionHelper.constructorToString(constructor);
  }
}
