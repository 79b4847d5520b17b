/*
 * Callback that receives a single double value.
 */
package unnamed;

public interface ValueCallback {
    void onValue(double value);
}
