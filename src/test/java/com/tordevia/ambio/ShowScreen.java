/*
 * Test harness that starts the app as the launcher does and gives other tests its ComposeView and
 * a looper pump. launch() registers fake media for each sound, builds the launcher activity and
 * returns the content view's first child. idle() runs the main looper and starts AudioService for
 * each service the app asked to start. show() prints the node tree before and after each requested
 * click.
 */
package com.tordevia.ambio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import com.tordevia.ambio.media.AudioService;
import unnamed.ComposeView;
import unnamed.UiNode;

/** Starts the app from its launcher intent and prints the screen's nodes: mvn -B test -Dtest=ShowScreen [-Dclick=Ambient,Start]. */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {
    public static ComposeView launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        // The host knows each sound's media, so its MediaPlayers can play.
        for (int res : new int[] {R.raw.rain, R.raw.fireplace, R.raw.forest, R.raw.ocean, R.raw.cave, R.raw.noise, R.raw.chime}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + res), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launcher intent, so the harness follows whatever the
        // manifest declares.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        // The content view's first child must be the ComposeView, or this cast fails.
        return (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Runs the main looper; as the system would, starts each service the app asked for. */
    public static void idle() {
        // Each of the five rounds takes at most one started service, so a service requested while
        // an earlier one was being handled is still started in a later round.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (started != null) {
                // Every start uses flags 0 and start id 1.
                Robolectric.buildService(AudioService.class, started).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void show() throws Exception {
        ComposeView view = launch();
        System.out.println("Screen:\n" + view.getRootNode().dump());
        for (String text : System.getProperty("click", "").split(",")) {
            // An unset property splits into one empty entry, which is skipped.
            UiNode node = text.isEmpty() ? null : view.getRootNode().find(text);
            // Only nodes with an onClick prop are clicked; a match without one is reported as not
            // clickable.
            if (node != null && node.props.containsKey("onClick")) {
                node.click();
                idle();
                System.out.println("After clicking \"" + text + "\":\n" + view.getRootNode().dump());
            } else if (!text.isEmpty()) {
                System.out.println("Nothing clickable shows \"" + text + "\"");
            }
        }
    }
}
