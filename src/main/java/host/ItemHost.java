/*
 * Receives a clicked list item as Object; implementers cast it to what they listed.
 */
package host;

public interface ItemHost {
    void onItemClicked(Object item);
}
