/*
 * Picks the data-binding class for an inflated layout root: getDataBinder turns the layout
 * resource id into a local index through layoutIds, checks the root view's tag, and builds a
 * StagePriceBindingImpl for row_stage. collectDependencies adds the library's base adapter mapper,
 * and the other lookups answer with null or 0.
 */
package com.calreza.kbcplayalong;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewholder.StagePriceBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to local indexes starting at 1, because SparseIntArray.get gives 0
     * for an unknown key.
     */
    public final static SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(1);
        layoutIds.put(R.layout.row_stage, 1);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Any layout other than row_stage yields 0 here and falls through to return null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only this exact tag is accepted; a tagged view with any other tag throws
                    // rather than returning null.
                    if ("layout/row_stage_0".equals(tag)) {
                        return new StagePriceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for row_stage is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
