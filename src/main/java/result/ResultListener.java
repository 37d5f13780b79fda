/*
 * Receives the Result from Result.of, typed as Object, on the main thread.
 */
package result;

public interface ResultListener {
    void onResult(Object value);
}
