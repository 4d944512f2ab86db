package unnamed;

/** Focus sessions in the `sessions` table. */
public interface SessionDao {
    /** Returns the new row's id. */
    long insert(long startedAt, long durationMs, String soundIds);

    int count();
}
