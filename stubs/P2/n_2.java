package P2;

/** Engine stand-in: method-call handler. */
public interface n_2 {
  void onMethodCall(m_2 call, o_2 result);
}
