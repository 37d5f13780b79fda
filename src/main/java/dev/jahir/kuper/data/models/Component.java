/*
 * Holds a component's display name and the package of the app that edits it.
 */
package dev.jahir.kuper.data.models;

public final class Component {
    public final String name;
    public final String editor;

    public Component(String name, String editor) {
        this.name = name;
        this.editor = editor;
    }
}
