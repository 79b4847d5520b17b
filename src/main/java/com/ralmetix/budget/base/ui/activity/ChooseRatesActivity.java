/*
 * Lists stored currency rates and lets an edited rate be saved. Setup happens in redirectIfNeeded,
 * which needs list to be bound first. It turns on the home-as-up arrow, attaches an empty
 * ChooseRatesAdapter, and starts loadRates. loadRates fills that adapter through showRates or
 * reports a failure through showError. showEditDialog opens an edit fragment with a callback built
 * on this activity, and saveRate stores a rate and then calls refreshList.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbCurrencyRate;

import java.util.Collection;

import unnamed.ChooseRatesAdapter;
import unnamed.ChooseRatesCallback;
import unnamed.ChooseRatesFragment;
import unnamed.ExchangeRate;
import unnamed.CurrencyRepository;
import unnamed.StringIds;

public class ChooseRatesActivity extends BaseActivity {

    ListView list;

    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(ChooseRatesActivity_.intentBuilder(fragment.getActivity()).build(), requestCode);
    }

    protected void redirectIfNeeded() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ChooseRatesAdapter adapter = new ChooseRatesAdapter(this);
        list.setAdapter(adapter);

        loadRates();
    }

    protected void loadRates() {
        CurrencyRepository store = CurrencyRepository.getInstance();
        try {
            // Any exception from the repository ends the load, and its message goes to showError.
            // That message may be null.
            Collection<DbCurrencyRate> rates = store.getStoredRates();
            showRates(rates);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    protected void showError(String msg) {
        if (!destroyed) {
            showErrorDialog(msg, msg);
        }
    }

    protected void showRates(Collection<DbCurrencyRate> rates) {
        if (!destroyed) {
            ChooseRatesAdapter adapter = (ChooseRatesAdapter) list.getAdapter();
            // Rows are appended without clearing the adapter, so each call adds to what is already
            // listed. Every row pairs a fixed rate of 1 with the stored rate as inverseRate; a
            // stored rate of 0.9 becomes rate 1 and inverseRate 0.9.
            for (DbCurrencyRate rate : rates) {
                ExchangeRate r = new ExchangeRate();
                r.sourceCode = rate.getSourceCurrencyCode();
                r.destCode = rate.getDestCurrencyCode();
                r.rate = 1;
                r.inverseRate = rate.getRate();
                adapter.add(r);
            }
        }
    }

    @TargetApi(11)
    protected void goHome() {
        MainActivity.start(this);
    }

    private ChooseRatesAdapter getAdapter() {
        return (ChooseRatesAdapter) list.getAdapter();
    }

    public void showEditDialog(ExchangeRate rate) {
        ChooseRatesFragment
                .newInstance(rate, new ChooseRatesCallback(this))
                .show(getSupportFragmentManager(), "dialog");
    }

    public void saveRate(ExchangeRate rate) {
        // The list is refreshed only when saveRate succeeds. On failure the stack trace is printed
        // and the message is shown instead.
        try {
            rate.saveRate();
            refreshList();
        } catch (Exception e) {
            e.printStackTrace();
            showError(e.getMessage());
        }
    }

    protected void refreshList() {
        if (!destroyed) {
            ChooseRatesAdapter adapter = getAdapter();
            // No rows are reloaded. The adapter only redraws the objects it already holds, and
            // then a saved toast is shown.
            adapter.notifyDataSetChanged();
            Toast.makeText(this, getString(StringIds.currency_rate_saved),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
