package app.opengraph;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.opengraph.a_2;
import app.opengraph.e_2;

public final class OpenGraphContent extends a_2<OpenGraphContent, Object> {
    public static final Parcelable.Creator<OpenGraphContent> CREATOR = new Parcelable.Creator<OpenGraphContent>() {
        @Override
        public OpenGraphContent createFromParcel(final Parcel parcel) {
            return new OpenGraphContent(parcel);
        }

        @Override
        public OpenGraphContent[] newArray(final int n) {
            return new OpenGraphContent[n];
        }
    };
    public final e_2 metadata;
    public final String caption;

    public OpenGraphContent(final Parcel in) {
        super(in);
        final e_2.b_2 builder = new e_2.b_2();
        final e_2 openGraphData = in.readParcelable(e_2.class.getClassLoader());
        if (null != openGraphData) {
            builder.a.putAll((Bundle)openGraphData.b.clone());
            String type = openGraphData.b.getString("og:type");
            builder.a.putString("og:type", type);
        }
        this.metadata = new e_2(builder, null);
        this.caption = in.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int n) {
        super.writeToParcel(out, n);
        out.writeParcelable(this.metadata, 0);
        out.writeString(this.caption);
    }
}
