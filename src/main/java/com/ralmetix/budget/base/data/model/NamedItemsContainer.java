package com.ralmetix.budget.base.data.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts or categories an operation editor chooses from, looked up by id.
 */
public class NamedItemsContainer<T extends NamedItemsContainer.NamedItem> {

    /** What the entities offered for choice (accounts, categories) have in common. */
    public interface NamedItem {
        Long getId();

        String getName();

        boolean getDeleted();
    }

    private final List<T> items;

    public NamedItemsContainer(List<T> items) {
        this.items = items;
    }

    /** The item with this id, deleted or not; null when there is none. */
    public T getById(Long id) {
        if (id != null) {
            for (T item : items) {
                if (id.equals(item.getId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /** The first of the given ids that names a not deleted item, in the order given. */
    public T getFirstByIds(long... ids) {
        for (long id : ids) {
            T item = getById(id);
            if (item != null && !item.getDeleted()) {
                return item;
            }
        }
        return null;
    }

    public T findFirstNotDeleted() {
        List<T> list = filterDeleted();
        return list.isEmpty() ? null : list.get(0);
    }

    /** The items that are not deleted, in list order. */
    public List<T> filterDeleted() {
        List<T> result = new ArrayList<T>();
        for (T item : items) {
            if (!item.getDeleted()) {
                result.add(item);
            }
        }
        return result;
    }
}
