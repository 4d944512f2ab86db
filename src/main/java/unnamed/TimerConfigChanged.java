/*
 * A MixerEvent carrying one TimerConfig preset, which may be CUSTOM.
 */
package unnamed;

public final class TimerConfigChanged extends MixerEvent {
    public final TimerConfig config;

    public TimerConfigChanged(TimerConfig config) {
        this.config = config;
    }
}
