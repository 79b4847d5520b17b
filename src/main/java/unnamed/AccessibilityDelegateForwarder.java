/*
 * Adapts the platform accessibility delegate callbacks to an AccessibilityBridge. Every overridden
 * method passes its host, event, child, action or arguments unchanged to the same-named method on
 * target and returns whatever that method returns. The forwarder keeps no state beyond the bridge
 * reference, so each callback's behaviour is decided entirely by the bridge.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

final class AccessibilityDelegateForwarder extends View.AccessibilityDelegate {

    /**
     * Bridge that receives every callback; set once in the constructor and never replaced.
     */
    final AccessibilityBridge target;

    AccessibilityDelegateForwarder(AccessibilityBridge target) {
        super();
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

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        target.sendAccessibilityEventUnchecked(host, event);
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View host) {
        // The bridge result is cast to the platform provider type, so a non-null value of any
        // other type fails here with a ClassCastException; null passes through.
        return (AccessibilityNodeProvider) target.getAccessibilityNodeProvider(host);
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return target.performAccessibilityAction(host, action, args);
    }
}
