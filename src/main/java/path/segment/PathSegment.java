package path.segment;

/**
 * Base of the relative path segments. The flags say which of the two kinds a segment leaves unset:
 * bit 0 set leaves isCurve false, bit 1 set leaves isQuad false. So 1 is a quadratic segment, 2 a
 * cubic curve and 3 a plain line.
 */
public abstract class PathSegment {
    public final boolean isCurve;

    public final boolean isQuad;

    protected PathSegment(int flags) {
        this.isCurve = (flags & 1) == 0;
        this.isQuad = (flags & 2) == 0;
    }
}
