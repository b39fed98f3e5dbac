package P2;

import O2.q_2;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Engine stand-in: method channel, with calls each way. */
public final class l_2 {
  public static final Map<String, l_2> channels = new ConcurrentHashMap<>();
  /** Calls towards Dart, for the Dart side. */
  public final List<m_2> sent = new CopyOnWriteArrayList<>();
  public n_2 handler;

  public l_2(String name) {
    channels.put(name, this);
  }

  public void invokeMethod(String method, Object arguments) {
    sent.add(new m_2(method, arguments));
  }

  /** The Dart side calls a method on the channel of that name. */
  public static q_2 call(String channel, String method, Object arguments) {
    q_2 reply = new q_2();
    channels.get(channel).handler.onMethodCall(new m_2(method, arguments), reply);
    return reply;
  }
}
