/*
 * Pairs an integer id with a two-argument function; both are fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IdentifiedSpace {
    public final int id;
    public final Function2 space;

    public IdentifiedSpace(int id, Function2 space) {
        this.id = id;
        this.space = space;
    }
}
