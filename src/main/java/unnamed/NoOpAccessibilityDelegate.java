/*
 * An AccessibilityDelegateImpl that does nothing: it creates and wraps no platform delegate,
 * leaves every event and node-info callback empty, and answers the boolean hooks with fixed
 * values.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class NoOpAccessibilityDelegate implements AccessibilityDelegateImpl {
    /**
     * No platform delegate object is made, so null is returned.
     */
    @Override public Object newAccessibilityDelegate() {
        return null;
    }

    @Override
    public Object wrapDelegate(AccessibilityDelegateCompat listener) {
        return null;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(Object delegate, View host,
            AccessibilityEvent event) {
        // false reports that nothing was dispatched or populated.
        return false;
    }

    @Override
    public void onPopulateAccessibilityEvent(Object delegate, View host,
            AccessibilityEvent event) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(Object delegate, View host,
            AccessibilityNodeInfoCompat info) {
    }

    @Override
    public void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host,
            View child, AccessibilityEvent event) {
        // true lets every child's send request go ahead.
        return true;
    }

    @Override
    public void sendAccessibilityEvent(Object delegate, View host, int eventType) {
    }

    @Override
    public void onSendAccessibilityEvent(Object delegate, View host, AccessibilityEvent event) {
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(Object delegate, View host) {
        // No node provider is offered.
        return null;
    }

    @Override
    public boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args) {
        // false: no action is ever performed.
        return false;
    }
}
