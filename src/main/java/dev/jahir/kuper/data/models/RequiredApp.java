/*
 * Holds an app's display name and the package name used to check for it or install it.
 */
package dev.jahir.kuper.data.models;

public final class RequiredApp {
    public final String name;
    public final String packageName;

    public RequiredApp(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
