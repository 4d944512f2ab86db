/*
 * Drives a mix of looping MediaPlayers kept by sound id. setMix reconciles the players with a new
 * id list. play must win audio focus before it starts them, while pause and pauseAll stop them,
 * and resumeOnFocus records whether a later focus gain should restart them. Every volume goes
 * through applyVolume, so level, masterVolume and volumeScale always combine the same way.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Plays a mix: one looping player per sound, each at level × master volume × focus scale. */
public final class SoundEngine {
    public final Context context;
    public final Runnable onStateChanged;
    public final Map<String, PlayerSlot> players = new LinkedHashMap<>();
    public final AudioFocusHelper focusHelper;
    /**
     * Extra gain on top of masterVolume, 1 by default; a new value takes effect only at the next
     * applyVolume call.
     */
    public float volumeScale = 1f;
    public float masterVolume = 1f;
    public boolean playing;
    public boolean resumeOnFocus;

    public SoundEngine(Context context, Runnable onStateChanged) {
        this.context = context;
        this.onStateChanged = onStateChanged;
        // Focus changes run ActionDispatcher kind 4 on this engine.
        this.focusHelper = new AudioFocusHelper(context, new ActionDispatcher(1, this, SoundEngine.class,
                "onFocusChange", "onFocusChange(Lunnamed/AudioFocusChange;)V", 0, 4));
    }

    /** Drops sounds that left the mix, adds new ones (started if playing) and sets every level. */
    public void setMix(String[] ids, int[] audioRes, float[] levels) {
        // First pass: release and drop every player whose id is absent from the new list, removing
        // through the iterator so the map can change while it is walked.
        List<String> keep = Arrays.asList(ids);
        for (Iterator<Map.Entry<String, PlayerSlot>> it = players.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, PlayerSlot> e = it.next();
            if (!keep.contains(e.getKey())) {
                e.getValue().holder.player.release();
                it.remove();
            }
        }
        List<MediaPlayer> added = new ArrayList<>();
        // audioRes and levels are read at the same index as ids, so both arrays must be at least
        // as long as ids.
        for (int i = 0; i < ids.length; i++) {
            PlayerSlot slot = players.get(ids[i]);
            if (slot == null) {
                // An audioRes of 0, or a resource that MediaPlayer.create cannot open, skips only
                // that id with a warning, and the rest of the mix still loads.
                MediaPlayer player = audioRes[i] == 0 ? null : MediaPlayer.create(context, audioRes[i]);
                if (player == null) {
                    Log.w("SoundEngine", "Cannot open sound " + ids[i]);
                    continue;
                }
                player.setLooping(true);
                players.put(ids[i], slot = new PlayerSlot(player, 0f));
                added.add(player);
            }
            slot.level = levels[i];
        }
        // Volumes are set before any new player starts, so an added sound is already at its level
        // when it first plays.
        applyVolume();
        if (playing) {
            for (MediaPlayer player : added) player.start();
        }
    }

    public void play() {
        // With an empty mix or refused focus nothing changes, and playing keeps its old value.
        if (players.isEmpty() || !focusHelper.request()) {
            return;
        }
        resumeOnFocus = false;
        playing = true;
        applyVolume();
        for (PlayerSlot slot : players.values()) slot.holder.player.start();
        refreshState();
    }

    /** Pauses on request and gives up focus, so no focus change resumes it. */
    public void pause() {
        if (playing) pauseAll();
        resumeOnFocus = false;
        focusHelper.abandon();
        refreshState();
    }

    /** Pauses every sound; remembers that the next focus gain resumes. */
    public void pauseAll() {
        // playing is read before it is cleared, so a second pauseAll in a row sets resumeOnFocus
        // back to false.
        resumeOnFocus = playing;
        playing = false;
        for (PlayerSlot slot : players.values()) {
            if (slot.holder.player.isPlaying()) slot.holder.player.pause();
        }
    }

    public void setMasterVolume(float volume) {
        // For example, 1.4 becomes 1 and -0.2 becomes 0.
        masterVolume = Ranges.clampFloat(volume, 0f, 1f);
        applyVolume();
    }

    public void applyVolume() {
        for (PlayerSlot slot : players.values()) {
            // For example, level 0.7 with master 0.5 and scale 1 gives 0.35 on both channels.
            float v = slot.level * masterVolume * volumeScale;
            slot.holder.player.setVolume(v, v);
        }
    }

    public void refreshState() {
        onStateChanged.run();
    }

    public void release() {
        for (PlayerSlot slot : players.values()) slot.holder.player.release();
        players.clear();
        playing = false;
        resumeOnFocus = false;
        focusHelper.abandon();
    }
}
