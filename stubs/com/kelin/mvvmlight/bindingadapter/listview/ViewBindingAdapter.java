// Stand-in for com.kelin.mvvmlight.bindingadapter.listview.ViewBindingAdapter (the MVVM helper library is not
// served): the binding adapter that runs a ReplyCommand with the position of the clicked row.
package com.kelin.mvvmlight.bindingadapter.listview;

import android.widget.AdapterView;

import com.kelin.mvvmlight.command.ReplyCommand;

public class ViewBindingAdapter {

    public static void onItemClickCommand(AdapterView<?> adapterView, ReplyCommand<Integer> onItemClickCommand) {
        adapterView.setOnItemClickListener(onItemClickCommand == null ? null
                : (parent, view, position, id) -> onItemClickCommand.execute(position));
    }
}
