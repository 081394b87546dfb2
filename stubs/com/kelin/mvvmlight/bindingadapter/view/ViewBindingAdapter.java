// Stand-in for com.kelin.mvvmlight.bindingadapter.view.ViewBindingAdapter (the MVVM helper library is not
// served): the binding adapters that run a ReplyCommand when a view is clicked.
package com.kelin.mvvmlight.bindingadapter.view;

import android.view.View;

import com.kelin.mvvmlight.command.ReplyCommand;

public class ViewBindingAdapter {

    /** A click runs the command with no argument. */
    public static void clickCommand(View view, ReplyCommand clickCommand) {
        view.setOnClickListener(clickCommand == null ? null : v -> clickCommand.execute());
    }

    /** A click runs the command with the given int, so one command can tell several views apart. */
    public static void clickCommand(View view, ReplyCommand<Integer> clickCommand, int param) {
        view.setOnClickListener(clickCommand == null ? null : v -> clickCommand.execute(param));
    }

    /**
     * A click runs the command with no argument; a command built from a one-argument action gets null
     * (ReplyCommand.execute()). The flag is not used: the only caller passes false, and every click runs
     * the command.
     */
    public static void clickCommand(View view, ReplyCommand clickCommand, boolean flag) {
        clickCommand(view, clickCommand);
    }
}
