package unnamed;

/** Receives the error of an asynchronous step (ActionDispatcher kind 3). */
public interface FailureHandler {
    void onFailure(Throwable error);
}
