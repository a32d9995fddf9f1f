package app.callback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

/**
 * A class used as parcelable containing a callback.
 */
@SuppressLint("BanParcelableUsage")
public class CallbackParcel implements Parcelable {

    /**
     * Stays null in an instance built with new until the first writeToParcel; a parceled copy
     * holds the received binder.
     */
    public IResultReceiver callback;

    public final Handler handler = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock ensures only one stub is created, so repeated writes send the same binder.
        synchronized (this) {
            if (callback == null) {
                callback = new CallbackStub();
            }
            dest.writeStrongBinder(callback.asBinder());
        }
    }

    /**
     * Handles the result sent through the callback; does nothing here.
     * @param code The return code
     * @param data The wrapped result
     */
    public void deliverResult(int code, Bundle data) {}

    /**
     * A runnable that delivers the result on the handler's thread.
     */
    public class ResultRunnable implements Runnable {

        public final int code;
        public final Bundle data;

        public ResultRunnable(int code, Bundle data) {
            this.code = code;
            this.data = data;
        }

        @Override
        public void run() {
            deliverResult(code, data);
        }
    }

    /**
     * A callback stub that receives the result through the binder.
     */
    public class CallbackStub extends IResultReceiver.Stub {

        @Override
        public void send(int code, Bundle data) {
            // handler is final and always null, so results always reach deliverResult on the
            // thread that invoked send.
            if (handler != null) {
                handler.post(new ResultRunnable(code, data));
            } else {
                deliverResult(code, data);
            }
        }
    }

    public CallbackParcel(Parcel in) {
        // Reads the binder written by writeToParcel, so both sides share one callback.
        callback = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    public static final Parcelable.Creator<CallbackParcel> CREATOR = new Parcelable.Creator<CallbackParcel>() {

        @Override
        public CallbackParcel createFromParcel(Parcel in) {
            return new CallbackParcel(in);
        }

        @Override
        public CallbackParcel[] newArray(int size) {
            return new CallbackParcel[size];
        }
    };
}
