package unnamed;

/**
 * Keys of the stored settings; what each holds: AUDIO_URI the
 * sound id, BGM_VOLUME the master volume, SELECTED_RUNE_COUNT focus minutes, PRIMES break minutes,
 * FONT_FAMILY the plan ("F25,B5;loop"), TIMER_LENGTH the mode name, CHANNEL the rounds, then the
 * four switches (state fields 19-22), TIME TimeViewModel's value.
 */
public final class Keys {
    public static final Key<String> AUDIO_URI = new Key<>("audio_uri");
    public static final Key<String> BACKGROUND_URI = new Key<>("background_uri");
    public static final Key<Float> BGM_VOLUME = new Key<>("bgm_volume");
    public static final Key<Integer> SELECTED_RUNE_COUNT = new Key<>("focus_minutes");
    public static final Key<Integer> PRIMES = new Key<>("break_minutes");
    public static final Key<String> FONT_FAMILY = new Key<>("plan");
    public static final Key<String> TIMER_LENGTH = new Key<>("mode");
    public static final Key<Integer> CHANNEL = new Key<>("rounds");
    public static final Key<Boolean> ANIMATED_BG = new Key<>("animated_bg");
    public static final Key<Boolean> SNOWFALL = new Key<>("snowfall");
    public static final Key<Boolean> WIND = new Key<>("wind");
    public static final Key<Boolean> LEAVES_START = new Key<>("leaves_start");
    public static final Key<Long> TIME = new Key<>("time");
}
