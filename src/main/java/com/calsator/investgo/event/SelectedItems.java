/*
 * Carries a list of chosen strings as one object. The constructor keeps the list reference it is
 * given rather than a copy.
 */
package com.calsator.investgo.event;

import java.util.List;

/**
 * @className: SelectedItems
 * @packageName: com.calsator.investgo.event
 */
public class SelectedItems {
    private List<String> items;

    public SelectedItems(List<String> items) {
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }
}
