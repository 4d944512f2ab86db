/*
 * Holds a frame with language, description and text strings, passing "COMM" to Frame as its id,
 * and gives it value equality: two frames are equal when all three strings match, and hashCode is
 * built from the same three fields.
 */
package unnamed;

import java.util.Objects;

public final class CommentFrame extends Frame {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || this.getClass() != other.getClass()) {
            return false;
        }
        CommentFrame entity = (CommentFrame)other;
        // language and description must be non-null on this object or equals throws
        // NullPointerException; text may be null and then matches only another null text.
        return this.description.equals(entity.description) && this.language.equals(entity.language) && Objects.equals(this.text, entity.text);
    }

    @Override
    public final int hashCode() {
        int i = HashUtils.combine(HashUtils.combine(527, 31, this.language), 31, this.description);
        String s = this.text;
        return i + ((s != null) ? s.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
