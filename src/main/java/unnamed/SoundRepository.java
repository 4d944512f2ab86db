/*
 * Holds the fixed sound catalogue and the stored mix for each phase. Each mix lives as text in the
 * "sound_mixes" preferences under the phase's name and in a MutableStateFlow. toggle builds a new
 * list, and setMix writes its text and publishes a copy, so mixFlow collectors see the change.
 * format and parse convert between a list and comma-joined "id:level" entries.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import com.tordevia.ambio.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The sound catalogue and the stored mix of each phase (SharedPreferences "sound_mixes"). */
public final class SoundRepository {
    /**
     * find scans this list in order and returns the first entry whose id matches.
     */
    public static final List<SoundDefinition> CATALOG = Arrays.asList(
            new SoundDefinition("rain", R.string.sound_rain, R.raw.rain),
            new SoundDefinition("fireplace", R.string.sound_fireplace, R.raw.fireplace),
            new SoundDefinition("forest", R.string.sound_forest, R.raw.forest),
            new SoundDefinition("ocean", R.string.sound_ocean, R.raw.ocean),
            new SoundDefinition("cave", R.string.sound_cave, R.raw.cave),
            new SoundDefinition("noise", R.string.sound_noise, R.raw.noise));
    public static final float DEFAULT_LEVEL = 0.7f;

    public final List<SoundDefinition> sounds = CATALOG;
    private final SharedPreferences prefs;
    private final MutableStateFlow<List<SoundLevel>> focusMix;
    private final MutableStateFlow<List<SoundLevel>> breakMix;

    public SoundRepository(Context context) {
        prefs = context.getSharedPreferences("sound_mixes", Context.MODE_PRIVATE);
        // A first start gets rain for focus and ocean for breaks.
        focusMix = StateFlowKt.MutableStateFlow(parse(prefs.getString(Phase.FOCUS.name(), "rain:0.7")));
        // When no mix is stored for a phase, that phase starts with one default sound at 0.7.
        breakMix = StateFlowKt.MutableStateFlow(parse(prefs.getString(Phase.BREAK.name(), "ocean:0.7")));
    }

    /**
     * Returns null for any id that is not in the catalogue, null included.
     */
    public static SoundDefinition find(String id) {
        for (SoundDefinition sound : CATALOG) {
            if (sound.id.equals(id)) return sound;
        }
        return null;
    }

    public Flow<List<SoundLevel>> mixFlow(Phase phase) {
        // Returns a read-only view; any phase other than BREAK gets the focus mix.
        return FlowKt.asStateFlow(phase == Phase.BREAK ? breakMix : focusMix);
    }

    /** Stores levels as phase's mix without sound, or with it added at DEFAULT_LEVEL when absent. */
    public synchronized void toggle(Phase phase, List<SoundLevel> levels, SoundDefinition sound, boolean remove) {
        // Copies levels without any entry for sound (matched by id), then appends sound at
        // DEFAULT_LEVEL unless remove is set. For example, [rain:0.7, cave:0.4] with cave and
        // remove false gives [rain:0.7, cave:0.7], with cave moved to the end.
        List<SoundLevel> mix = new ArrayList<>();
        for (SoundLevel level : levels) {
            if (!level.sound.equals(sound)) mix.add(level);
        }
        if (!remove) mix.add(new SoundLevel(sound, DEFAULT_LEVEL));
        setMix(phase, mix);
    }

    /** Stores phase's mix and emits it. */
    public synchronized void setMix(Phase phase, List<SoundLevel> mix) {
        // apply writes to disk asynchronously, so the flow may update before the text reaches
        // disk.
        prefs.edit().putString(phase.name(), format(mix)).apply();
        (phase == Phase.BREAK ? breakMix : focusMix).setValue(new ArrayList<>(mix));
    }

    /** A mix as stored: ids and levels, "rain:0.7,cave:0.4". */
    public static String format(List<SoundLevel> mix) {
        StringBuilder text = new StringBuilder();
        for (SoundLevel level : mix) {
            text.append(text.length() == 0 ? "" : ",").append(level);
        }
        return text.toString();
    }

    /** Reads a stored mix; an unknown or damaged entry is dropped. */
    public static List<SoundLevel> parse(String text) {
        List<SoundLevel> mix = new ArrayList<>();
        // For example, "rain:0.7,foo:1,cave:x" gives [rain:0.7], because foo is not in the
        // catalogue and x is not a float.
        for (String entry : text.split(",")) {
            String[] parts = entry.split(":");
            SoundDefinition sound = find(parts[0]);
            // split always returns at least one part, so parts[0] exists; entries such as "rain"
            // or "rain:1:2" fail the length check and are skipped.
            if (sound == null || parts.length != 2) continue;
            try {
                mix.add(new SoundLevel(sound, Float.parseFloat(parts[1])));
            } catch (NumberFormatException e) {
                // a damaged entry is dropped
            }
        }
        return mix;
    }
}
