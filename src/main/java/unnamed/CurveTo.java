/*
 * Holds one immutable curve command given by three points, with value equality, hashing and a
 * readable string built from all six coordinates.
 */
package unnamed;

public final class CurveTo extends PathCommand {
    public final float x1;
    public final float x2;
    public final float x3;
    public final float y1;
    public final float y2;
    public final float y3;

    /**
     * Coordinates arrive as x,y pairs per point, even though the fields are declared with all x
     * values first.
     */
    public CurveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        super(2);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    /**
     * Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so two curves
     * with those values compare accordingly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurveTo)) {
            return false;
        }
        CurveTo curveTo = (CurveTo) obj;
        return Float.compare(this.x1, curveTo.x1) == 0 && Float.compare(this.y1, curveTo.y1) == 0 && Float.compare(this.x2, curveTo.x2) == 0 && Float.compare(this.y2, curveTo.y2) == 0 && Float.compare(this.x3, curveTo.x3) == 0 && Float.compare(this.y3, curveTo.y3) == 0;
    }

    /**
     * Nests hashStep calls so coordinates enter in the order x1, y1, x2, y2, x3, and finally y3,
     * matching equals.
     */
    public final int hashCode() {
        return Float.hashCode(this.y3) + DataClassHelpers.hashStep(this.x3, DataClassHelpers.hashStep(this.y2, DataClassHelpers.hashStep(this.x2, DataClassHelpers.hashStep(this.y1, Float.hashCode(this.x1) * 31, 31), 31), 31), 31);
    }

    /**
     * Produces text such as CurveTo(x1=1.0, y1=2.0, …), with the helper appending y3 and the
     * closing parenthesis.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("CurveTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        sb.append(this.y2);
        sb.append(", x3=");
        sb.append(this.x3);
        sb.append(", y3=");
        return DataClassHelpers.finish(sb, this.y3, ')');
    }
}
