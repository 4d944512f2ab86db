package unnamed;

/** The two phases, each with its own sound mix. */
public enum Phase { FOCUS, BREAK }
