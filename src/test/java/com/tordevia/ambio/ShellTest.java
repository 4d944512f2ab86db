/*
 * Robolectric tests of application start-up and MainActivity's wiring. launch() builds the
 * activity from the package's launcher intent and runs it through setup. viewModel() asks a
 * ViewModelProvider built from the activity's own store, factory and creation extras, so it
 * returns the instance stored for that activity. The tests check that the component is reused,
 * that the playing flag is reset, what survives recreation and destroy, that only one probe view
 * is added, and how back presses are handled.
 */
package com.tordevia.ambio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tordevia.ambio.feature.tile.PlaybackStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActivityComponent;
import unnamed.AppComponent;
import unnamed.ProbeMarker;
import unnamed.SoundMixViewModel;
import unnamed.ViewModelProvider;

/** App start and MainActivity's start-up (DI, retained view models, edge-to-edge, back). */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    /**
     * Robolectric creates the application declared in the manifest, so this cast requires that
     * class to be AmbioApplication.
     */
    private final AmbioApplication app = (AmbioApplication) RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // These are the preferences whose playing flag the app start is expected to reset.
        return app.getSharedPreferences(PlaybackStateReceiver.PREFS_NAME, Context.MODE_PRIVATE);
    }

    private ActivityController<MainActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails with a readable message if the manifest declares no launcher activity.
        assertNotNull("no launcher activity", intent);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static <T> T viewModel(MainActivity a, Class<T> type) {
        return new ViewModelProvider(a.getViewModelStore(), a.getDefaultViewModelProviderFactory(),
                a.getDefaultViewModelCreationExtras()).get(type);
    }

    private static int probes(MainActivity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        int n = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Only direct children of the decor view that carry a ProbeMarker tag are counted;
            // nested views are not searched.
            if (decor.getChildAt(i).getTag() instanceof ProbeMarker) n++;
        }
        return n;
    }

    @Test
    public void appStartBuildsTheComponentOnceAndResetsThePlayingFlag() {
        Object component = app.generatedComponent();
        assertTrue(component instanceof AppComponent);
        // commit() writes synchronously, so the flag is already true before onCreate runs.
        prefs().edit().putBoolean(PlaybackStateReceiver.KEY_IS_PLAYING, true).commit();

        // A second onCreate must keep the same component, which assertSame checks, yet still clear
        // the flag.
        app.onCreate();

        assertSame(component, app.generatedComponent());
        assertFalse(prefs().getBoolean(PlaybackStateReceiver.KEY_IS_PLAYING, true));
    }

    @Test
    public void mixViewModelSurvivesRecreationWithItsCollaborators() {
        ActivityController<MainActivity> controller = launch();
        MainActivity first = controller.get();
        AppComponent graph = (AppComponent) app.generatedComponent();
        SoundMixViewModel vm = viewModel(first, SoundMixViewModel.class);
        // The view model's collaborators are the very objects held by the application component.
        assertSame(graph.countdown, vm.countdown);
        assertSame(graph.planRunner, vm.planRunner);
        assertSame(graph.settings, vm.settings);
        ActivityComponent firstComponent = (ActivityComponent) first.generatedComponent();

        // recreate() tears down and rebuilds the activity as a configuration change does, so the
        // view model store carries over.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        MainActivity second = controller.get();

        assertNotSame(first, second);
        assertSame(vm, viewModel(second, SoundMixViewModel.class));
        ActivityComponent secondComponent = (ActivityComponent) second.generatedComponent();
        assertNotSame(firstComponent, secondComponent);
        // Each activity gets its own activity component, but both share one retained component.
        assertSame(firstComponent.retainedComponent, secondComponent.retainedComponent);
        assertNotNull(second.componentManager().extrasHolder.extras);
    }

    @Test
    public void destroyClearsTheCreationExtras() {
        ActivityController<MainActivity> controller = launch();
        controller.get().finish();
        // finish() is called before the lifecycle runs down, so the activity is finishing when it
        // is destroyed.
        controller.pause().stop().destroy();

        assertEquals(null, controller.get().componentManager().extrasHolder.extras);
    }

    @Test
    public void exactlyOneProbeViewAndCutoutModeAlways() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        assertEquals(1, probes(activity));

        // Running onCreate again on the live activity must not add a second probe view.
        activity.onCreate(null);
        assertEquals(1, probes(activity));

        controller.recreate();
        assertEquals(1, probes(controller.get()));
        // The cutout mode ALWAYS lets the window draw into the display cutout area.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS,
                controller.get().getWindow().getAttributes().layoutInDisplayCutoutMode);
    }

    @Test
    public void backIsHandledByTheRegisteredCallback() {
        MainActivity activity = launch().get();

        // The registered back callback consumes the press, so the activity is not finishing
        // afterwards.
        activity.onBackPressed();

        assertFalse(activity.isFinishing());
    }
}
