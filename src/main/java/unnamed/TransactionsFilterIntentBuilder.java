/*
 * Builds an Intent that opens TransactionsFilterActivity_, with the item position as an optional
 * int extra; setItemPosition returns the builder so it can be chained before getIntent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.TransactionsFilterActivity_;

public class TransactionsFilterIntentBuilder {
  private final Intent intent;
  private Context context;

  public TransactionsFilterIntentBuilder(Context context) {
    this.context = context;
    this.intent = new Intent(context, TransactionsFilterActivity_.class);
  }

  public Intent getIntent() {
    return this.intent;
  }

  public TransactionsFilterIntentBuilder setItemPosition(int item_position) {
    intent.putExtra("com.ralmetix.budget.android.itemPosition", item_position);
    return this;
  }
}
