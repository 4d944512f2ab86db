// Stand-in for Compose's rememberScrollState and verticalScroll.
package unnamed;

public final class Scrolling {
    public static ScrollState rememberScrollState(Composer composer) {
        return (ScrollState) ComposeSupport.remember(composer, ScrollState::new);
    }

    /**
     * Adds no scrolling, while Compose's modifier drives the state.
     */
    public static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        return modifier;
    }
}
