/*
 * Builds the amount calculator screen on top of AmountInputDialog. onCreateView uses the parent's
 * view or inflates fragment_calculator, and onViewCreated then calls bindViews. bindViews looks up
 * the scroll, error and value views plus 19 key views by id. It gives each key its own small
 * listener that forwards the click to one method of this fragment, so each key's behaviour lives
 * in that method. Every lookup goes through appendDigit, which searches the root view kept by
 * onCreateView, so binding has to follow onCreateView. A static factory hands out a
 * CalculatorFragmentBuilder.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

public final class CalculatorFragment extends AmountInputDialog {

    /**
     * Root view stored by onCreateView; appendDigit searches it, so it must be set before
     * bindViews runs.
     */
    private View rootView;

    private void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs from onViewCreated. Each key is wired only when its id exists in the inflated layout,
     * so a layout without, say, the paste view still binds the rest.
     */
    private void bindViews() {
        // A missing id leaves the field null rather than failing, since casting null does not
        // throw.
        scrollView = (HorizontalScrollView) appendDigit(ViewIds.calc_edit_scroll);
        errorView = (TextView) appendDigit(ViewIds.preliminary_amount);
        valueView = (TextView) appendDigit(ViewIds.calc_edit);
        View view = appendDigit(ViewIds.cancel);
        if (view != null) {
            view.setOnClickListener(new CalculatorCancelClickListener(this));
        }
        View view2 = appendDigit(ViewIds.num6);
        if (view2 != null) {
            view2.setOnClickListener(new Num6ClickListener(this));
        }
        View view3 = appendDigit(ViewIds.plus);
        if (view3 != null) {
            view3.setOnClickListener(new PlusClickListener(this));
        }
        View view4 = appendDigit(ViewIds.num2);
        if (view4 != null) {
            view4.setOnClickListener(new Num2ClickListener(this));
        }
        View view5 = appendDigit(ViewIds.num4);
        if (view5 != null) {
            view5.setOnClickListener(new Num4ClickListener(this));
        }
        View view6 = appendDigit(ViewIds.paste);
        if (view6 != null) {
            view6.setOnClickListener(new PasteClickListener(this));
        }
        View view7 = appendDigit(ViewIds.num0);
        if (view7 != null) {
            view7.setOnClickListener(new Num0ClickListener(this));
        }
        View view8 = appendDigit(ViewIds.num5);
        if (view8 != null) {
            view8.setOnClickListener(new Num5ClickListener(this));
        }
        View view9 = appendDigit(ViewIds.num7);
        if (view9 != null) {
            view9.setOnClickListener(new Num7ClickListener(this));
        }
        View view10 = appendDigit(ViewIds.dot);
        if (view10 != null) {
            view10.setOnClickListener(new DotClickListener(this));
        }
        View view11 = appendDigit(ViewIds.minus);
        if (view11 != null) {
            view11.setOnClickListener(new MinusClickListener(this));
        }
        View view12 = appendDigit(ViewIds.num8);
        if (view12 != null) {
            view12.setOnClickListener(new Num8ClickListener(this));
        }
        View view13 = appendDigit(ViewIds.backspace);
        if (view13 != null) {
            view13.setOnClickListener(new BackspaceClickListener(this));
        }
        View view14 = appendDigit(ViewIds.ok);
        if (view14 != null) {
            view14.setOnClickListener(new OkClickListener(this));
        }
        View view15 = appendDigit(ViewIds.num9);
        if (view15 != null) {
            view15.setOnClickListener(new Num9ClickListener(this));
        }
        View view16 = appendDigit(ViewIds.num000);
        if (view16 != null) {
            view16.setOnClickListener(new Num000ClickListener(this));
        }
        View view17 = appendDigit(ViewIds.num3);
        if (view17 != null) {
            view17.setOnClickListener(new Num3ClickListener(this));
        }
        View view18 = appendDigit(ViewIds.clear);
        if (view18 != null) {
            view18.setOnClickListener(new ClearClickListener(this));
        }
        View view19 = appendDigit(ViewIds.num1);
        if (view19 != null) {
            view19.setOnClickListener(new Num1ClickListener(this));
        }
        // Called last, after scrollView, errorView and valueView have been assigned above.
        initDisplay();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A view from the parent wins; the calculator layout is inflated, not attached to the
        // container, only when the parent returns null.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(LayoutIds.fragment_calculator, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindViews();
    }

    /**
     * Looks up a view by id in rootView, and returns null if onCreateView has not stored one yet.
     */
    public View appendDigit(int i) {
        return rootView == null ? null : rootView.findViewById(i);
    }

    /**
     * Static entry point returning a fresh CalculatorFragmentBuilder; build() on it creates the
     * fragment.
     */
    public static CalculatorFragmentBuilder updateDisplay() {
        return new CalculatorFragmentBuilder();
    }
}
