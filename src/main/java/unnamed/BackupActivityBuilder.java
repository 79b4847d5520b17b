/*
 * Builds an explicit intent for BackupActivity_ with no extras. intent() returns that one
 * instance, and the caller starts it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.ralmetix.budget.base.ui.activity.BackupActivity_;

public class BackupActivityBuilder {
    private final Intent intent;

    public BackupActivityBuilder(Context context) {
        intent = new Intent(context, BackupActivity_.class);
    }

    public Intent intent() {
        return intent;
    }
}
