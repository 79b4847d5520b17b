package unnamed;

import android.content.DialogInterface;

import com.ralmetix.budget.base.ui.widget.IncomesView;

public class IncomesDialogClickListener implements DialogInterface.OnClickListener {
    final IncomesView incomesView;
    final CategoryAmount entry;

    public IncomesDialogClickListener(IncomesView incomesView, CategoryAmount entry) {
        this.incomesView = incomesView;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's position: 0 calls requestEdit, 1 calls requestDelete, and
        // any other position is ignored.
        switch (which) {
            case 0: IncomesView.requestEdit(incomesView, entry.category); break;
            case 1: incomesView.requestDelete(entry.category); break;
        }
    }
}
