// Stand-in for the Bukkit API's Permission: a permission named by its node.
package org.bukkit.permissions;

public class Permission {
	public Permission(String name) {
	}
}
