/*
 * Immutable path segment holding four relative float coordinates, with value equality, hashing and
 * a readable string form.
 */
package path.segment;

import outline.OutlineHelpers;

public final class RelativeReflectiveCurveTo extends PathSegment {
    public final float dx1;

    public final float dy1;

    public final float dx2;

    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RelativeReflectiveCurveTo)) return false;
        RelativeReflectiveCurveTo relativeReflectiveCurveTo = (RelativeReflectiveCurveTo) o;
        // All four coordinates must match under Float.compare, so NaN matches NaN but 0.0 does not
        // match -0.0. This agrees with the bit-based hashing below.
        return Float.compare(this.dx1, relativeReflectiveCurveTo.dx1) == 0 && Float.compare(this.dy1, relativeReflectiveCurveTo.dy1) == 0 && Float.compare(this.dx2, relativeReflectiveCurveTo.dx2) == 0 && Float.compare(this.dy2, relativeReflectiveCurveTo.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dy2) + OutlineHelpers.hashStep(this.dx2, OutlineHelpers.hashStep(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Builds text such as "RelativeReflectiveCurveTo(dx1=1.0, dy1=2.0, dx2=3.0, dy2=" and
        // leaves dy2 and the closing parenthesis to finishToString.
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return OutlineHelpers.finishToString(sb, this.dy2, ')');
    }
}
