package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

/**
 * Each override forwards its arguments unchanged to the matching static method on bc. The dy and
 * av variants are the exceptions.
 */
class aw extends bb {
    @Override
    public Object a() {
        return bc.a();
    }

    @Override
    public Object a(av compat) {
        // Wraps compat in an ax bound to this before handing it to bc.
        return bc.a(new ax(this, compat));
    }

    @Override
    public boolean a(Object delegate, View view, AccessibilityEvent event) {
        return bc.a(delegate, view, event);
    }

    @Override
    public void b(Object delegate, View view, AccessibilityEvent event) {
        bc.b(delegate, view, event);
    }

    /**
     * Passes info.a(), not the dy itself, to bc.
     */
    @Override
    public void a(Object delegate, View view, dy info) {
        bc.a(delegate, view, info.a());
    }

    @Override
    public void c(Object delegate, View view, AccessibilityEvent event) {
        bc.c(delegate, view, event);
    }

    @Override
    public boolean a(Object delegate, ViewGroup group, View view, AccessibilityEvent event) {
        return bc.a(delegate, group, view, event);
    }

    @Override
    public void a(Object delegate, View view, int i) {
        bc.a(delegate, view, i);
    }

    @Override
    public void d(Object delegate, View view, AccessibilityEvent event) {
        bc.d(delegate, view, event);
    }
}
