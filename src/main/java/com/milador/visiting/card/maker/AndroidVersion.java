/*
 * Mutable holder for an int, android_image_url, read and written through its getter and setter.
 */
package com.milador.visiting.card.maker;

public class AndroidVersion {
    private int android_image_url;
    private String android_version_name;

    public int getAndroid_image_url() {
        return android_image_url;
    }

    public void setAndroid_image_url(int android_image_url) {
        this.android_image_url = android_image_url;
    }
}
