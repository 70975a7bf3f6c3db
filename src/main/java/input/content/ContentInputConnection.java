/*
 * Wraps an InputConnection so that content committed by an input method goes first to an
 * OnCommitContentListener. When the listener declines, the content falls back to the wrapped
 * connection.
 */
package input.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final OnCommitContentListener contentCallback;

    public ContentInputConnection(InputConnection inputConnection, OnCommitContentListener callback) {
        super(inputConnection, false);
        this.contentCallback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        InputContentInfoCompat contentPayload = null;
        // The payload is wrapped only when the info is non-null and the API level is 25 (N_MR1) or
        // later. Otherwise the listener gets null, with the same flags and bundle.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            contentPayload = InputContentInfoCompat.wrap(inputContentInfo);
        }
        if (this.contentCallback.onCommitContent(contentPayload, i, bundle)) {
            return true;
        }
        // Not handled by the callback: let the wrapped connection take it.
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
