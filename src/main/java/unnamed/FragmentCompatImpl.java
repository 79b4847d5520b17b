package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;

class FragmentCompatImpl extends aw {
    @Override
    public Object wrapDelegate(av compat) {
        // Bridges this compat delegate into the object form that AccessibilityDelegateCompat4
        // uses.
        return AccessibilityDelegateCompat4.createDelegate(new AccessibilityDelegateBridge(this, compat));
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(Object obj, View view) {
        Object nodeProvider = AccessibilityDelegateCompat4.getNodeProvider(obj, view);
        // A missing provider is returned as null rather than wrapped.
        if (nodeProvider != null) {
            return new AccessibilityNodeProviderCompat(nodeProvider);
        }
        return null;
    }

    @Override
    public boolean performAccessibilityAction(Object obj, View view, int i, Bundle bundle) {
        // The action id and bundle are forwarded unchanged.
        return AccessibilityDelegateCompat4.performAction(obj, view, i, bundle);
    }
}
