/*
 * Holds one wallpaper's name, image URL and collection names; the given array is stored, not
 * copied.
 */
package dev.jahir.frames.data.models;

public final class Wallpaper {
    public final String name;
    public final String url;
    public final String[] collections;

    public Wallpaper(String name, String url, String[] collections) {
        this.name = name;
        this.url = url;
        this.collections = collections;
    }
}
