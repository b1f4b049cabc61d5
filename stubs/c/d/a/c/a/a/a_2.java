package c.d.a.c.a.a;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the advertising-id client of Google Play services, which cannot run here: the
 * advertising id is one random UUID for the process.
 */
public class a_2 {
    private static final String ID = UUID.randomUUID().toString();

    /** The advertising id. */
    public final String a = ID;

    public static a_2 b(Context context) throws IOException, c.d.a.c.d.g {
        return new a_2();
    }
}
