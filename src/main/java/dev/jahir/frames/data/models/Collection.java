/*
 * Names a group of wallpapers; its list starts empty and callers fill it.
 */
package dev.jahir.frames.data.models;

import java.util.*;

public final class Collection {
    public final String name;
    public final List<Wallpaper> wallpapers = new ArrayList<>();

    public Collection(String name) {
        this.name = name;
    }
}
