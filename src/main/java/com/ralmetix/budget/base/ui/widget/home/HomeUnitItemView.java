/*
 * One row of a reorderable list of ConfigItem entries: a checkbox shows the title and enabled
 * flag, next to up and down buttons. setItem binds the item and its position in the shared
 * HomeUnitAdapter. moveUp and moveDown shift that item one place in the adapter and then refresh
 * the list.
 */
package com.ralmetix.budget.base.ui.widget.home;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import unnamed.ConfigItem;
import unnamed.HomeUnitAdapter;
import unnamed.HomeUnitCheckedListener;

public class HomeUnitItemView extends LinearLayout {
    ImageButton upButton;
    ImageButton downButton;
    CheckBox checkBox;
    private HomeUnitAdapter adapter;
    private ConfigItem item;

    public static ConfigItem getItem(HomeUnitItemView view){
        return view.item;
    }

    private int position;

    public HomeUnitItemView(Context context) {
        super(context);
    }

    public static HomeUnitItemView create(Context context, HomeUnitAdapter adapter){
        HomeUnitItemView instance = HomeUnitItemView_.create(context);
        instance.adapter = adapter;
        return instance;
    }

    /**
     * position must be the item's current index in the adapter, because the move methods rely on
     * it; the up button is hidden at index 0 and the down button at the last index, so moves
     * started from the buttons stay in range.
     */
    public void setItem(ConfigItem item, int position){
        this.item = item;
        this.position = position;
        this.checkBox.setText(item.title);
        this.checkBox.setChecked(item.enabled);
        // A new listener is attached on every bind, replacing the one from the previous item this
        // recycled view showed.
        this.checkBox.setOnCheckedChangeListener(new HomeUnitCheckedListener(this));
        this.upButton.setVisibility(position > 0 ? VISIBLE : GONE);
        this.downButton.setVisibility(position < adapter.getCount() - 1 ? VISIBLE : GONE);
    }

    public void moveUp() {
        // Change notification is switched off so removal and insertion do not refresh separately,
        // and the list is redrawn once at the end. Example: an item at position 3 is removed and
        // then inserted at 2.
        adapter.setNotifyOnChange(false);
        adapter.remove(item);
        adapter.insert(item, position - 1);
        adapter.notifyDataSetChanged();
    }

    public void moveDown() {
        adapter.setNotifyOnChange(false);
        adapter.remove(item);
        adapter.insert(item, position + 1);
        adapter.notifyDataSetChanged();
    }
}
