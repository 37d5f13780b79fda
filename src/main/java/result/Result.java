package result;

import android.os.*;

import java.util.concurrent.Callable;

public final class Result {
    /**
     * On success error is null. value may still be null if the work returned null.
     */
    public final Object value;
    public final Throwable error;

    public Result(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    /** Runs work off the main thread; its Result goes to listener on the main thread. */
    public static void of(Callable<?> work, ResultListener listener) {
        new Thread(() -> {
            Result result;
            try {
                result = new Result(work.call(), null);
            } catch (Throwable e) {
                result = new Result(null, e);
            }
            // An effectively final copy is needed for the posted lambda.
            Result done = result;
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(done));
        }).start();
    }
}
