/*
 * Event asking to take one minute off the plan step at index.
 */
package unnamed;

public final class DecreaseClicked extends MixerEvent {
    public final int index;

    public DecreaseClicked(int index) {
        this.index = index;
    }
}
