package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One page per account tab, titled with the account's name.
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
    public Fragment getItem(int position) {
        AccountTab tab = tabs.get(position);
        if (tab.fragment == null) {
            tab.fragment = AccountFragmentBase.newInstance(tab.id);
        }
        return tab.fragment;
    }
}
