/*
 * Plain holder with public, mutable fields; only quality has a getter, and the constructor accepts
 * null for either.
 */
package app.browser.actions;

/**
 * One spotted video: its address and a quality label ("720p", "7.2 MB") shown in the picker.
 */
public class LinkItem {
    public String url;
    public String quality;

    public LinkItem(String url, String quality) {
        this.url = url;
        this.quality = quality;
    }

    public String getQuality() {
        return quality;
    }
}
