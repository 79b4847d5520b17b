/*
 * Expense entry screen that adds view lookup, click wiring and thread hopping on top of
 * OperationEditFragment. onCreate loads the shake animation and onCreateView keeps the root view
 * in rootView. onViewCreated then calls bindViews, which resolves the inherited view fields
 * through findView, attaches click handlers to whichever row views exist, and ends with
 * reloadData. The overrides below send the inherited showError, onDataLoaded and
 * finishWithAccountResult to handler, and saveOperation and loadFormData to BackgroundExecutor, so
 * callers of those methods return before the work runs. Each redirected call catches
 * RuntimeException and logs it under the tag AddExpenseFragment_ instead of rethrowing it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.List;

public final class AddExpenseFragment
        extends OperationEditFragment {

    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, and posted
     * runnables run there in posting order.
     */
    private Handler handler = new Handler();

    public AddExpenseFragment() {
    }

    /**
     * The Bundle argument is unused, and the animation needs only the attached activity, which is
     * available by the time onCreate runs.
     */
    void loadShakeAnimation(Bundle savedInstanceState) {
        shakeAnimation = AnimationUtils.loadAnimation(getActivity(), AnimResIds.shake);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        { loadShakeAnimation(savedInstanceState); }
        super.onCreate(savedInstanceState);
    }

    /**
     * Set by onCreateView and read by findView; until onCreateView has run it is null, and every
     * findView lookup returns null.
     */
    private View rootView;

    /**
     * Must run after onCreateView has stored rootView; otherwise every field below becomes null
     * and no listener is attached.
     */
    void bindViews() {
        categoryView = (TextView) findView(ViewIds.category);
        accountView = (TextView) findView(ViewIds.account);
        commentView = (EditText) findView(ViewIds.name_edit);
        amountView = (TextView) findView(ViewIds.sum);
        dateView = (TextView) findView(ViewIds.date);
        subcategoryView = (TextView) findView(ViewIds.subcategory);

        // Each clickable group is optional: a missing id yields null and that listener is skipped,
        // while the view fields above may likewise stay null.
        View v = findView(ViewIds.account_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddExpenseFragment.this.onAccountClicked();
                }
            })
            ;
        }
        v = findView(ViewIds.cancel);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddExpenseFragment.this.onCancel();
                }
            })
            ;
        }
        v = findView(ViewIds.save);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddExpenseFragment.this.onSave();
                }
            })
            ;
        }
        v = findView(ViewIds.sum_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddExpenseFragment.this.onAmountClicked();
                }
            })
            ;
        }
        v = findView(ViewIds.category_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddExpenseFragment.this.onCategoryClicked();
                }
            })
            ;
        }
        v = findView(ViewIds.date_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddExpenseFragment.this.onDateClicked();
                }
            })
            ;
        }

        // Called last so the view fields assigned above are in place before data loading starts.
        reloadData();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The superclass view is used when it supplies one; only a null result makes this class
        // inflate fragment_add_transaction, without attaching it to viewGroup.
        View v = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        return ((this.rootView = (((v == null)?(layoutInflater.inflate(LayoutIds.fragment_add_transaction, viewGroup, false)):(v))))) ;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState) ;
        // bindViews comes after super.onViewCreated, when rootView has already been stored by
        // onCreateView.
        bindViews() ;
    }

    

    public View findView(int id) {
        return ((this.rootView == null)? null : this.rootView.findViewById(id)) ;
    }

    /**
     * The builder constructor is package-private, so this is the public way to obtain one.
     */
    public static AddExpenseFragmentBuilder newBuilder() {
        return new AddExpenseFragmentBuilder() ;
    }

    // The following overrides run the inherited implementation on the main thread.
    @Override
    public void showError(final String subtitle, final String title) {
        // Posting defers the inherited call even when already on the handler's thread, so it never
        // runs inside the caller's stack.
        handler.post( new Runnable() {
            @Override
            public void run() {
                try {
                    AddExpenseFragment.super.showError(subtitle, title);
                } catch (RuntimeException exception1) {
                    Log.e("AddExpenseFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    @Override
    public void onDataLoaded(final List categories, final List accounts, final DbOperation oper) {
        // The argument references are captured and handed over unchanged; the lists are read later
        // on the handler's thread.
        handler.post( new Runnable() {
            @Override
            public void run() {
                try {
                    AddExpenseFragment.super.onDataLoaded(categories, accounts, oper);
                } catch (RuntimeException exception1) {
                    Log.e("AddExpenseFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    @Override
    public void finishWithAccountResult() {
        // The inherited finish step is queued behind any runnables already posted, such as a
        // pending showError or onDataLoaded.
        handler.post( new Runnable() {
            @Override
            public void run() {
                try {
                    AddExpenseFragment.super.finishWithAccountResult();
                } catch (RuntimeException exception1) {
                    Log.e("AddExpenseFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    // The following overrides run the inherited implementation in the background.
    @Override
    public void saveOperation() {
        // Returns at once; the inherited saveOperation runs on the executor and a runtime exception is
        // only logged.
        BackgroundExecutor.execute( new Runnable() {
            @Override
            public void run() {
                try {
                    AddExpenseFragment.super.saveOperation();
                } catch (RuntimeException exception1) {
                    Log.e("AddExpenseFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    @Override
    public void loadFormData() {
        // Callers return before loading starts, so nothing after a call can rely on the loaded
        // data yet.
        BackgroundExecutor.execute( new Runnable() {
            @Override
            public void run() {
                try {
                    AddExpenseFragment.super.loadFormData();
                } catch (RuntimeException exception1) {
                    Log.e("AddExpenseFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }
}
