package W;

/** Camera library stand-in: surface output. */
public final class m_2 {
  public f0.i_2 g0;
}
