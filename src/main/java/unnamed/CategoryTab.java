package unnamed;

/**
 * One page of CategoryActivity's pager: the category it shows and, once the pager asked for it,
 * its fragment.
 */
public class CategoryTab {
    public final long categoryId;
    public final String title;
    /** Special categories can be neither edited nor deleted. */
    public final boolean special;
    public CategoryFragmentBase fragment;

    public CategoryTab(long categoryId, String title, boolean special) {
        this.categoryId = categoryId;
        this.title = title;
        this.special = special;
    }
}
