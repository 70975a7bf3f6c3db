/*
 * Accessors for a committed content payload's URIs and description, plus unwrap to reach the
 * underlying platform object.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfoHandle {
    Object unwrap();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();
}
