package listener;

/** Told which item of a list was clicked. */
public interface OnItemClickListener<T> {
    /**
     * position is the item's index in the list, and item is the entry at that index.
     */
    void onItemClick(int position, T item);
}
