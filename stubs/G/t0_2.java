package G;

import android.view.OrientationEventListener;
import java.util.ArrayList;
import java.util.List;

/** Camera library stand-in: display-orientation listener. */
public final class t0_2 {
  public final Object a = new Object();
  public OrientationEventListener b;
  public final List<Object> c = new ArrayList<>();
  public int d;
}
