/*
 * Runs tasks on a background HandlerThread that is created on demand and quit after idleDelay
 * milliseconds without work. post() starts the thread under lock if needed and queues each task as
 * message 1. After each task a delayed idle check, message 0, is armed. quitIfIdle stops the
 * thread only when no task waits, and it clears the fields so the next post starts a fresh thread.
 * submit returns its result through a Handler on the calling thread, while runWithTimeout blocks
 * the caller.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class HandlerExecutor {
    private final String threadName;
    private final int priority;
    private final int idleDelay;
    private final Object lock = new Object();
    private Handler handler;
    private Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message code 0 is the idle check; code 1 carries the Runnable to run in msg.obj.
            switch (msg.what) {
                case 0: {
                    quitIfIdle();
                    break;
                }
                case 1: {
                    runAndScheduleQuit((Runnable) msg.obj);
                    break;
                }
            }
            return true;
        }
    };
    private int refCount;
    private HandlerThread thread;

    public HandlerExecutor(String threadName, int priority, int idleDelay) {
        this.threadName = threadName;
        this.priority = priority;
        this.idleDelay = idleDelay;
        refCount = 0;
    }

    private void post(Runnable task) {
        synchronized (lock) {
            if (thread == null) {
                thread = new HandlerThread(threadName, priority);
                thread.start();
                handler = new Handler(thread.getLooper(), callback);
                refCount++;
            }
            handler.removeMessages(0);
            handler.sendMessage(handler.obtainMessage(1, task));
        }
    }

    public <T> void submit(final Callable<T> callable, final ResultCallback2<T> callback) {
        // The Handler binds to the calling thread's Looper, so submit needs a thread that has one,
        // and deliver runs back on that thread.
        final Handler mainHandler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                T result = null;
                // Any exception is swallowed and delivered as a null result, which looks the same
                // as a callable that returns null.
                try {
                    result = callable.call();
                } catch (Exception ignored) {
                }
                final T finalResult = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.deliver(finalResult);
                    }
                });
            }
        };
        post(runnable);
    }

    public <T> T runWithTimeout(final Callable<T> callable, int timeout) throws InterruptedException {
        final ReentrantLock mutex = new ReentrantLock();
        final Condition ready = mutex.newCondition();
        final AtomicReference result = new AtomicReference();
        // The flag is set to false under mutex after the result is stored, so a waiter that sees
        // false also sees the result.
        final AtomicBoolean pending = new AtomicBoolean(true);

        // kick the task off on the background thread
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    result.set(callable.call());
                } catch (Exception ignored) {
                    // In case of an error we still need to notify the work is done
                }

                mutex.lock();
                try {
                    pending.set(false);
                    ready.signal();
                } finally {
                    mutex.unlock();
                }
            }
        };
        post(runnable);

        // In case the background thread is fast we might skip the waiting block
        mutex.lock();
        try {
            // If the worker finished before the caller got the lock, its signal reached no waiter.
            // This check returns the result instead of waiting out the full timeout.
            if (!pending.get()) {
                return (T) result.get();
            }

            // awaitNanos returns the time left, so spurious wakeups just wait again. With timeout
            // 500, a wakeup after 200 ms leaves about 300,000,000 ns. A timeout of 0 checks the
            // flag once.
            long current = TimeUnit.MILLISECONDS.toNanos(timeout);
            do {
                try {
                    current = ready.awaitNanos(current);
                } catch (InterruptedException e) {
                    throw e;
                }

                if (!pending.get()) {
                    return (T) result.get();
                }
            } while (current > 0);

            // The task is not cancelled; it keeps running and its result is dropped.
            throw new InterruptedException("timeout");
        } finally {
            mutex.unlock();
        }
    }

    void runAndScheduleQuit(Runnable runnable) {
        runnable.run();
        synchronized (lock) {
            handler.removeMessages(0);
            handler.sendMessageDelayed(handler.obtainMessage(0), idleDelay);
        }
    }

    void quitIfIdle() {
        synchronized (lock) {
            if (!handler.hasMessages(1)) {
                thread.quit();
                thread = null;
                handler = null;
            }
        }
    }

    public interface ResultCallback2<T> {
        void deliver(T result);
    }
}
