/*
 * Wraps View.AccessibilityDelegate calls behind Object-typed parameters. createDelegate builds a
 * plain platform delegate, and wrapDelegate builds an AccessibilityCallbackForwarder around a
 * callback. Each remaining static method casts its Object argument back to
 * View.AccessibilityDelegate and forwards the host, event or node info unchanged. Every forwarding
 * method needs the delegate argument to be a View.AccessibilityDelegate, because any other type
 * fails at the cast with ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Static helpers that forward to a View.AccessibilityDelegate held as an Object.
 */
class AccessibilityDelegateCompatIcs {

    public static Object createDelegate() {
        return new View.AccessibilityDelegate();
    }

    public static Object wrapDelegate(AccessibilityBridgeCallback callback) {
        return new AccessibilityCallbackForwarder(callback);
    }

    /**
     * The boolean from the platform delegate is returned unchanged, so the caller sees the same
     * result the framework method reports.
     */
    public static boolean dispatchPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) delegate).dispatchPopulateAccessibilityEvent(host, event);
    }

    public static void onInitializeAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onInitializeAccessibilityEvent(host, event);
    }

    /**
     * The node info also arrives as Object and is cast to AccessibilityNodeInfo, so it follows the
     * same type rule as the delegate.
     */
    public static void onInitializeAccessibilityNodeInfo2(Object delegate, View host, Object info) {
        ((View.AccessibilityDelegate) delegate).onInitializeAccessibilityNodeInfo(host,
                (AccessibilityNodeInfo) info);
    }

    public static void onPopulateAccessibilityEvent2(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).onPopulateAccessibilityEvent(host, event);
    }

    public static boolean onRequestSendAccessibilityEvent2(Object delegate, ViewGroup host, View child,
            AccessibilityEvent event) {
        return ((View.AccessibilityDelegate) delegate).onRequestSendAccessibilityEvent(host, child, event);
    }

    public static void sendAccessibilityEvent2(Object delegate, View host, int eventType) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEvent(host, eventType);
    }

    public static void sendAccessibilityEventUnchecked2(Object delegate, View host, AccessibilityEvent event) {
        ((View.AccessibilityDelegate) delegate).sendAccessibilityEventUnchecked(host, event);
    }

}
