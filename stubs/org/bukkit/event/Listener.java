// Stand-in for the Bukkit API's Listener: marks a class that listens to server events.
package org.bukkit.event;

public interface Listener {
}
