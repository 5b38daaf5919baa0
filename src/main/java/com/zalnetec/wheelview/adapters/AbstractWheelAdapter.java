package com.zalnetec.wheelview.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a WheelView its items as views, and tells it when the items change.
 */
public abstract class AbstractWheelAdapter {
    private final List<DataSetObserver> mObservers = new ArrayList<DataSetObserver>();

    public abstract int getItemsCount();

    /**
     * @param convertView a view returned earlier, to reuse, or null
     * @return the view showing item index
     */
    public abstract View getItem(int index, View convertView, ViewGroup parent);

    public void registerDataSetObserver(DataSetObserver observer) {
        mObservers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        mObservers.remove(observer);
    }

    /**
     * Call after the items changed, so the wheels showing them update.
     */
    public void notifyDataChangedEvent() {
        for (DataSetObserver observer : new ArrayList<DataSetObserver>(mObservers)) {
            observer.onChanged();
        }
    }
}
