// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): PlaybackParameters; YXa is speed.
package e.o.a.a;

public final class C {
    public static final C DEFAULT = new C(1f);
    /** speed */
    public final float YXa;
    /** pitch */
    public final float ZXa;

    public C(float speed) { this(speed, 1f); }

    public C(float speed, float pitch) {
        YXa = speed;
        ZXa = pitch;
    }

    @Override
    public String toString() { return "PlaybackParameters{speed=" + YXa + ", pitch=" + ZXa + "}"; }
}
