/*
 * A named group of images whose list starts empty; getImages hands out the live list, and callers
 * append to it directly.
 */
package com.prironex.gallery;

import java.util.ArrayList;

public class ImageFolder {

    private String name;
    private ArrayList<Image> images;

    public ImageFolder(String name) {
        this.name = name;
        images = new ArrayList<Image>();
    }

    public String getName() {
        return name;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

}
