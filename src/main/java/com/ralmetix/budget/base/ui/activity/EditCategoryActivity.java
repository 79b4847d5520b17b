/*
 * Edits or creates one budget category, made of a name and an icon index. When categoryId is zero
 * or more, setupView loads that category into the form; otherwise it only draws the icon for
 * iconIndex 0. ok checks the name, then chooses update or create by the same categoryId test. Each
 * repository request reports back through showCategory, showError, handleCreateResult or
 * handleUpdateResult. Those four return early once destroyed is set, so a reply that arrives after
 * the screen is gone touches no views.
 */
package com.ralmetix.budget.base.ui.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralmetix.budget.base.data.model.DbCategory;

import unnamed.CategoryIcons;
import unnamed.CategoryLoader;
import unnamed.CategoryUpdateTask;
import unnamed.ChooseIconFragment;
import unnamed.CreateCategoryAction;
import unnamed.EditCategoryResultHandler;
import unnamed.BudgetRepository;
import unnamed.StringIds;

public class EditCategoryActivity extends BaseActivity {

    String title;
    boolean isExpense;
    Animation shakeAnimation;
    EditText nameInput;
    ImageView iconView;
    /**
     * -1 marks a new category. Any value of zero or more, including 0, is treated as an existing
     * id to load and update.
     */
    long categoryId = -1;
    /**
     * Index into CategoryIcons. It starts at 0 for a new category and is replaced by the loaded
     * category's index or by the chooser's pick.
     */
    private int iconIndex = 0;

    // Lets the icon chooser callback store the selected icon
    public static int setIconIndex(EditCategoryActivity activity, int iconIndex) {
        activity.iconIndex = iconIndex;
        // Returns the value it stored, so the caller can use it directly.
        return iconIndex;
    }

    /**
     * Redraws iconView from the current iconIndex, for use after setIconIndex has changed it.
     */
    public static void refreshIcon(EditCategoryActivity activity) {
        activity.updateIcon();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void redirectIfNeeded() {
        MainActivity.start(this);
    }

    /**
     * No category id is put in the intent, so the started screen keeps categoryId at -1 and
     * creates a new category.
     */
    public static void startForFragment(Fragment fragment, String title, boolean isExpense, int requestCode) {
        Intent intent = EditCategoryActivity_.intent(fragment.getActivity()).title(title).isExpense(isExpense).build();
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForFragmentWithId(Fragment fragment, long categoryId, String title, boolean isExpense, int requestCode) {
        Intent intent = EditCategoryActivity_.intent(fragment.getActivity()).categoryId(categoryId).title(title).isExpense(isExpense).build();
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void startForActivity(Activity activity, long categoryId, String title, boolean isExpense, int requestCode) {
        Intent intent = EditCategoryActivity_.intent(activity).categoryId(categoryId).title(title).isExpense(isExpense).build();
        activity.startActivityForResult(intent, requestCode);
    }

    protected void setupView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(title);
        // title and categoryId must already hold the intent extras when this runs.
        if (categoryId >= 0) {
            loadCategory();
        } else {
            updateIcon();
        }
    }


    protected void loadCategory() {
        CategoryLoader categoryLoader = new CategoryLoader(categoryId);
        // BudgetRepository is injected before isValid and getCategory are read.
        BudgetRepository.injectInto(categoryLoader);
        if (categoryLoader.isValid()) {
            DbCategory category = categoryLoader.getCategory();
            showCategory(category.getIconIndex(), category.getName());
        } else {
            showError(categoryLoader.getSubtitle(), categoryLoader.getTitle());
        }
    }

    protected void showCategory(int icon, String name) {
        if (destroyed) {
            return;
        }
        nameInput.setText(name);
        iconIndex = icon;
        updateIcon();
    }

    protected void showError(String subtitle, String title) {
        if (destroyed) {
            return;
        }
        showErrorDialog(subtitle, title);
    }

    private void updateIcon() {
        int iconRes = CategoryIcons.getInstance().iconForIndex(iconIndex);
        iconView.setImageResource(iconRes);
    }

    public void icon() {
        // Opens the chooser on the current iconIndex, with a result handler built on this
        // activity.
        ChooseIconFragment.newInstance(iconIndex, new EditCategoryResultHandler(this)).show(getSupportFragmentManager(), "dialog");
    }

    public void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    public void ok() {
        String name = nameInput.getText().toString();
        // An empty name stops here with a toast and a shake of the field, and nothing reaches the
        // repository. A name made only of spaces passes, since TextUtils.isEmpty only rejects null
        // or length 0.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, StringIds.category_name_must_not_be_empty, Toast.LENGTH_LONG).show();
            nameInput.startAnimation(shakeAnimation);
            return;
        }
        if (categoryId >= 0) {
            updateCategory(iconIndex, name);
        } else {
            createCategory(iconIndex, name);
        }
    }

    public void createCategory(int icon, String name) {
        CreateCategoryAction createAction = new CreateCategoryAction(name, icon, isExpense);
        BudgetRepository.injectInto(createAction);
        if (createAction.isValid()) {
            // An isCreated of false is read as the category already existing, so the flag is
            // inverted before it is handed on.
            handleCreateResult(!createAction.isCreated());
        } else {
            showError(createAction.getSubtitle(), createAction.getTitle());
        }
    }

    protected void handleCreateResult(boolean alreadyExists) {
        if (destroyed) {
            return;
        }
        // A duplicate keeps the screen open so the name can be changed. Only a real create sets
        // RESULT_OK and finishes.
        if (alreadyExists) {
            Toast.makeText(this, StringIds.category_already_exists, Toast.LENGTH_LONG).show();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    protected void updateCategory(int icon, String name) {
        CategoryUpdateTask categoryUpdateTask = new CategoryUpdateTask(categoryId, name, icon);
        BudgetRepository.injectInto(categoryUpdateTask);
        if (categoryUpdateTask.isValid()) {
            handleUpdateResult(categoryUpdateTask.isDuplicate());
        } else {
            showError(categoryUpdateTask.getSubtitle(), categoryUpdateTask.getTitle());
        }

    }

    protected void handleUpdateResult(boolean isDuplicate) {
        if (destroyed) {
            return;
        }
        // A duplicate name leaves the screen open with a toast. Otherwise the change is announced
        // and the caller receives RESULT_OK.
        if (isDuplicate) {
            Toast.makeText(this, StringIds.category_already_exists, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, StringIds.category_was_changed, Toast.LENGTH_LONG).show();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

}
