/*
 * Command object holding either a no-argument or a one-argument action, plus an optional condition
 * checked on every run. execute runs only the no-argument action and executeWith only the argument
 * action; when the needed action is absent, the call does nothing.
 */
package com.dordavia.binding;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;

/**
 * 绑定命令，可带执行条件
 */

public class ObservableValue<T> {
    private Action0 action;
    private Action1<T> actionWithArg;
    private Func0<Boolean> condition;

    public ObservableValue(Action0 action) {
        this.action = action;
    }

    public ObservableValue(Action1 actionWithArg) {
        this.actionWithArg = actionWithArg;
    }

    public ObservableValue(Action0 action, Func0<Boolean> condition) {
        this.action = action;
        this.condition = condition;
    }

    public ObservableValue(Action1<T> actionWithArg, Func0<Boolean> condition) {
        this.actionWithArg = actionWithArg;
        this.condition = condition;
    }

    public void execute() {
        if (action != null && canExecute()) {
            action.call();
        }
    }

    private boolean canExecute() {
        // With no condition the command always runs; a condition is asked again at each call,
        // never cached.
        return condition == null ? true : condition.call();
    }

    public void executeWith(T arg) {
        if (actionWithArg != null && canExecute()) {
            actionWithArg.call(arg);
        }
    }
}
