/*
 * Catalogue entry that pairs an id with its label and audio resources; its identity is the id
 * alone.
 */
package unnamed;

/** A catalogue entry: id, label string and raw audio resource. */
public final class SoundDefinition {
    public final String id;
    public final int labelRes;
    public final int audioRes;

    public SoundDefinition(String id, int labelRes, int audioRes) {
        this.id = id;
        this.labelRes = labelRes;
        this.audioRes = audioRes;
    }

    /**
     * equals and hashCode use only id, so SoundRepository.toggle matches a mix entry by id.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SoundDefinition && ((SoundDefinition) o).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
