package unnamed;

/** What the screen runs: the focus timer or free ambient playback. Stored by name(). */
public enum AppMode { TIMER, AMBIENT }
