/*
 * A Parcelable result receiver that crosses process boundaries as a binder. Writing a local
 * instance to a Parcel lazily creates a stub whose send either posts onReceiveResult to the
 * handler or calls it on the binder thread. An instance rebuilt from a Parcel holds a proxy to the
 * sender's binder, with no handler and isReady false. onReceiveResult is an empty hook here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class ResultReceiverCompat implements Parcelable {

    /**
     * For a local instance it is created on the first write. For a rebuilt instance it is a proxy.
     * writeToParcel guards it with synchronized(this).
     */
    IResultReceiver binder;
    /**
     * When null, results run directly on whichever thread calls send. It is always null on
     * instances built from a Parcel.
     */
    final Handler handler;
    final boolean isReady;

    /**
     * Captures the code and data so that delivery happens later on the handler's thread.
     */
    class ResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        ResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            ResultReceiverCompat.this.onReceiveResult(this.resultCode, this.resultData);
        }
    }

    class ResultCallbackStub extends IResultReceiver.Stub {
        ResultCallbackStub() {
        }

        @Override
        public void send(int resultCode, Bundle resultData) {
            if (ResultReceiverCompat.this.handler != null) {
                ResultReceiverCompat.this.handler.post(new ResultRunnable(resultCode, resultData));
            } else {
                ResultReceiverCompat.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Synchronized so that two concurrent writes cannot each create a stub, and both write the
        // same binder.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new ResultCallbackStub();
            }

            // On a rebuilt instance the binder is the proxy, so parcelling it again forwards the
            // original sender's binder.
            out.writeStrongBinder(this.binder.asBinder());
        }
    }

    ResultReceiverCompat(Parcel in) {
        this.isReady = false;
        this.handler = null;
        this.binder = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    public static final Parcelable.Creator<ResultReceiverCompat> CREATOR = new Parcelable.Creator<ResultReceiverCompat>() {
        @Override
        public ResultReceiverCompat createFromParcel(Parcel in) {
            return new ResultReceiverCompat(in);
        }

        @Override
        public ResultReceiverCompat[] newArray(int size) {
            return new ResultReceiverCompat[size];
        }
    };
}
