/*
 * Declares the operations an accessibility delegate back end has to supply. Each callback takes
 * the untyped delegate object (made by newAccessibilityDelegate or wrapDelegate) as its first
 * argument, plus the host view. Callers can therefore hold the delegate as a plain Object and
 * route every accessibility callback through one implementation.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

interface AccessibilityDelegateImpl {
    AccessibilityNodeProviderCompat getAccessibilityNodeProvider(Object delegate, View host);

    Object newAccessibilityDelegate();

    Object wrapDelegate(AccessibilityDelegateCompat compat);

    void sendAccessibilityEvent(Object delegate, View host, int eventType);

    void onInitializeAccessibilityNodeInfo(Object delegate, View host, AccessibilityNodeInfoCompat info);

    boolean performAccessibilityAction(Object delegate, View host, int action, Bundle args);

    boolean dispatchPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

    /**
     * Unlike the other callbacks, the host here is a ViewGroup and the child that raised the event
     * is passed too; the boolean result reports the decision on sending it.
     */
    boolean onRequestSendAccessibilityEvent(Object delegate, ViewGroup host, View child, AccessibilityEvent event);

    void onPopulateAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

    void onInitializeAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);

    void onSendAccessibilityEvent(Object delegate, View host, AccessibilityEvent event);
}
