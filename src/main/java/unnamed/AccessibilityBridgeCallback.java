package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * The callbacks that AccessibilityCallbackForwarder hands on from the platform delegate. The
 * node-info object travels as Object.
 */
interface AccessibilityBridgeCallback {
    boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event);

    void onPopulateAccessibilityEvent(View host, AccessibilityEvent event);

    void onInitializeAccessibilityNodeInfo(View host, Object info);

    void onInitializeAccessibilityEvent(View host, AccessibilityEvent event);

    boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event);

    void sendAccessibilityEvent(View host, int eventType);

    void onSendAccessibilityEvent(View host, AccessibilityEvent event);
}
