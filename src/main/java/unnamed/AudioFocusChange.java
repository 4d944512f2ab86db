package unnamed;

import android.media.AudioManager;

/** An audio focus change, in the order ActionDispatcher kind 4 expects. */
public enum AudioFocusChange {
    LOSS,
    LOSS_TRANSIENT,
    LOSS_TRANSIENT_CAN_DUCK,
    GAIN;

    /** Maps an AudioManager.AUDIOFOCUS_* value; null for unknown values. */
    public static AudioFocusChange from(int change) {
        switch (change) {
            case AudioManager.AUDIOFOCUS_LOSS: return LOSS;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: return LOSS_TRANSIENT;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: return LOSS_TRANSIENT_CAN_DUCK;
            case AudioManager.AUDIOFOCUS_GAIN: return GAIN;
            default: return null;
        }
    }
}
