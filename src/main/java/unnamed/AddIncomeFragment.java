/*
 * Income entry screen built on TransactionEditorFragment, which supplies the form logic, while
 * this class adds view lookup, click wiring and thread hopping. After onCreate loads the shake
 * animation and onCreateView stores rootView, onViewCreated calls bindViews, which fills the
 * inherited view fields, attaches the row handlers and calls setupForm. setupForm leads to
 * loadFormData, which this class sends to BackgroundExecutor; the inherited loader code then calls
 * onDataLoaded or showError, which are posted back to handler, so initialize and dialogs run on
 * the handler's thread. Saving follows the same path: validateAndSave runs on the click thread,
 * save on the executor, and finishWithAccount or showError back on handler.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.List;

public final class AddIncomeFragment
        extends TransactionEditorFragment {

    /**
     * Handler() binds to the Looper of the constructing thread; every post below runs there, in
     * posting order.
     */
    private Handler handler = new Handler();

    public AddIncomeFragment() {
    }

    /**
     * The Bundle is unused; the loaded animation is the one validate, showAmountError and
     * showAccountError start on the invalid field.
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
     * Stored by onCreateView; while it is null, findView returns null for every id.
     */
    private View rootView;

    /**
     * Every field assigned here is read by the inherited initialize, validate and save methods, so
     * these assignments must come before setupForm.
     */
    void bindViews() {
        sumView = (TextView) findView(ViewIds.sum);
        commentEdit = (EditText) findView(ViewIds.name_edit);
        dateView = (TextView) findView(ViewIds.date);
        subcategoryView = (TextView) findView(ViewIds.subcategory);
        categoryView = (TextView) findView(ViewIds.category);
        scrollView = (ScrollView) findView(ViewIds.scroll_view);
        accountView = (TextView) findView(ViewIds.account);

        // A group id missing from the layout gives null, and its listener is skipped.
        View v = findView(ViewIds.account_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddIncomeFragment.this.pickAccount();
                }
            })
            ;
        }
        v = findView(ViewIds.category_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddIncomeFragment.this.pickCategory();
                }
            })
            ;
        }
        v = findView(ViewIds.save);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The save click goes through validateAndSave rather than save, so validation
                    // and preference updates happen on this thread before save is handed to the
                    // executor.
                    AddIncomeFragment.this.validateAndSave();
                }
            })
            ;
        }
        v = findView(ViewIds.sum_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddIncomeFragment.this.pickSum();
                }
            })
            ;
        }
        v = findView(ViewIds.date_group);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddIncomeFragment.this.pickDate();
                }
            })
            ;
        }
        v = findView(ViewIds.cancel);
        if (null != v) {
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    AddIncomeFragment.this.cancel();
                }
            })
            ;
        }

        // setupForm calls loadFormData, which returns at once here; the form is filled later, when
        // onDataLoaded is posted back.
        setupForm();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View v = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // The superclass view is kept when non-null; otherwise fragment_add_transaction is
        // inflated without being attached to viewGroup.
        return ((this.rootView = (((v == null)?(layoutInflater.inflate(LayoutIds.fragment_add_transaction, viewGroup, false)):(v))))) ;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState) ;
        bindViews() ;
    }

    

    public View findView(int id) {
        return ((this.rootView == null)? null : this.rootView.findViewById(id)) ;
    }

    /**
     * The builder constructor is package-private, so this is the way to obtain one from outside
     * the package.
     */
    public static AddIncomeFragmentBuilder newBuilder() {
        return new AddIncomeFragmentBuilder() ;
    }

    // The following overrides run the inherited implementation on the main thread.
    @Override
    public void onDataLoaded(final List listValues, final List categories, final DbOperation operation) {
        // Runs the inherited onDataLoaded, and with it initialize, on the handler's thread with
        // the lists built by the background loader.
        handler.post( new Runnable() {
            @Override
            public void run() {
                try {
                    AddIncomeFragment.super.onDataLoaded(listValues, categories, operation);
                } catch (RuntimeException exception1) {
                    Log.e("AddIncomeFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    @Override
    public void finishWithAccount() {
        // Queued behind earlier posts; the host activity is notified or finished only when this
        // runnable runs.
        handler.post( new Runnable() {
            @Override
            public void run() {
                try {
                    AddIncomeFragment.super.finishWithAccount();
                } catch (RuntimeException exception1) {
                    Log.e("AddIncomeFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    @Override
    public void showError(final String subtitle, final String icon) {
        handler.post( new Runnable() {
            @Override
            public void run() {
                try {
                    AddIncomeFragment.super.showError(subtitle, icon);
                } catch (RuntimeException exception1) {
                    Log.e("AddIncomeFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    // The following overrides run the inherited implementation in the background.
    @Override
    public void save() {
        // The inherited save reads commentEdit, date, account and amount on the executor thread,
        // after validateAndSave has already returned.
        BackgroundExecutor.execute( new Runnable() {
            @Override
            public void run() {
                try {
                    AddIncomeFragment.super.save();
                } catch (RuntimeException exception1) {
                    Log.e("AddIncomeFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }

    @Override
    public void loadFormData() {
        // All three loaders run on the executor; only the calls to onDataLoaded and showError come
        // back to the handler.
        BackgroundExecutor.execute( new Runnable() {
            @Override
            public void run() {
                try {
                    AddIncomeFragment.super.loadFormData();
                } catch (RuntimeException exception1) {
                    Log.e("AddIncomeFragment_", "A runtime exception was thrown while executing code in a runnable", exception1);
                }
            }
            } );
    }
}
