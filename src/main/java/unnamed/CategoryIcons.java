/*
 * Maps category icon indexes to drawable resources and picks default icon indexes for the built-in
 * category names. A single shared instance comes from getInstance, while the icon table itself is
 * static. The index stored on a category is a position in iconResIds. iconForCategoryName turns a
 * name from the app's initial string arrays into such a position, and listIcons wraps each
 * position with its resource for display.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages category icons.
 */
public class CategoryIcons {

    /**
     * Holds the shared instance, created lazily on the first getInstance call.
     */
    private static final AtomicReference instanceRef = new AtomicReference();

    public static final int fallbackIconRes;
    /**
     * Returned by iconForIndex when the index falls outside the table; it is also the table's
     * first entry.
     */
    public static final int defaultIconRes;
    public static final int[] iconResIds;
    static {
        fallbackIconRes = DrawableIds.ic_category46;
        defaultIconRes = DrawableIds.ic_category38;
        // A position in this array is the icon index stored on categories, so the order must stay
        // fixed. Slot 0 holds ic_category38 and slot 37 holds ic_category1, swapped from the
        // naming sequence. The table has 84 entries, so valid indexes run from 0 to 83. Inserting
        // or reordering entries would change the icon of every saved category.
        iconResIds = new int[] {
                DrawableIds.ic_category38, DrawableIds.ic_category2, DrawableIds.ic_category3,
                DrawableIds.ic_category4, DrawableIds.ic_category5, DrawableIds.ic_category6,
                DrawableIds.ic_category7, DrawableIds.ic_category8, DrawableIds.ic_category9,
                DrawableIds.ic_category10, DrawableIds.ic_category11, DrawableIds.ic_category12,
                DrawableIds.ic_category13, DrawableIds.ic_category14, DrawableIds.ic_category15,
                DrawableIds.ic_category16, DrawableIds.ic_category17, DrawableIds.ic_category18,
                DrawableIds.ic_category19, DrawableIds.ic_category20, DrawableIds.ic_category21,
                DrawableIds.ic_category22, DrawableIds.ic_category23, DrawableIds.ic_category24,
                DrawableIds.ic_category25, DrawableIds.ic_category26, DrawableIds.ic_category27,
                DrawableIds.ic_category28, DrawableIds.ic_category29, DrawableIds.ic_category30,
                DrawableIds.ic_category31, DrawableIds.ic_category32, DrawableIds.ic_category33,
                DrawableIds.ic_category34, DrawableIds.ic_category35, DrawableIds.ic_category36,
                DrawableIds.ic_category37, DrawableIds.ic_category1, DrawableIds.ic_category39,
                DrawableIds.ic_category40, DrawableIds.ic_category41, DrawableIds.ic_category42,
                DrawableIds.ic_category43, DrawableIds.ic_category44, DrawableIds.ic_category45,
                DrawableIds.ic_category46, DrawableIds.ic_category47, DrawableIds.ic_category48,
                DrawableIds.ic_category49, DrawableIds.ic_category50, DrawableIds.ic_category51,
                DrawableIds.ic_category52, DrawableIds.ic_category53, DrawableIds.ic_category54,
                DrawableIds.ic_category55, DrawableIds.ic_category56, DrawableIds.ic_category57,
                DrawableIds.ic_category58, DrawableIds.ic_category59, DrawableIds.ic_category60,
                DrawableIds.ic_category61, DrawableIds.ic_category62, DrawableIds.ic_category63,
                DrawableIds.ic_category64, DrawableIds.ic_category65, DrawableIds.ic_category66,
                DrawableIds.ic_category67, DrawableIds.ic_category68, DrawableIds.ic_category69,
                DrawableIds.ic_category70, DrawableIds.ic_category71, DrawableIds.ic_category72,
                DrawableIds.ic_category73, DrawableIds.ic_category74, DrawableIds.ic_category75,
                DrawableIds.ic_category76, DrawableIds.ic_category77, DrawableIds.ic_category78,
                DrawableIds.ic_category79, DrawableIds.ic_category80, DrawableIds.ic_category81,
                DrawableIds.ic_category82, DrawableIds.ic_category83, DrawableIds.ic_category84,
        };
    }

    /**
     * Creates the instance on the first call and returns the stored one after that.
     */
    public static CategoryIcons getInstance() {
        if (instanceRef.get() == null) {
            instanceRef.set(new CategoryIcons());
        }
        return (CategoryIcons) instanceRef.get();
    }

    /**
     * Out-of-range indexes fall back to defaultIconRes, including the -1 that OperationItem sets
     * when a category is missing. For example, index 84, equal to the length, gives ic_category38.
     */
    public int iconForIndex(int index) {
        return index >= 0 && index < iconResIds.length ? iconResIds[index] : defaultIconRes;
    }

    /**
     * Returns one IconItem per table slot, 84 in all, each carrying its index and resource with
     * selected left false.
     */
    public List listIcons() {
        List result = new ArrayList<>();
        for (int i = 0; i < iconResIds.length; i++) {
            result.add(new IconItem(i, iconResIds[i]));
        }
        return result;
    }

    /**
     * Returns the icon index for one of the predefined category names, or 0 if none matches.
     */
    public int iconForCategoryName(String categoryName) {
        // Starts at 0, so a name found in none of the arrays yields icon index 0. It searches
        // expenses, then incomes, then special expenses, and a name present in two arrays takes
        // the first match. Names must match the resource strings exactly, since TextUtils.equals
        // compares with equals. For example, the second entry of initial_expenses gives
        // expenseIconForIndex(1) = 9.
        int iconRes = 0;
        Resources res = BudgetApp.getInstance().getContext().getResources();
        String[] initialExpenses = res.getStringArray(ArrayIds.initial_expenses);
        for (int i = 0; i < initialExpenses.length; i++) {
            if (TextUtils.equals(initialExpenses[i], categoryName)) {
                iconRes = expenseIconForIndex(i);
                return iconRes;
            }
        }
        String[] initialIncomes = res.getStringArray(ArrayIds.initial_incomes);
        for (int i = 0; i < initialIncomes.length; i++) {
            if (TextUtils.equals(initialIncomes[i], categoryName)) {
                return incomeIconForIndex(i);
            }
        }
        String[] initialSpecialExpenses = res.getStringArray(ArrayIds.initial_special_expenses);
        for (String specialExpense : initialSpecialExpenses) {
            if (TextUtils.equals(specialExpense, categoryName)) {
                // Every special expense name gets icon index 64, whatever its position in the
                // array.
                return 64;
            }
        }
        return iconRes;
    }

    /**
     * Maps a position in initial_incomes to an icon index. Positions 0 to 2 have their own icon,
     * and any other position gives 0.
     */
    public int incomeIconForIndex(int i) {
        int iconRes;
        switch (i) {
            case 0:
                iconRes = 42;
                break;
            case 1:
                iconRes = 22;
                break;
            case 2:
                iconRes = 79;
                break;
            default:
                iconRes = 0;
                break;
        }
        return iconRes;
    }

    /**
     * Maps a position in initial_expenses to an icon index, not a resource id. Positions 0 to 9
     * have their own icon; for example, position 2 gives 70, and position 10 or above gives 0.
     */
    public int expenseIconForIndex(int i) {
        int iconRes;
        switch (i) {
            case 0:
                iconRes = 43;
                break;
            case 1:
                iconRes = 9;
                break;
            case 2:
                iconRes = 70;
                break;
            case 3:
                iconRes = 83;
                break;
            case 4:
                iconRes = 23;
                break;
            case 5:
                iconRes = 14;
                break;
            case 6:
                iconRes = 74;
                break;
            case 7:
                iconRes = 76;
                break;
            case 8:
                iconRes = 63;
                break;
            case 9:
                iconRes = 56;
                break;
            default:
                iconRes = 0;
                break;
        }
        return iconRes;
    }
}
