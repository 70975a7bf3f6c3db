/*
 * Immutable path segment holding four relative float coordinates, with value equality, hashing and
 * a readable string form.
 */
package path.segment;

import outline.OutlineHelpers;

public final class RelativeQuadTo extends PathSegment {
    public final float dx1;

    public final float dy1;

    public final float dx2;

    public final float dy2;

    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeQuadTo)) return false;
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // the bit-based Float.hashCode used in hashCode, so equal segments hash alike.
        return Float.compare(this.dx1, relativeQuadTo.dx1) == 0 && Float.compare(this.dy1, relativeQuadTo.dy1) == 0 && Float.compare(this.dx2, relativeQuadTo.dx2) == 0 && Float.compare(this.dy2, relativeQuadTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // Starts from the dx1 hash times 31, folds in dy1 and then dx2 through hashStep, and adds
        // the dy2 hash last.
        return Float.hashCode(this.dy2) + OutlineHelpers.hashStep(this.dx2, OutlineHelpers.hashStep(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return OutlineHelpers.finishToString(sb, this.dy2, ')');
    }
}
