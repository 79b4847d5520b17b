/*
 * Forwards accessibility callbacks for views to one implementation object chosen once by API
 * level: a Jelly Bean one at API 16 and up, an Ice Cream Sandwich one at 14 and 15, and a no-op
 * one below that. The static block picks the implementation b and asks it for the object c. Every
 * forwarding method passes c, the host view and its own arguments straight to b. Each instance
 * also gets its own object a from b.wrapDelegate(this) when it is built, and a() returns it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

public class AccessibilityDelegateCompat {

  private static AccessibilityDelegateImpl b;

  private static final Object c;

  /**
   * The static block has already set b before any instance exists, so this initializer never sees
   * it null.
   */
  final Object a = AccessibilityDelegateCompat.b.wrapDelegate(this);

  // picks the implementation for the running API level
  static {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      b = new AccessibilityDelegateJellyBeanImpl();
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      b = new AccessibilityDelegateIcsImpl();
    } else {
      b = new NoOpAccessibilityDelegate();
    }
    c = b.newAccessibilityDelegate();
  }

  Object a() {
    return a;
  }

  public void a(View host, int eventType) {
    b.sendAccessibilityEvent(c, host, eventType);
  }

  public void a(View host, AccessibilityEvent event) {
    b.onSendAccessibilityEvent(c, host, event);
  }

  public boolean b(View host, AccessibilityEvent event) {
    return b.dispatchPopulateAccessibilityEvent(c, host, event);
  }

  public void c(View host, AccessibilityEvent event) {
    b.onInitializeAccessibilityEvent(c, host, event);
  }

  public void d(View host, AccessibilityEvent event) {
    b.onPopulateAccessibilityEvent(c, host, event);
  }

  public void a(View host, AccessibilityNodeInfoCompat info) {
    b.onInitializeAccessibilityNodeInfo(c, host, info);
  }

  public boolean a(ViewGroup host, View child, AccessibilityEvent event) {
    return b.onRequestSendAccessibilityEvent(c, host, child, event);
  }

  public AccessibilityNodeProviderCompat a(View host) {
    return b.getAccessibilityNodeProvider(c, host);
  }

  public boolean a(View host, int action, Bundle args) {
    return b.performAccessibilityAction(c, host, action, args);
  }
}
