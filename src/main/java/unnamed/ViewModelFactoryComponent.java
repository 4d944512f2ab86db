/*
 * Maps a class name to a new view model, drawing its shared collaborators from the application
 * component's fields. Names are compared with equals against the three supported class names, so
 * any other name, including a subclass's, throws IllegalArgumentException. Each call constructs a
 * new instance.
 */
package unnamed;

/** Creates the injected view models by class name; the service client and chime player are per view model. */
public final class ViewModelFactoryComponent {
    public final AppComponent app;

    public ViewModelFactoryComponent(AppComponent app, RetainedComponent retained) {
        this.app = app;
    }

    public BaseViewModel create(String className) {
        AppComponent c = app;
        if (className.equals(SoundMixViewModel.class.getName())) {
            return new SoundMixViewModel(c.soundRepository, c.countdown, c.planRunner, c.settings, c.backgroundDispatcher,
                    c.playbackController, new AudioServiceConnection(c.app), new ChimePlayer(c.app), c.sessionRecorder,
                    c.resourceProvider);
        }
        if (className.equals(SettingsViewModel.class.getName())) return new SettingsViewModel(c.settings);
        if (className.equals(TimeViewModel.class.getName())) return new TimeViewModel(c.settings);
        throw new IllegalArgumentException("No view model bound for " + className);
    }
}
