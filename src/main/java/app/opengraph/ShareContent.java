package app.opengraph;

import android.os.Parcel;
import android.os.Parcelable;

/** The base of share content: a subclass parcels its own fields after this part. */
public abstract class ShareContent<P, E> implements Parcelable {

    protected ShareContent(final Parcel in) {
    }

    @Override
    public void writeToParcel(final Parcel out, final int n) {
    }
}
