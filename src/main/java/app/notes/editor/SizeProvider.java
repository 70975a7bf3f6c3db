/*
 * Supplies the current element count of a snapshot state list on demand. Each invoke reads size()
 * at that moment, so additions and removals since construction are reflected, and an empty list
 * yields 0 boxed as an Integer.
 */
package app.notes.editor;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class SizeProvider implements Function0 {
    public final int kind;
    public final SnapshotStateList list;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.list.size();
            default:
                return this.list.size();
        }
    }

    public SizeProvider(SnapshotStateList list, int kind) {
        this.kind = kind;
        this.list = list;
    }
}
