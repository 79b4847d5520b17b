/*
 * Wraps an AccessibilityBridge in an AccessibilityDelegateForwarder and returns it as a plain
 * Object. The other two methods cast a delegate Object back to View.AccessibilityDelegate and
 * forward to it, so any other object type throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

class AccessibilityDelegateCompatJellyBean {
    public static Object createDelegate(final AccessibilityBridge bridge) {
        return new AccessibilityDelegateForwarder(bridge);
    }

    public static Object getNodeProvider(Object delegate, View view) {
        return ((View.AccessibilityDelegate) delegate).getAccessibilityNodeProvider(view);
    }

    public static boolean performAction(Object delegate, View view, int action, Bundle args) {
        return ((View.AccessibilityDelegate) delegate).performAccessibilityAction(view, action, args);
    }
}
