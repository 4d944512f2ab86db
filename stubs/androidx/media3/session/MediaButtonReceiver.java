// Stand-in for androidx.media3.session.MediaButtonReceiver.
package androidx.media3.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Forwards a MEDIA_BUTTON key event to this app's media service, started in the foreground. */
public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())
                || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            return;
        }
        Intent query = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(query, 0);
        if (found.isEmpty()) {
            query.setAction("androidx.media3.session.MediaSessionService");
            found = context.getPackageManager().queryIntentServices(query, 0);
        }
        if (found.size() != 1) {
            throw new IllegalStateException("Expected 1 service that handles " + query.getAction() + ", found " + found.size());
        }
        intent.setComponent(new ComponentName(context, found.get(0).serviceInfo.name));
        // This stub always calls startForegroundService, unlike media3, which falls back to
        // startService below API 26.
        context.startForegroundService(intent);
    }
}
