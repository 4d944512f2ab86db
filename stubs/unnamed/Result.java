// Stand-in for Compose runtime's changelist Operation (an op with its arity).
package unnamed;

public class Result {
    public final int ints;

    public Result(int ints) {
        this.ints = ints;
    }
}
