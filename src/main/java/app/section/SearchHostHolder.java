/*
 * Carries the SearchDialog that SearchIndexTask's onPostExecute updates once the index is built.
 */
package app.section;

public class SearchHostHolder extends SearchIndexTask.SearchHost {
    public final SearchDialog searchScreen;

    public SearchHostHolder(SearchDialog dialog) {
        searchScreen = dialog;
    }
}
