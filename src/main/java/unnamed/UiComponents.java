package unnamed;

import com.tordevia.ambio.R;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** Colours for AmbientPalette and the sound grid. */
public final class UiComponents {
    public static long color(long argb) {
        return argb;
    }

    /** One cell per sound with its level; a click opens the sound picker. */
    public static void soundGrid(List items, Function0 onOpen, Modifier modifier, boolean expanded, Composer c, int changed) {
        ComposeSupport.open(c, "Grid", null, "columns", expanded ? 3 : 2);
        for (Object o : items) {
            SoundLevel l = (SoundLevel) o;
            ComposeSupport.leaf(c, "Sound", UiElements.formattedString(R.string.sound_level,
                    new Object[]{UiElements.stringResource(l.sound.labelRes, c), Math.round(l.volume * 100)}, c), "onClick", onOpen);
        }
        c.end(true);
    }
}
