package d.d.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's app-install ad (obfuscated jb), holding the assets it is
 * built with: a_5 gives body (u()) and call to action (t()), b the images, c the icon.
 */
public class jb extends NativeAppInstallAd {
    public final a_3 a_5;
    public final List<NativeAd.Image> b;
    public final Xa c;
    private final CharSequence headline;
    private final CharSequence price;
    private final CharSequence store;
    private final Double starRating;
    private final VideoController videoController;

    public jb(CharSequence headline, String body, String callToAction, Xa icon, List<NativeAd.Image> images,
              CharSequence price, CharSequence store, Double starRating, VideoController videoController) {
        this.a_5 = new a_3(body, callToAction);
        this.b = images;
        this.c = icon;
        this.headline = headline;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
        this.videoController = videoController;
    }

    @Override
    public CharSequence getHeadline() {
        return headline;
    }

    @Override
    public CharSequence getPrice() {
        return price;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public CharSequence getStore() {
        return store;
    }

    @Override
    public VideoController getVideoController() {
        return videoController;
    }

    /**
     * The ad's text assets as the SDK reads them over its binder, hence the declared RemoteException.
     */
    public static class a_3 {
        private final String body;
        private final String callToAction;

        public a_3(String body, String callToAction) {
            this.body = body;
            this.callToAction = callToAction;
        }

        public String u() throws RemoteException {
            return body;
        }

        public String t() throws RemoteException {
            return callToAction;
        }
    }
}
