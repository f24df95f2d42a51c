// Stand-in for the server's API (see README).
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class SimplePluginManager implements PluginManager {

    private final List<Entry<Method, Listener>> handlers = new ArrayList<>();

    /**
     * Keeps every @EventHandler method of the listener, public or not.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.add(new SimpleEntry<>(method, listener));
            }
        }
    }

    /**
     * Hands the event to each handler whose parameter type it is an instance of; as on a server, a
     * handler's failure is printed and the others still run, and a handler for an abstract event,
     * which has no handler list of its own, is never called.
     */
    public void callEvent(Event event) {
        for (Entry<Method, Listener> handler : handlers) {
            Class<?> type = handler.getKey().getParameterTypes()[0];
            if (type.isInstance(event) && !Modifier.isAbstract(type.getModifiers())) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
