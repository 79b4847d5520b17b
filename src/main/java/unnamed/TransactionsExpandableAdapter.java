/*
 * Expandable list of OperationGroup entries for a TransactionsBaseFragment, built on
 * ExpandableAdapterBase with the given item layout and title and content ids. getView fills the
 * container row with the group's income and expense totals in the main currency, a load-more
 * button on the last item and an arrow icon chosen by the group's selected flag. getGroupView sets
 * the title text, and getChildView rebuilds one TransactionsItemView per operation in the group.
 * Click listeners send work back to the fragment through openTransaction and refreshTransactions,
 * while ExpandListener swaps the arrow as groups open and close.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmetix.budget.base.ui.widget.TransactionsItemView;

import java.util.List;

public class TransactionsExpandableAdapter extends ExpandableAdapterBase {
    final TransactionsBaseFragment fragment;

    public TransactionsExpandableAdapter(TransactionsBaseFragment fragment) {
        super(fragment.getContext(),
                LayoutIds.fragment_transactions_expandable_item,
                ViewIds.title,
                ViewIds.content);

        this.fragment = fragment;

        // Passes this adapter so the listener can look up group views through findGroupView when
        // groups expand or collapse.
        setExpandCallbacks(new ExpandListener(this));
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        OperationGroup group = (OperationGroup) getItem(groupPosition);
        // selected is set before super runs. No code in this class sets it back to false, and
        // getView reads it to pick the arrow icon.
        group.selected = true;

        super.onGroupExpanded(groupPosition);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view = super.getView(position, convertView, parent);

        OperationGroup item = (OperationGroup) getItem(position);

        // The main currency code is fetched from the repository on every bind, and both totals are
        // formatted in it.
        final String currencyCode = CurrencyRepository.getInstance().getMainCurrencyCode();
        final TextView incomeText = (TextView) view.findViewById(ViewIds.income_value);
        MoneyFormatter.format(incomeText, item.getIncomeTotal(), currencyCode);

        final TextView expenseText = (TextView) view.findViewById(ViewIds.expense_value);
        MoneyFormatter.format(expenseText, item.getExpenseTotal(), currencyCode);

        final View loadMoreButton = view.findViewById(ViewIds.load_more_btn);
        // The button shows only on the row the fragment reports as last. Every other row gets GONE
        // explicitly, so a recycled view never keeps a stale visible button.
        if (fragment.isLastItem(position)) {
            loadMoreButton.setVisibility(View.VISIBLE);
            // A new listener is attached on each bind of the last row.
            loadMoreButton.setOnClickListener(new LoadMoreClickListener(this));
        } else {
            loadMoreButton.setVisibility(View.GONE);
        }

        final ImageView imageView = (ImageView) view.findViewById(ViewIds.group_icon);
        // The icon is set on every bind so a recycled view always reflects this group's selected
        // flag: ic_navigation_up when selected, ic_navigation_down when not.
        imageView.setImageResource(item.selected ? DrawableIds.ic_navigation_up : DrawableIds.ic_navigation_down);

        return view;
    }

    @Override
    public View getGroupView(int groupPosition, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // Inflated with a null parent. A non-null convertView is reused as is and is assumed
            // to come from this same title layout.
            view = View.inflate(parent.getContext(), LayoutIds.fragment_transactions_title_item, null);
        } else {
            view = convertView;
        }

        TextView textView = (TextView) view.findViewById(ViewIds.group_name);

        OperationGroup group = (OperationGroup) getItem(groupPosition);
        textView.setText(group.getLabel());

        return view;
    }

    @Override
    public View getChildView(int childPosition, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            // Inflated with a null parent. A reused convertView must come from this layout, since
            // items_container is cast to LinearLayout.
            view = View.inflate(parent.getContext(), LayoutIds.fragment_transactions_content_item, null);
        } else {
            view = convertView;
        }

        LinearLayout itemsContainer = (LinearLayout) view.findViewById(ViewIds.items_container);

        // The group is read with childPosition as its index, through the same getItem used by
        // getView and getGroupView.
        OperationGroup group = (OperationGroup) getItem(childPosition);

        List<OperationItem> items = group.getItems();
        // Reuse existing item views, trimming or adding until the count matches
        while (itemsContainer.getChildCount() > items.size()) {
            // Views are removed from the front. With 5 views and 3 items, the first two go and the
            // last three are rebound below.
            itemsContainer.removeViewAt(0);
        }
        while (itemsContainer.getChildCount() < items.size()) {
            // With 1 view and 4 items, three new TransactionsItemView rows are appended.
            itemsContainer.addView(TransactionsItemView.create(parent.getContext()));
        }

        for (int i = 0; i < items.size(); i++) {
            OperationItem item = items.get(i);

            TransactionsItemView itemView = (TransactionsItemView) itemsContainer.getChildAt(i);
            // The click listener is replaced on every bind, so a reused row always opens the item
            // it currently shows, not the one from an earlier bind.
            itemView.findViewById(ViewIds.item).setOnClickListener(new TransactionItemClickListener(this, item));

            itemView.bind(item);
        }

        return view;
    }
}
