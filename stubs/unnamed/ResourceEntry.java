// Stand-in for a holder of a releasable resource.
package unnamed;

public final class ResourceEntry {
    public final Resource resource;

    public ResourceEntry(Resource resource) {
        this.resource = resource;
    }

    public interface Resource {
        void release();
    }
}
