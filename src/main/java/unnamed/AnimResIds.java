package unnamed;

import com.ralmetix.budget.android.R;

/**
 * The animation resources, beside the other id tables; the first commit gives them no numbers,
 * so they take what aapt assigns.
 */
public final class AnimResIds {
    public static int fragment_enter = R.anim.fragment_enter;
    public static int fragment_exit = R.anim.fragment_exit;
    public static int shake = R.anim.shake;
    public static int slide_top_enter = R.anim.slide_top_enter;
    public static int slide_top_exit = R.anim.slide_top_exit;
}
