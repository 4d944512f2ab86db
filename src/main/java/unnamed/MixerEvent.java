package unnamed;

/** Base of the screen's events, which ActionDispatcher kind 1 routes to the view model. */
public abstract class MixerEvent {
}
