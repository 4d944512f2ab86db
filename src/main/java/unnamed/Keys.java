package unnamed;

/**
 * Keys of the stored settings, under the names the stored data has. AUDIO_URI holds a sound id,
 * PLAN a plan as "F25,B5;loop", MODE the mode's name, TIME TimeViewModel's value.
 */
public final class Keys {
    public static final Key<String> AUDIO_URI = new Key<>("audio_uri");
    public static final Key<String> BACKGROUND_URI = new Key<>("background_uri");
    public static final Key<Float> VOLUME = new Key<>("bgm_volume");
    public static final Key<Integer> FOCUS_MINUTES = new Key<>("focus_minutes");
    public static final Key<Integer> BREAK_MINUTES = new Key<>("break_minutes");
    public static final Key<String> PLAN = new Key<>("plan");
    public static final Key<String> MODE = new Key<>("mode");
    public static final Key<Integer> ROUNDS = new Key<>("rounds");
    public static final Key<Boolean> CHIME_ENABLED = new Key<>("animated_bg");
    public static final Key<Boolean> AUTO_BREAK = new Key<>("snowfall");
    public static final Key<Boolean> FEEDBACK_ENABLED = new Key<>("wind");
    public static final Key<Boolean> AUTO_START = new Key<>("leaves_start");
    public static final Key<Long> TIME = new Key<>("time");
}
