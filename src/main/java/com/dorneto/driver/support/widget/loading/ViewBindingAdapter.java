package com.dorneto.driver.support.widget.loading;

import com.kelin.mvvmlight.command.ReplyCommand;

/**
 * Binding adapters of LoadingFrameLayout, called by the generated bindings.
 */
public class ViewBindingAdapter {

    /**
     * A tap on the empty or error view runs the command.
     */
    public static void retryCommand(LoadingFrameLayout layout, ReplyCommand command) {
        layout.setOnRetryListener(() -> {
            if (command != null) {
                command.execute();
            }
        });
    }

    /**
     * 1 loading, 2 content, 0 empty, -1 error.
     */
    public static void changeLoadingStatus(LoadingFrameLayout layout, int status) {
        layout.setStatus(status);
    }
}
