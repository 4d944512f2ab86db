package unnamed;

/** The settings screen's view model; its switches write the settings through SettingUpdateTask. */
public final class SettingsViewModel extends BaseViewModel {
    public final SettingsStore settings;

    public SettingsViewModel(SettingsStore settings) {
        this.settings = settings;
    }
}
