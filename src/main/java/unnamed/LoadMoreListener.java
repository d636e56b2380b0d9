/*
 * Declares one no-argument callback, loadMore, that returns nothing.
 */
package unnamed;

public interface LoadMoreListener {
    void loadMore();
}
