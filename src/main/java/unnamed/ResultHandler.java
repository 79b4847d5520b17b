/*
 * Callback handed an ActionBarSherlock menu together with an inflater for it.
 */
package unnamed;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

public interface ResultHandler {

    void handleResult(Menu menu, MenuInflater inflater);

}
