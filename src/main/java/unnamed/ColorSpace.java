/*
 * Abstract base for colour spaces, each identified by a name, a packed model value and an id that
 * the constructor validates. Subclasses supply component ranges, luminance and conversions.
 * Equality, hashing and the text form all use these three fields.
 */
package unnamed;

public abstract class ColorSpace {
    public final String name;
    public final long model;
    public final int id;

    public ColorSpace(int id, long model, String name) {
        this.name = name;
        this.model = model;
        this.id = id;

        // An empty name is rejected here; a null name already fails at the length() call with a
        // NullPointerException.
        if (name.length() == 0) {
            Errors.illegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }

        // Accepted ids run from -1 to 63 inclusive.
        if (id < -1 || id > 63) {
            Errors.illegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    public abstract float getMinValue(int component);

    public abstract float getMaxValue(int component);

    public abstract float getLuminance(float v1, float v2, float v3);

    public abstract long convert(
        float v1,
        float v2,
        float v3,
        float alpha,
        ColorSpace destinationSpace
    );

    public abstract long fromXyz(float x, float y, float z);

    /**
     * Reports false unless a subclass overrides it.
     */
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ColorSpace that = (ColorSpace) o;
        // Models are compared with ColorModels.isSame, not with ==.
        return id == that.id && name.equals(that.name) && ColorModels.isSame(model, that.model);
    }

    @Override
    public int hashCode() {
        return HashUtils.combine(name.hashCode() * 31, 31, model) + id;
    }

    @Override
    public final String toString() {
        return name + " (" +
            "id=" + id + ", " +
            "model=" + ColorModels.describe(model) +
            ')';
    }
}
