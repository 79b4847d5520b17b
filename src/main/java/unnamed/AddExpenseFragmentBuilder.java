/*
 * Builds an AddExpenseFragment with an empty argument Bundle and returns it typed as
 * OperationEditFragment.
 */
package unnamed;

import android.os.Bundle;

public class AddExpenseFragmentBuilder {

    private Bundle arguments = new Bundle() ;

    AddExpenseFragmentBuilder() {
    }

    public OperationEditFragment build() {
        AddExpenseFragment fragment_ = new AddExpenseFragment() ;
        fragment_.setArguments(arguments) ;
        return fragment_ ;
    }
}
