package unnamed;

import java.util.List;

/** Records focus sessions in the database. */
public final class SessionRecorder {
    public final SessionDao dao;

    public SessionRecorder(SessionDao dao) {
        this.dao = dao;
    }

    /** Stores a session: start time, planned length and the mix's sound ids joined by ",". */
    public long record(long startedAt, long durationMs, List<SoundLevel> sounds) {
        StringBuilder ids = new StringBuilder();
        for (SoundLevel level : sounds) {
            ids.append(ids.length() == 0 ? "" : ",").append(level.sound.id);
        }
        return dao.insert(startedAt, durationMs, ids.toString());
    }
}
