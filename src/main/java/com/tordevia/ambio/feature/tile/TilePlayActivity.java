package com.tordevia.ambio.feature.tile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tordevia.ambio.media.AudioService;

/**
 * Trampoline launched from the tile: starts the audio service with the stored mix and finishes.
 */
public final class TilePlayActivity extends Activity {

    public static final String CATEGORY_TRAMPOLINE = "com.tordevia.ambio.category.TILE_TRAMPOLINE";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent svc = new Intent(this, AudioService.class)
                .setAction("com.tordevia.ambio.PLAY_STORED_MIX");
        // A service started this way must call startForeground soon after starting, or the system
        // stops it.
        startForegroundService(svc);
        // Finishes at once so the trampoline leaves no screen behind.
        finish();
    }
}
