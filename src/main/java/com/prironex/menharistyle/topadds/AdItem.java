/*
 * Plain holder for one promoted app's name, icon address and link, filled from one JSON entry.
 */
package com.prironex.menharistyle.topadds;

public class AdItem {

    private String name;
    private String icon;
    private String link;

    /**
     * JSON keys the top-ads screen reads for each entry; every entry must carry all three.
     */
    public static String KEY_NAME = "app_name";
    public static String KEY_ICON = "app_icon";
    public static String KEY_LINK = "app_link";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
