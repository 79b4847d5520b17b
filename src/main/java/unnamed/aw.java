package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Each override forwards its arguments unchanged to the matching static method on
 * AccessibilityDelegateCompat3. The node-info and av variants are the exceptions.
 */
class aw extends NoOpAccessibilityDelegate {
    @Override
    public Object newAccessibilityDelegate() {
        return AccessibilityDelegateCompat3.createDelegate();
    }

    @Override
    public Object wrapDelegate(av compat) {
        // Wraps compat in an AccessibilityDelegateAdapter bound to this before handing it on.
        return AccessibilityDelegateCompat3.wrapDelegate(new AccessibilityDelegateAdapter(this, compat));
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        return AccessibilityDelegateCompat3.dispatchPopulateAccessibilityEvent2(delegate, view, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        AccessibilityDelegateCompat3.onPopulateAccessibilityEvent2(delegate, view, event);
    }

    /**
     * Passes info.getInfo(), not the compat wrapper itself, on.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(Object delegate, View view, AccessibilityNodeInfoCompat info) {
        AccessibilityDelegateCompat3.onInitializeAccessibilityNodeInfo2(delegate, view, info.getInfo());
    }

    @Override
    public void onInitializeAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        AccessibilityDelegateCompat3.onInitializeAccessibilityEvent2(delegate, view, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup group, View view, AccessibilityEvent event) {
        return AccessibilityDelegateCompat3.onRequestSendAccessibilityEvent2(delegate, group, view, event);
    }

    @Override
    public void sendAccessibilityEvent(Object delegate, View view, int i) {
        AccessibilityDelegateCompat3.sendAccessibilityEvent2(delegate, view, i);
    }

    @Override
    public void onSendAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        AccessibilityDelegateCompat3.sendAccessibilityEventUnchecked2(delegate, view, event);
    }
}
