package unnamed;

/** What a tile click does: toggle the playing mix, or start the stored one. */
public enum TileAction {
    BROADCAST_TOGGLE,
    LAUNCH_PLAY
}
