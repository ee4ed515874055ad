/*
 * Holds one ad's app, package and click URLs plus either a decoded image or an icon URL, depending
 * on which constructor is used. AdsTableManager.loadAds uses the no-arg constructor and fills the
 * fields itself.
 */
package app.zendanex;

import android.graphics.Bitmap;

import java.io.Serializable;

public class AdItem implements Serializable {
    public Bitmap image;
    public String iconUrl;
    public String appUrl;
    public String packageUrl;
    public String clickUrl;

    public AdItem() {
    }

    public AdItem(String appUrl, String packageUrl, String clickUrl, Bitmap image) {
        this.appUrl = appUrl;
        this.packageUrl = packageUrl;
        this.clickUrl = clickUrl;
        this.image = image;
    }

    public AdItem(String appUrl, String packageUrl,  String clickUrl, String iconUrl) {
        this.appUrl = appUrl;
        this.packageUrl = packageUrl;
        this.clickUrl = clickUrl;
        this.iconUrl = iconUrl;
    }

    /**
     * Returns null for items built with the icon-URL constructor.
     */
    public Bitmap getImage() {
        return this.image;
    }

}
