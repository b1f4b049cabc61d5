package c.d.a.c.d;

/** Stand-in for Google Play services' "Play services not available" exception. */
public class g extends Exception {
}
