// Stand-in for com.kelin.mvvmlight.command.ReplyItemCommand (the MVVM helper library is not served): a
// two-argument command, used by the list adapters with the item position and the item view.
package com.kelin.mvvmlight.command;

import rx.functions.Action2;

public class ReplyItemCommand<T1, T2> {

    private Action2<T1, T2> execute;

    public ReplyItemCommand(Action2<T1, T2> execute) {
        this.execute = execute;
    }

    public void execute(T1 first, T2 second) {
        if (execute != null) {
            execute.call(first, second);
        }
    }
}
