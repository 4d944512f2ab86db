/*
 * Builds every shared collaborator once for an Application: countdown, plan runner, database,
 * sound repository, settings, session recorder, playback controller and resources. Field
 * initializers run before the constructor body, so the database object exists when the constructor
 * initializes it and hands its session DAO to the recorder.
 */
package unnamed;

import android.app.Application;

import com.tordevia.ambio.core.data.local.db.AmbioDatabase;
import com.tordevia.ambio.core.data.local.db.AmbioDatabase_Impl;

import kotlinx.coroutines.Dispatchers;

/** The application's object graph: one of each collaborator per process. */
public final class AppComponent {
    public final Application app;
    public final Countdown countdown = new Countdown();
    /**
     * Declared after countdown, so the initializer sees it already built; it runs on the main
     * dispatcher.
     */
    public final PlanRunner planRunner = new PlanRunner(countdown, Dispatchers.getMain());
    public final SoundRepository soundRepository;
    public final SettingsStore settings;
    public final AmbioDatabase database = new AmbioDatabase_Impl();
    public final SessionRecorder sessionRecorder;
    public final PlaybackController playbackController;
    public final ResourceProvider resourceProvider;
    public final BackgroundDispatcher backgroundDispatcher = new BackgroundDispatcher();

    public AppComponent(Application app) {
        this.app = app;
        // Must run before sessionDao() below, which reads the initialized database.
        database.init(app, "ambio.db");
        soundRepository = new SoundRepository(app);
        settings = new SettingsStore(app);
        sessionRecorder = new SessionRecorder(database.sessionDao());
        playbackController = new PlaybackController(app);
        resourceProvider = new ResourceProvider(app);
    }
}
