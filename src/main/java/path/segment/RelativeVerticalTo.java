/*
 * Immutable path segment holding a single relative vertical offset, with value equality, hashing
 * and a readable string form.
 */
package path.segment;

import outline.OutlineHelpers;

public final class RelativeVerticalTo extends PathSegment {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeVerticalTo)) return false;
        return Float.compare(this.dy, ((RelativeVerticalTo) o).dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Float.hashCode gives the float's bit pattern, so a segment with dy 1.0 hashes to
        // 1065353216.
        return Float.hashCode(this.dy);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeVerticalTo(dy=");
        return OutlineHelpers.finishToString(sb, this.dy, ')');
    }
}
