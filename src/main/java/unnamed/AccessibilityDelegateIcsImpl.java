/*
 * Implements the delegate operations for ICS-level devices by handing each one to
 * AccessibilityDelegateCompatIcs, which casts the Object delegate back to
 * View.AccessibilityDelegate. newAccessibilityDelegate supplies a plain platform delegate.
 * wrapDelegate supplies a forwarder whose callbacks reach the given AccessibilityDelegateCompat
 * through an adapter bound to this instance. Methods not overridden here are inherited from
 * NoOpAccessibilityDelegate.
 */
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Each override forwards its arguments unchanged to the matching static method on
 * AccessibilityDelegateCompatIcs. The node-info and AccessibilityDelegateCompat variants are the exceptions.
 */
class AccessibilityDelegateIcsImpl extends NoOpAccessibilityDelegate {
    @Override
    public Object newAccessibilityDelegate() {
        // The returned object is the kind every Object delegate passed to the methods below must
        // be, since each of them casts it to View.AccessibilityDelegate.
        return AccessibilityDelegateCompatIcs.createDelegate();
    }

    @Override
    public Object wrapDelegate(AccessibilityDelegateCompat compat) {
        // Wraps compat in an AccessibilityDelegateAdapter bound to this before handing it on.
        return AccessibilityDelegateCompatIcs.wrapDelegate(new AccessibilityDelegateAdapter(this, compat));
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        return AccessibilityDelegateCompatIcs.dispatchPopulateAccessibilityEvent2(delegate, view, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        AccessibilityDelegateCompatIcs.onPopulateAccessibilityEvent2(delegate, view, event);
    }

    /**
     * Passes info.getInfo(), not the compat wrapper itself, on.
     */
    @Override
    public void onInitializeAccessibilityNodeInfo(Object delegate, View view, AccessibilityNodeInfoCompat info) {
        // A null info throws NullPointerException at getInfo(), before any delegate method is
        // called.
        AccessibilityDelegateCompatIcs.onInitializeAccessibilityNodeInfo2(delegate, view, info.getInfo());
    }

    @Override
    public void onInitializeAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        AccessibilityDelegateCompatIcs.onInitializeAccessibilityEvent2(delegate, view, event);
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup group, View view, AccessibilityEvent event) {
        return AccessibilityDelegateCompatIcs.onRequestSendAccessibilityEvent2(delegate, group, view, event);
    }

    @Override
    public void sendAccessibilityEvent(Object delegate, View view, int i) {
        AccessibilityDelegateCompatIcs.sendAccessibilityEvent2(delegate, view, i);
    }

    @Override
    public void onSendAccessibilityEvent(Object delegate, View view, AccessibilityEvent event) {
        // onSendAccessibilityEvent maps to the platform's sendAccessibilityEventUnchecked, the
        // reverse of the renaming done in AccessibilityCallbackForwarder.
        AccessibilityDelegateCompatIcs.sendAccessibilityEventUnchecked2(delegate, view, event);
    }
}
