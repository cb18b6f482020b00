/*
 * List adapter base over BaseQuickAdapter: for each row the library calls convert, which runs
 * ButterKnife binding against the row view and then hands the row and item to the subclass's
 * converts.
 */
package com.example.common;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 适配类
 */
public abstract class BaseCompatAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseCompatAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        init();
    }

    public BaseCompatAdapter(List<T> data) {
        super(data);
        init();
    }

    public BaseCompatAdapter(int layoutResId) {
        super(layoutResId);
        init();
    }

    @Override
    protected void convert(K helper, T item) {
        ButterKnife.bind(this,helper.itemView);
        converts(helper, item);
    }
    private void init(){

    }

    /**
     * Subclasses fill a row here; bound fields already point into this row.
     */
    protected abstract void converts(K helper, T item);
}
