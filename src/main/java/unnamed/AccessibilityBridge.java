package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * The callbacks that AccessibilityDelegateForwarder hands on, node provider and actions included.
 * Node info and node provider travel as Object.
 */
interface AccessibilityBridge {
    boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event);

    void onPopulateAccessibilityEvent(View host, AccessibilityEvent event);

    void onInitializeAccessibilityNodeInfo(View host, Object info);

    void onInitializeAccessibilityEvent(View host, AccessibilityEvent event);

    boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event);

    void sendAccessibilityEvent(View host, int eventType);

    void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event);

    Object getAccessibilityNodeProvider(View host);

    boolean performAccessibilityAction(View host, int action, Bundle args);
}
