/*
 * Adapts the platform accessibility callback interface onto an AccessibilityDelegateCompat. Each
 * callback forwards its arguments to one method of the held delegate and returns that method's
 * result where the callback has one. Node info arrives as an untyped object and is wrapped before
 * it is passed on.
 */
package unnamed;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

class AccessibilityDelegateAdapter implements AccessibilityBridgeCallback
{

    final AccessibilityDelegateIcsImpl owner;
    /**
     * Every callback goes through this reference, and none checks it for null, so the constructor
     * must be given a non-null delegate.
     */
    final AccessibilityDelegateCompat delegate;

    AccessibilityDelegateAdapter(AccessibilityDelegateIcsImpl owner,
            AccessibilityDelegateCompat delegate)
    {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
        return delegate.b(host, event);
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event)
    {
        delegate.d(host, event);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, Object info)
    {
        // The raw node-info object is wrapped in AccessibilityNodeInfoCompat before it is handed on.
        delegate.a(host, new AccessibilityNodeInfoCompat(info));
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event)
    {
        delegate.c(host, event);
    }

    /**
     * The delegate's boolean is handed back to the platform unchanged, so the delegate alone
     * decides this result.
     */
    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
            AccessibilityEvent event)
    {
        return delegate.a(host, child, event);
    }

    @Override
    public void sendAccessibilityEvent(View host, int eventType)
    {
        delegate.a(host, eventType);
    }

    @Override
    public void onSendAccessibilityEvent(View host, AccessibilityEvent event)
    {
        delegate.a(host, event);
    }

}
