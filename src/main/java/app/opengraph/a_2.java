package app.opengraph;

import android.os.Parcel;
import android.os.Parcelable;

/** The base of share content: a subclass parcels its own fields after this part. */
public abstract class a_2<P, E> implements Parcelable {

    protected a_2(final Parcel in) {
    }

    @Override
    public void writeToParcel(final Parcel out, final int n) {
    }
}
