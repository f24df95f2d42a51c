// Stand-in for the server's API (see README).
package org.bukkit.event;

/**
 * Holds the cancelled flag that the events share; toString tells the outcome after the handlers.
 */
public abstract class Event {

    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + (cancelled ? " cancelled" : " not cancelled");
    }

    public enum Result {
        DENY, DEFAULT, ALLOW
    }
}
