/*
 * Builds an AddIncomeFragment with an empty argument Bundle and returns it typed as
 * TransactionEditorFragment.
 */
package unnamed;

import android.os.Bundle;

public class AddIncomeFragmentBuilder {

    private Bundle arguments = new Bundle() ;

    AddIncomeFragmentBuilder() {
    }

    public TransactionEditorFragment build() {
        AddIncomeFragment fragment_ = new AddIncomeFragment() ;
        fragment_.setArguments(arguments) ;
        return fragment_ ;
    }
}
