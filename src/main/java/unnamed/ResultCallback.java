package unnamed;

/**
 * One method; implementations are handed a Menu through onResult.
 */
public interface ResultCallback {
    void onResult(Menu menu);
}
