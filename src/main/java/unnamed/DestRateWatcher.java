package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each change that the user makes to the dest currency's rate field to the
 * ExchangeRateEditor.
 */
public class DestRateWatcher implements TextWatcher {
    private final ExchangeRateEditor editor;

    public DestRateWatcher(ExchangeRateEditor editor) {
        this.editor = editor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The editor writes its own rate back as String.valueOf; that is no edit.
        if (!s.toString().equals(String.valueOf(editor.getInverseRate()))) {
            editor.onDestEdited();
        }
    }
}
