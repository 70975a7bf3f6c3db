/*
 * Implements ContentInfoHandle by passing each call to a single platform InputContentInfo, which
 * is either handed in or built from two URIs and a description.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoImpl implements ContentInfoHandle {

    public final InputContentInfo info;

    /**
     * value must be an InputContentInfo; any other type fails the cast here, at construction.
     */
    public InputContentInfoImpl(Object value) {
        this.info = (InputContentInfo) value;
    }

    @Override
    public final Object unwrap() {
        return this.info;
    }

    @Override
    public final Uri getContentUri() {
        return this.info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.info.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return this.info.getDescription();
    }

    public InputContentInfoImpl(Uri uri, ClipDescription clip, Uri linkUri) {
        this.info = new InputContentInfo(uri, clip, linkUri);
    }
}
