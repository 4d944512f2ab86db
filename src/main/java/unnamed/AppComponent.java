package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tordevia.ambio.core.data.local.db.AmbioDatabase;
import com.tordevia.ambio.core.data.local.db.AmbioDatabase_Impl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

/** The application's object graph: one of each collaborator per process. */
public final class AppComponent {
    public final Application app;
    /** The plan runner works on the main looper, as the view models do. */
    public final CoroutineDispatcher mainDispatcher = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);
    public final Countdown countdown = new Countdown();
    public final PlanRunner planRunner = new PlanRunner(countdown, mainDispatcher);
    public final SoundRepository soundRepository;
    public final ConnectionSource settings;
    public final AmbioDatabase database = new AmbioDatabase_Impl();
    public final ChimeEvents chimeEvents;
    public final PlaybackController playbackController;
    public final ResourceProvider resourceProvider;
    public final BackgroundDispatcher backgroundDispatcher = new BackgroundDispatcher();

    public AppComponent(Application app) {
        this.app = app;
        database.init(app, "ambio.db");
        soundRepository = new SoundRepository(app);
        settings = new ConnectionSource(app);
        chimeEvents = new ChimeEvents(database.sessionDao());
        playbackController = new PlaybackController(app);
        resourceProvider = new ResourceProvider(app);
    }
}
