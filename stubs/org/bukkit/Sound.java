// Bukkit API stand-in.
package org.bukkit;

public enum Sound { PORTAL_TRIGGER }
