package P2;

import java.util.Map;

/** Engine stand-in: method call. */
public final class m_2 {
  public final String a;
  public final Object arguments;

  public m_2(String method, Object arguments) {
    a = method;
    this.arguments = arguments;
  }

  public Object a(String key) {
    return arguments == null ? null : ((Map) arguments).get(key);
  }
}
