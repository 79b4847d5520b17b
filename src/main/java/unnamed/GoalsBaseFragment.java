/*
 * Shows the goal targets in a list. setupList attaches an empty TargetsAdapter and calls reload,
 * which shows the progress bar and then calls loadTargets. A valid result from loadTargets goes to
 * showTargets, which refills the adapter and swaps the progress bar for the list or the help text.
 * Adding and opening targets start other screens with request codes 1015 and 1016; a RESULT_OK
 * routed back to onAddResult or onEditResult reloads the list. The list, progressBar and helpText
 * fields must be assigned before setupList runs, because every step dereferences them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.ralmetix.budget.base.data.model.DbTarget;
import com.ralmetix.budget.base.ui.activity.TargetActivity;

import java.util.List;

/**
 * Goals fragment.
 */
public class GoalsBaseFragment extends DialogBaseFragment implements
        TitleProvider {

    ListView list;
    View progressBar;
    View helpText;

    public static GoalsBaseFragment create() {
        return GoalsFragment.builder().build();
    }

    protected void setupList() {
        TargetsAdapter adapter = new TargetsAdapter(getActivity());
        list.setAdapter(adapter);
        reload();
    }

    private void reload() {
        showProgress();
        loadTargets();
    }

    protected void loadTargets() {
        TargetList targets = new TargetList();
        BudgetRepository.injectInto(targets);
        // When isValid() is false nothing is shown, so the progress bar from reload stays visible
        // and the list stays hidden.
        if(targets.isValid()) {
            showTargets(targets.getTargets());
        }
    }

    protected void showTargets(List targets) {
        if(!stopped) {
            TargetsAdapter adapter = (TargetsAdapter) list.getAdapter();
            // Change notification is off during clear and the adds, and is sent once by
            // notifyDataSetChanged, so the list redraws once per refill rather than once per item.
            adapter.setNotifyOnChange(false);
            adapter.clear();
            for(DbTarget target : (List<DbTarget>)targets) {
                adapter.add(target);
            }
            adapter.notifyDataSetChanged();
            showContent();
        }
    }

    protected void openAddTarget() {
        BudgetApp.getInstance().getCallbacks().showFragment(this, 1015);
    }

    protected void onAddResult(int resultCode) {
        if(resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    protected void openTarget(DbTarget target) {
        TargetActivity.startFromFragment(this, target.getId(), target.getName(), 1016);
    }

    protected void onEditResult(int resultCode) {
        if(resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    private void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
    }

    private void showContent() {
        progressBar.setVisibility(View.GONE);
        // Emptiness is read from the adapter after the refill, so an empty target list shows the
        // help text instead of a blank list.
        if(((TargetsAdapter)list.getAdapter()).isEmpty()) {
            helpText.setVisibility(View.VISIBLE);
            list.setVisibility(View.GONE);
        } else {
            helpText.setVisibility(View.GONE);
            list.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getTitle(Context ctx) {
        return ctx.getString(StringIds.goals_title);
    }

}
