package unnamed;

/** Timer presets: focus and break minutes. A length of 0 (CUSTOM) keeps the minutes set by hand. */
public enum TimerConfig {
    FOCUS_25(25, 5), FOCUS_50(50, 10), FOCUS_90(90, 20), CUSTOM(0, 0);

    public final int length;
    public final int breakLength;

    TimerConfig(int length, int breakLength) {
        this.length = length;
        this.breakLength = breakLength;
    }
}
