package d.d.b.a.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK's content ad (obfuscated ob), holding the assets it is
 * built with: a_5 gives body (u()), call to action (t()) and advertiser (B()), b the images, c the
 * logo.
 */
public class ob extends NativeContentAd {
    public final a_3 a_5;
    public final List<NativeAd.Image> b;
    public final Xa c;
    private final CharSequence headline;

    public ob(CharSequence headline, String body, String callToAction, String advertiser,
              List<NativeAd.Image> images, Xa logo) {
        this.a_5 = new a_3(body, callToAction, advertiser);
        this.b = images;
        this.c = logo;
        this.headline = headline;
    }

    @Override
    public CharSequence getHeadline() {
        return headline;
    }

    /**
     * The ad's text assets as the SDK reads them over its binder, hence the declared RemoteException.
     */
    public static class a_3 {
        private final String body;
        private final String callToAction;
        private final String advertiser;

        public a_3(String body, String callToAction, String advertiser) {
            this.body = body;
            this.callToAction = callToAction;
            this.advertiser = advertiser;
        }

        public String u() throws RemoteException {
            return body;
        }

        public String t() throws RemoteException {
            return callToAction;
        }

        public String B() throws RemoteException {
            return advertiser;
        }
    }
}
