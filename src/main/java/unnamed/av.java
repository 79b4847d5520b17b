package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Forwards every call to one static implementation that the static block chooses once per class
 * load by API level.
 */
public class av {

  private static ay b;

  private static final Object c;

  /**
   * Per-instance object that the selected implementation builds from this instance. a() returns
   * it.
   */
  final Object a = av.b.a(this);

  // picks the implementation for the running API level
  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      b = new az();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      b = new aw();
    } else {
      b = new bb();
    }
    // c is shared by all instances. Every forwarded call passes it as the first argument, not the
    // per-instance field.
    c = b.a();
  }

  Object a() {
    return a;
  }

  public void a(View host, int eventType) {
    b.a(c, host, eventType);
  }

  public void a(View host, AccessibilityEvent event) {
    b.d(c, host, event);
  }

  public boolean b(View host, AccessibilityEvent event) {
    return b.a(c, host, event);
  }

  public void c(View host, AccessibilityEvent event) {
    b.c(c, host, event);
  }

  public void d(View host, AccessibilityEvent event) {
    b.b(c, host, event);
  }

  public void a(View host, dy info) {
    b.a(c, host, info);
  }

  public boolean a(ViewGroup host, View child, AccessibilityEvent event) {
    return b.a(c, host, child, event);
  }

  public ef a(View host) {
    return b.a(c, host);
  }

  public boolean a(View host, int action, Bundle args) {
    return b.a(c, host, action, args);
  }
}
