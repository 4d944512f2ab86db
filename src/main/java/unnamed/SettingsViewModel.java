package unnamed;

/** The settings screen's view model; its switches write the settings through SettingUpdateTask. */
public final class SettingsViewModel extends BaseViewModel {
    public final ConnectionSource settings;

    public SettingsViewModel(ConnectionSource settings) {
        this.settings = settings;
    }
}
