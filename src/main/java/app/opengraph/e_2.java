package app.opengraph;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Open Graph data: its values, such as og:type, held in a Bundle. */
public final class e_2 implements Parcelable {
    public static final Parcelable.Creator<e_2> CREATOR = new Parcelable.Creator<e_2>() {
        @Override
        public e_2 createFromParcel(final Parcel parcel) {
            final b_2 builder = new b_2();
            builder.a.putAll(parcel.readBundle(e_2.class.getClassLoader()));
            return new e_2(builder, null);
        }

        @Override
        public e_2[] newArray(final int n) {
            return new e_2[n];
        }
    };
    public final Bundle b;

    public e_2(final b_2 builder, final Void unused) {
        this.b = (Bundle) builder.a.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int n) {
        out.writeBundle(this.b);
    }

    /** Collects the values of an e_2. */
    public static final class b_2 {
        public final Bundle a = new Bundle();
    }
}
