package c.a.a.a;

import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the Play Store's install referrer client made from a Context: it connects at once
 * with {@link #responseCode}, 0 (connected) unless a test sets another, and answers
 * {@link #referrer}, an organic install's unless a test sets another.
 */
public class b_2 extends a_2 {
    public static int responseCode = 0;
    public static String referrer = "utm_source=google-play&utm_medium=organic";

    public b_2(Context context) {
    }

    @Override
    public void b(c_2 listener) {
        listener.a(responseCode);
    }

    @Override
    public Details a() {
        Bundle values = new Bundle();
        values.putString("install_referrer", referrer);
        return new Details(values);
    }
}
