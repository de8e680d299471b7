/*
 * A session that stands for one command the player gave (e.g. selecting a profile).
 */
package com.netflix.cl.model.event.session.command;

import com.netflix.cl.model.event.session.action.Action;

public abstract class Command extends Action {
    protected Command() {
        addContextType("Command");
    }
}
