// Stand-in for com.kelin.mvvmlight.collectionadapter.ItemView (the MVVM helper library is not served): the
// item layout of a bound list and the binding variable id that receives each item.
package com.kelin.mvvmlight.collectionadapter;

import android.support.annotation.LayoutRes;

public class ItemView {

    private final int bindingVariable;
    @LayoutRes
    private final int layoutRes;

    private ItemView(int bindingVariable, @LayoutRes int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
    }

    public static ItemView of(int bindingVariable, @LayoutRes int layoutRes) {
        return new ItemView(bindingVariable, layoutRes);
    }

    public int bindingVariable() {
        return bindingVariable;
    }

    @LayoutRes
    public int layoutRes() {
        return layoutRes;
    }
}
