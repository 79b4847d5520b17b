/*
 * Maps a filter-dialog result onto the fragment: -1 reloads the transactions, and any other value
 * opens the filter at that index.
 */
package unnamed;

class FilterSelectionCallback implements ResultCallback {

  final TransactionsBaseFragment fragment;

  FilterSelectionCallback(
      final TransactionsBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResult(final Object result) {
    // The result must be a non-null Integer: another type fails at this cast, and null fails when
    // it is unboxed for the -1 comparison in onSelected.
    onSelected((Integer)result);
  }

  public void onSelected(final Integer result) {
    if (result == -1) {
      fragment.reloadTransactions();
    } else {
      fragment.openFilter(result);
    }
  }
}
