package unnamed;

public interface ResultHandler {

    /**
     * Called with a menu and an inflater.
     */
    void handleResult(lf menu, lg inflater);

}
