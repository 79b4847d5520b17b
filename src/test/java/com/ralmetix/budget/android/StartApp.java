/*
 * Starts the app through the same launcher path the tests use, opens the navigation drawer without
 * animation, runs the pending main-looper work, and then walks the window's view tree depth first.
 * Each visible, non-empty TextView has its text printed on its own line, and any text found inside
 * the drawer list is prefixed with "[menu] ".
 */
package com.ralmetix.budget.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.activity.MainActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NewProcess;

/**
 * The README's start command: starts the app from its launcher on to the main screen and prints
 * what that screen shows. Not a test; run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Rule
    public final NewProcess process = new NewProcess();

    @Test
    public void run() throws Exception {
        MainActivity_ main = StartTest.start();
        // Opening without animation lets the single idle that follows leave the drawer fully
        // shown.
        main.drawerLayout.openDrawer(main.listView, false);
        shadowOf(Looper.getMainLooper()).idle();
        print(main.getWindow().getDecorView(), main.listView, "");
    }

    private static void print(View view, View menu, String indent) {
        // Invisible and gone views are skipped together with their whole subtree, so hidden text
        // is never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only the drawer list adds to the prefix, and its children pass it on to every deeper
            // level; no other group adds indentation, so the output is flat apart from that mark.
            String inner = view == menu ? indent + "[menu] " : indent;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), menu, inner);
            }
        }
    }
}
