/*
 * Adapts accessibility delegation to the JellyBean helper calls: wrapDelegate builds a
 * platform-side delegate from a bridge over this impl and the compat object, and the two overrides
 * pass the wrapped object straight to AccessibilityDelegateCompatJellyBean.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;

class AccessibilityDelegateJellyBeanImpl extends AccessibilityDelegateIcsImpl {
    @Override
    public Object wrapDelegate(AccessibilityDelegateCompat compat) {
        // Bridges this compat delegate into the object form that AccessibilityDelegateCompatJellyBean
        // uses.
        return AccessibilityDelegateCompatJellyBean.createDelegate(new AccessibilityDelegateBridge(this, compat));
    }

    @Override
    public AccessibilityNodeProviderCompat getAccessibilityNodeProvider(Object obj, View view) {
        Object nodeProvider = AccessibilityDelegateCompatJellyBean.getNodeProvider(obj, view);
        // A null provider from the helper is returned as null rather than wrapped, so callers can
        // test for absence.
        if (nodeProvider != null) {
            return new AccessibilityNodeProviderCompat(nodeProvider);
        }
        return null;
    }

    @Override
    public boolean performAccessibilityAction(Object obj, View view, int i, Bundle bundle) {
        return AccessibilityDelegateCompatJellyBean.performAction(obj, view, i, bundle);
    }
}
