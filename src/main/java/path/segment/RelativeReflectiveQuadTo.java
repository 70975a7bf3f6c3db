/*
 * Immutable path segment holding one relative point, with value equality, hashing and a readable
 * string form.
 */
package path.segment;

import outline.OutlineHelpers;

public final class RelativeReflectiveQuadTo extends PathSegment {
    public final float dx;

    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeReflectiveQuadTo)) return false;
        RelativeReflectiveQuadTo relativeReflectiveQuadTo = (RelativeReflectiveQuadTo) o;
        return Float.compare(this.dx, relativeReflectiveQuadTo.dx) == 0 && Float.compare(this.dy, relativeReflectiveQuadTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // With dx = -0.0 and dy = 0.0 the result is -2147483648: Float.hashCode(-0.0f) is
        // 0x80000000, and multiplying it by 31 overflows back to that same value. By contrast,
        // (0.0, 0.0) hashes to 0.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return OutlineHelpers.finishToString(sb, this.dy, ')');
    }
}
