package e2;

import com.google.gson.internal.UnsafeAllocator;

/** JSON library stand-in: allocator, handing on to Gson's. */
public final class w_2 {
  public static final w_2 a = new w_2();

  public Object a(Class<?> type) throws Exception {
    return UnsafeAllocator.INSTANCE.newInstance(type);
  }
}
