/*
 * Event asking to add one minute to the plan step at index.
 */
package unnamed;

public final class IncreaseClicked extends MixerEvent {
    public final int index;

    public IncreaseClicked(int index) {
        this.index = index;
    }
}
