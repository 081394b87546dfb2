// Stand-in for com.kelin.mvvmlight.command.ReplyCommand (the MVVM helper library is not served): a command
// a view model hands to a binding adapter, built from a no-argument or a one-argument action.
package com.kelin.mvvmlight.command;

import rx.functions.Action0;
import rx.functions.Action1;

public class ReplyCommand<T> {

    private Action0 execute0;
    private Action1<T> execute1;

    public ReplyCommand(Action0 execute) {
        this.execute0 = execute;
    }

    public ReplyCommand(Action1<T> execute) {
        this.execute1 = execute;
    }

    /**
     * Runs the no-argument action. A command built from a one-argument action runs that action with
     * null, so a plain click still reaches it.
     */
    public void execute() {
        if (execute0 != null) {
            execute0.call();
        } else if (execute1 != null) {
            execute1.call(null);
        }
    }

    /**
     * Runs the one-argument action with the parameter. A command built from a no-argument action runs
     * that action and drops the parameter.
     */
    public void execute(T parameter) {
        if (execute1 != null) {
            execute1.call(parameter);
        } else if (execute0 != null) {
            execute0.call();
        }
    }
}
