/*
 * Hands out the event a slot holds, once: consume gives it and empties the slot.
 */
package condition;

import com.netflix.cl.model.event.Event;

public interface TokenProvider {
    Event consume();
}
