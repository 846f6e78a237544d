/*
 * Plain holder for the fetched config: Gson sets the private fields by reflection from the
 * matching JSON keys, and the getters only read them. A key missing from the JSON leaves its field
 * at the Java default, 0 for numbers and null for strings and the list.
 */
package com.torvavel.coins.diamonds.guide.Model;

import java.util.ArrayList;

/**
 * The remote config, filled by Gson from the JSON that the launcher fetches. Field names are the
 * JSON keys.
 */
public class AppStructureBase {
    /**
     * A value of 1, once consent is stored, makes the launcher open SplashAd instead of
     * MainActivity; any other value opens MainActivity.
     */
    private int splash_ad;
    private String splash_ad_title;
    private String splash_ad_caption;
    private String splash_ad_button_text;
    private String splash_ad_button_link;
    private String splash_ad_image_link;
    /**
     * Going by AppTest, a value of 4000 makes the promo move on between 3900 and 4100 ms, so the
     * unit is milliseconds.
     */
    private long splash_ad_timer;
    /**
     * AppTest turns the option and home flags of a network on or off together and checks that a
     * value of 1 shows that network's ad slot on the Start and exit screens.
     */
    private int native_google_on_option;
    private int native_fb_on_option;
    private int native_google_on_home;
    private int native_fb_on_home;
    private String native_id;
    private String fb_native_id;
    private String privacy_link;
    private String term_link;
    /**
     * If the key is absent this stays null and BeanAdapter shows no cells.
     */
    private ArrayList<Bean> more_apps;

    /** One app of the exit screen's grid. */
    public static class Bean {
        private String name;
        private String icon;
        private String link;

        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getLink() { return link; }
    }

    public int getSplash_ad() { return splash_ad; }
    public String getSplash_ad_title() { return splash_ad_title; }
    public String getSplash_ad_caption() { return splash_ad_caption; }
    public String getSplash_ad_button_text() { return splash_ad_button_text; }
    public String getSplash_ad_button_link() { return splash_ad_button_link; }
    public String getSplash_ad_image_link() { return splash_ad_image_link; }
    public long getSplash_ad_timer() { return splash_ad_timer; }
    public int getNative_google_on_option() { return native_google_on_option; }
    public int getNative_fb_on_option() { return native_fb_on_option; }
    public int getNative_google_on_home() { return native_google_on_home; }
    public int getNative_fb_on_home() { return native_fb_on_home; }
    public String getNative_id() { return native_id; }
    public String getFb_native_id() { return fb_native_id; }
    public String getPrivacy_link() { return privacy_link; }
    public String getTerm_link() { return term_link; }
    public ArrayList<Bean> getMore_apps() { return more_apps; }
}
