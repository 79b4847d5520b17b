/*
 * Callback with one method for a task that finished and one for a task that was cancelled.
 */
package unnamed;

public interface TaskListener {

    void onFinished();
    void onCancelled();

}
