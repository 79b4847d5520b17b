/*
 * Holds the title, content and footer views of one list item, read back through static getters
 * that take the holder.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class ItemViewHolder {

    private final View contentView;
    private final TextView titleView;
    private final View footerView;

    public static View getContentView(ItemViewHolder holder) {
        return holder.contentView;
    }

    public static TextView getTitleView(ItemViewHolder holder) {
        return holder.titleView;
    }

    public static View getFooterView(ItemViewHolder holder) {
        return holder.footerView;
    }

    private ItemViewHolder(TextView title, View content, View footer) {
        titleView = title;
        contentView = content;
        footerView = footer;
    }

    /**
     * The public constructor passes its first three views on to the private one.
     */
    public ItemViewHolder(TextView textView, View view, View footerView, ViewHolderBuilder view1) {
        this(textView, view, footerView);
    }
}
