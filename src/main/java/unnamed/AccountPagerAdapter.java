package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * One page per account tab, titled with the account's name. Pages are keyed by account id and
 * all placed anew when the tabs change, so a reload after a delete shows no page of the old list.
 */
public class AccountPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<AccountTab> tabs = new ArrayList<AccountTab>();

    public AccountPagerAdapter(FragmentActivity activity) {
        super(activity.getSupportFragmentManager());
    }

    public void addTab(long accountId, String name) {
        tabs.add(new AccountTab(accountId, name));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    @Override
    public long getItemId(int position) {
        return tabs.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return AccountFragmentBase.newInstance(tabs.get(position).id);
    }

    /** The page shown for the tab, made by getItem or kept by the fragment manager. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AccountTab tab = tabs.get(position);
        tab.fragment = (AccountFragmentBase) super.instantiateItem(container, position);
        return tab.fragment;
    }
}
