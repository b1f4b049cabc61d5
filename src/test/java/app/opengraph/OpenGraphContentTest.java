package app.opengraph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenGraphContentTest {
    private static OpenGraphContent read(Parcel parcel) {
        parcel.setDataPosition(0);
        return OpenGraphContent.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void keepsMetadataTypeAndCaptionThroughAParcel() {
        OpenGraphData.Builder builder = new OpenGraphData.Builder();
        builder.bundle.putString("og:type", "game.achievement");
        builder.bundle.putString("og:title", "Jackpot");
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new OpenGraphData(builder, null), 0);
        parcel.writeString("Big win");
        Parcel again = Parcel.obtain();
        read(parcel).writeToParcel(again, 0);

        OpenGraphContent content = read(again);
        assertEquals("game.achievement", content.metadata.bundle.getString("og:type"));
        assertEquals("Jackpot", content.metadata.bundle.getString("og:title"));
        assertEquals("Big win", content.caption);
    }

    @Test
    public void withoutMetadataReadsBackAnEmptyBundle() {
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(null, 0);
        parcel.writeString("Big win");
        assertTrue(read(parcel).metadata.bundle.isEmpty());
    }
}
