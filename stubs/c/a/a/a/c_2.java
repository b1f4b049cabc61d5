package c.a.a.a;

/** Stand-in for the Play Store's install referrer listener. */
public interface c_2 {
    /** The connection's response code: 0 when it is set up. */
    void a(int responseCode);

    /** The service disconnected. */
    void b();
}
