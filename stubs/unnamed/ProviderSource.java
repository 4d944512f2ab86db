// Stand-in for a Dagger/Hilt component: provides bindings by id and injects members.
package unnamed;

public interface ProviderSource {
    Component component();

    Object provide(int id);

    interface Component {
        void inject(ValueHolder holder);
    }
}
