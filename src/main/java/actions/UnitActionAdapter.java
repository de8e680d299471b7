/*
 * Adapts a no-argument Kotlin function into an activity observer: each activity event delivered to
 * onActivityEvent runs the stored action, and the observer argument is ignored.
 */
package actions;

import app.lifecycle.ActivityObserver;
import app.lifecycle.ActivityObserverAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitActionAdapter extends ActivityObserverAdapter {
    final Function0<Unit> action;

    @Override
    public void onActivityEvent(ActivityObserver observer) {
        this.action.invoke();
    }

    public UnitActionAdapter(Function0<Unit> action) {
        this.action = action;
    }
}
