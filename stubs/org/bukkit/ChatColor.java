// Bukkit API stand-in: the section sign and a code letter.
package org.bukkit;

public enum ChatColor {
	BOLD, ITALIC, MAGIC, UNDERLINE;

	public String toString() {
		return "\u00A7" + "lokn".charAt(ordinal());
	}
}
