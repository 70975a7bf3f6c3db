package app.notes.editor;

import functions.Function0;
import snapshots.CanvasDataList;

public final class SizeProvider implements Function0 {
    public final int kind;
    public final CanvasDataList list;

    @Override
    public final Object invoke() {
        // Both branches return the current list size, so kind never changes the result.
        switch (this.kind) {
            case 0:
                return this.list.size();
            default:
                return this.list.size();
        }
    }

    public SizeProvider(CanvasDataList list, int kind) {
        this.kind = kind;
        this.list = list;
    }
}
