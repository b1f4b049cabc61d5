/*
 * Parcelable share content that carries OpenGraphData metadata and a caption. writeToParcel writes
 * the superclass fields first, then the metadata, then the caption. The reading constructor must
 * consume them in that same order, or every field after the first mismatch is misread.
 */
package app.opengraph;

import android.os.Parcel;
import android.os.Parcelable;

public final class OpenGraphContent extends ShareContent<OpenGraphContent, Object> {
    /**
     * Parcel uses this creator to rebuild instances and typed arrays from the stream.
     */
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
    public final OpenGraphData metadata;
    public final String caption;

    public OpenGraphContent(final Parcel in) {
        super(in);
        final OpenGraphData.Builder builder = new OpenGraphData.Builder();
        // If no metadata was written, the fresh builder stays empty and the content gets empty
        // metadata.
        final OpenGraphData openGraphData = in.readParcelable(OpenGraphData.class.getClassLoader());
        if (null != openGraphData) {
            builder.bundle.putAll(openGraphData.bundle);
            builder.bundle.putString("og:type", openGraphData.bundle.getString("og:type"));
        }
        this.metadata = new OpenGraphData(builder, null);
        this.caption = in.readString();
    }
    
    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel out, final int n) {
        super.writeToParcel(out, n);
        out.writeParcelable(this.metadata, 0);
        out.writeString(this.caption);
    }
}
