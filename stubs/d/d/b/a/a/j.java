package d.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's VideoController (obfuscated j): a() tells whether the ad
 * has video, a(j.a_2) sets the video lifecycle callbacks, which the stand-in never calls as no
 * video plays.
 */
public class j {
    private final boolean hasVideo;
    public a_2 callbacks;

    public j(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean a() {
        return hasVideo;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The video lifecycle callbacks; a() is "video ended".
     */
    public static class a_2 {
        public void a() {
        }
    }
}
