/*
 * Process-wide ad lists; the size of each list sets where the matching click listener's counter
 * wraps.
 */
package app.adlisteners;

import java.util.ArrayList;

import app.zendanex.AdItem;

public class AdRegistry {
    public static ArrayList<AdItem> primaryAds = new ArrayList();
    public static ArrayList<AdItem> secondaryAds = new ArrayList();
}
