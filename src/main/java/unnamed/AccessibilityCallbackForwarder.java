/*
 * Adapts the platform View.AccessibilityDelegate to an AccessibilityBridgeCallback. Each override
 * passes its arguments straight to the matching callback method and returns that method's result
 * where it has one. The only state is the target. The platform node info is handed on as is, and
 * the callback receives it typed as Object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Platform delegate that hands each callback to an AccessibilityBridgeCallback.
 */
final class AccessibilityCallbackForwarder extends View.AccessibilityDelegate {

    /**
     * Receives every forwarded call; it is set once in the constructor and never replaced.
     */
    final AccessibilityBridgeCallback target;

    AccessibilityCallbackForwarder(AccessibilityBridgeCallback target) {
        this.target = target;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return target.dispatchPopulateAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        target.onInitializeAccessibilityEvent(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        target.onInitializeAccessibilityNodeInfo(host, info);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        target.onPopulateAccessibilityEvent(host, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
                                                   AccessibilityEvent event) {
        return target.onRequestSendAccessibilityEvent(host, child, event);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
        target.sendAccessibilityEvent(host, eventType);
    }

    /**
     * The unchecked send is routed to the callback's onSendAccessibilityEvent, because the
     * callback interface has no method with the unchecked name.
     */
    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        target.onSendAccessibilityEvent(host, event);
    }
}
