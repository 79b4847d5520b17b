package unnamed;

/**
 * One page of AccountActivity's pager: the account's id and name, and its fragment once the pager
 * has asked for it.
 */
public class AccountTab {
    public final long id;
    public final String name;
    public AccountFragmentBase fragment;

    public AccountTab(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
