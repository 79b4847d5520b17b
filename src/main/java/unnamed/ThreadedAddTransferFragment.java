/*
 * Concrete transfer editor that supplies the layout, view binding, animation and threading for
 * AddTransferFragment. onCreate loads the shake animation, and onViewCreated binds the views and
 * click handlers before calling initialize(), which starts loading. loadData, fetchExchangeRate
 * and saveOperation are moved to BackgroundExecutor, while onListsLoaded, onRateReady, showError
 * and finishWithResult are posted to a Handler, so results reached from background work are
 * delivered on the handler's thread. Each rerouted call logs a RuntimeException rather than
 * letting it escape the runnable.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.googlecode.androidannotations.api.BackgroundExecutor;

import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.List;

public final class ThreadedAddTransferFragment extends AddTransferFragment {

    private View contentView;

    /**
     * Bound to the looper of the thread that constructs the fragment; posted callbacks run there
     * in the order they were posted.
     */
    private Handler handler = new Handler();

    /**
     * Runs before super.onCreate, so shakeAnimation is assigned before any view can be bound or
     * validated.
     */
    private void setupAnimations(Bundle savedInstanceState) {
        this.shakeAnimation = AnimationUtils.loadAnimation(getActivity(), AnimResIds.shake);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupAnimations(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * A listener is attached only when its view exists in the layout; a missing view leaves that
     * action unwired instead of failing.
     */
    private void bindViews() {
        destSumText = (TextView) findView(ViewIds.dest_sum);
        nameEdit = (EditText) findView(ViewIds.name_edit);
        destSumGroup = findView(ViewIds.dest_sum_group);
        destAccountText = (TextView) findView(ViewIds.dest_account);
        sumText = (TextView) findView(ViewIds.sum);
        dateText = (TextView) findView(ViewIds.date);
        accountText = (TextView) findView(ViewIds.account);
        progressBar = (ProgressBar) findView(ViewIds.progress_bar);

        View destSumGroupView = findView(ViewIds.dest_sum_group);
        if (destSumGroupView != null) {
            destSumGroupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDestAmountDialog();
                }
            });
        }
        View destAccountGroupView = findView(ViewIds.dest_account_group);
        if (destAccountGroupView != null) {
            destAccountGroupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDestAccountPicker();
                }
            });
        }
        View cancelView = findView(ViewIds.cancel);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancel();
                }
            });
        }
        View accountGroupView = findView(ViewIds.account_group);
        if (accountGroupView != null) {
            accountGroupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onAccountGroupClicked();
                }
            });
        }
        View dateGroupView = findView(ViewIds.date_group);
        if (dateGroupView != null) {
            dateGroupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDateClicked();
                }
            });
        }
        View sumGroupView = findView(ViewIds.sum_group);
        if (sumGroupView != null) {
            sumGroupView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSumClicked();
                }
            });
        }
        View saveView = findView(ViewIds.save);
        if (saveView != null) {
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSaveClicked();
                }
            });
        }
        // Called last because initialize starts loadData, whose callbacks write to the views bound
        // above.
        initialize();
    }

    /**
     * Keeps the base view when one is returned, otherwise inflates the transfer layout;
     * contentView is stored for findView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(LayoutIds.fragment_add_transfer, container, false);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
    }

    /**
     * Returns null until onCreateView has stored the content view.
     */
    public View findView(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    public static AddTransferFragmentFactory builder() {
        return new AddTransferFragmentFactory();
    }

    /**
     * Posted because fetchExchangeRate calls this from a background thread; the base method then
     * updates the progress bar and presenter on the handler's thread.
     */
    @Override
    public void onRateReady(final Double rate, final Double inverseRate) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.onRateReady(rate, inverseRate);
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Reached from loadData on a background thread. Each post is a separate message, so the base
     * method's stopped check runs when the message is delivered, not when it is posted.
     */
    @Override
    public void onListsLoaded(final List accounts, final List categories, final DbOperation operation) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.onListsLoaded(accounts, categories, operation);
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Called from background loading, fetching and saving; the dialog itself is shown by the
     * posted runnable.
     */
    @Override
    public void showError(final String message, final String title) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.showError(message, title);
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * saveOperation reaches this from the background; setResult and finish run only once the
     * posted runnable executes.
     */
    @Override
    public void finishWithResult() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.finishWithResult();
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * The base save, including its repository injection and validity check, runs off the handler's
     * thread; its results come back through the posted overrides above.
     */
    @Override
    public void saveOperation() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.saveOperation();
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Returns immediately, so updateCurrencies resets the rates to 1:1 while the fetch runs, and
     * the fetched rates then arrive through onRateReady.
     */
    @Override
    public void fetchExchangeRate() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.fetchExchangeRate();
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }

    /**
     * Loads the accounts and the operation off the handler's thread, so initialize() returns
     * before any data is shown.
     */
    @Override
    public void loadData() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ThreadedAddTransferFragment.super.loadData();
                } catch (RuntimeException e) {
                    Log.e("AddTransferFragment_", "A runtime exception was thrown while executing code in a runnable", e);
                }
            }
        });
    }
}
