/*
 * Callback handed an ItemListHolder when a load of items completes.
 */
package app.section;

public interface ItemsLoadedCallback {
    void onItemsLoaded(ItemListHolder items);
}
