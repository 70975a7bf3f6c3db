/*
 * Cancel listener that writes false into the held MutableState when the dialog is cancelled. Both
 * kind values take the same step, so kind does not change the outcome. DatePickedListener passes
 * kind 1 for its time picker.
 */
package app.notes.ui;

import androidx.compose.runtime.MutableState;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final MutableState state;

    public DialogCancelListener(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0:
                {
                    Boolean falseValue = Boolean.FALSE;
                    state.setValue(falseValue);
                    return;
                }
            default:
                {
                    Boolean falseValue = Boolean.FALSE;
                    state.setValue(falseValue);
                    return;
                }
        }
    }
}
