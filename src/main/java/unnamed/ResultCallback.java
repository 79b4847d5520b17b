package unnamed;

/**
 * One method; implementations are handed the result through onResult.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
