/*
 * Tracks a one-way cancelled state and, on API 16 and later, mirrors it onto a platform
 * CancellationSignal created on demand. cancel flips the state under the object lock, runs the
 * listener and the platform signal outside the lock, then wakes threads waiting on this object. A
 * signal created after cancel starts out cancelled, so the two calls may come in either order.
 */
package unnamed;

import android.os.Build;
import android.os.CancellationSignal;

public final class CancelSignalHolder {
    private OnCancelListener cancelListener;

    /**
     * Held as Object and cast only behind SDK checks, so the CancellationSignal type is used only
     * on API 16 and later.
     */
    private Object cancellationSignalObj;
    private boolean cancelling;
    private boolean cancelled;

    public boolean isCanceled() {
        synchronized (this) {
            return cancelled;
        }
    }

    public void throwIfCanceled() {
        if (isCanceled()) {
            throw new OperationCanceledException();
        }
    }

    public void cancel() {
        final OnCancelListener listener;
        final Object signal;

        synchronized (this) {
            // Only the first call goes on; later calls return at once and run no listener.
            if (cancelled) {
                return;
            }

            listener = cancelListener;
            cancelled = true;
            cancelling = true;
            signal = cancellationSignalObj;
        }

        try {
            if (listener != null) {
                listener.onCancel();
            }

            if (signal != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ((CancellationSignal)signal).cancel();
            }
        } finally {
            // Runs even if the listener throws, so cancelling is always cleared and waiters are
            // woken.
            synchronized (this) {
                cancelling = false;
                notifyAll();
            }
        }
    }

    public Object getCancellationSignal() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return null;
        }

        synchronized (this) {
            if (cancellationSignalObj == null) {
                cancellationSignalObj = new CancellationSignal();
                if (cancelled) {
                    ((CancellationSignal)cancellationSignalObj).cancel();
                }
            }
            return cancellationSignalObj;
        }
    }

    public interface OnCancelListener {
        public void onCancel();
    }
}
