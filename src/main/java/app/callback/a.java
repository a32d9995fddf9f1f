package app.callback;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The callback interface that CallbackParcel sends across a parcel as a binder.
 */
public interface a extends IInterface {

    String DESCRIPTOR = "app.callback.a";

    /**
     * The binder side of the callback: it receives each result through Q.
     */
    abstract class a_2 extends Binder implements a {

        public a_2() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The callback behind a binder, or null for a null binder.
         */
        public static a S(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return (a) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public abstract void Q(int code, Bundle data);
    }
}
