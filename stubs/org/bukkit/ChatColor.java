// Stand-in for the Bukkit API's ChatColor: each colour prints as "§" and its code.
package org.bukkit;

public enum ChatColor {
	BLACK('0'), BLUE('9'), GRAY('7'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), AQUA('b'), WHITE('f');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
