package unnamed;

import android.os.Bundle;
import android.support.v4.view.accessibility.AccessibilityNodeProviderCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

/**
 * The adapter's forwarding to the compat delegate, plus the node provider and actions.
 */
class AccessibilityDelegateBridge extends AccessibilityDelegateAdapter implements AccessibilityBridge {

    AccessibilityDelegateBridge(AccessibilityDelegateIcsImpl owner, AccessibilityDelegateCompat delegate) {
        super(owner, delegate);
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        onSendAccessibilityEvent(host, event);
    }

    @Override
    public Object getAccessibilityNodeProvider(View host) {
        // A missing provider is handed on as null.
        AccessibilityNodeProviderCompat provider = delegate.a(host);
        return provider != null ? provider.getProvider() : null;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        return delegate.a(host, action, args);
    }
}
