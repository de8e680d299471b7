/*
 * A session that a player's action starts (navigating, validating input, editing a profile...).
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;

public abstract class Action extends Session {
    protected Action() {
        addContextType("Action");
    }
}
