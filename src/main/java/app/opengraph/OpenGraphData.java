package app.opengraph;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Open Graph data: its values, such as og:type, held in a Bundle. */
public final class OpenGraphData implements Parcelable {
    public static final Parcelable.Creator<OpenGraphData> CREATOR = new Parcelable.Creator<OpenGraphData>() {
        @Override
        public OpenGraphData createFromParcel(final Parcel parcel) {
            final Builder builder = new Builder();
            builder.bundle.putAll(parcel.readBundle(OpenGraphData.class.getClassLoader()));
            return new OpenGraphData(builder, null);
        }

        @Override
        public OpenGraphData[] newArray(final int n) {
            return new OpenGraphData[n];
        }
    };
    public final Bundle bundle;

    public OpenGraphData(final Builder builder, final Void unused) {
        this.bundle = (Bundle) builder.bundle.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int n) {
        out.writeBundle(this.bundle);
    }

    /** Collects the values of an OpenGraphData. */
    public static final class Builder {
        public final Bundle bundle = new Bundle();
    }
}
