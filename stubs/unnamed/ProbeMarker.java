// Stands in for the tag type androidx edge-to-edge uses to find its probe view in the decor view.
package unnamed;

public interface ProbeMarker {
}
