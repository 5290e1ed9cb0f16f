// Stand-in for Bukkit's API.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender, Entity {
	private String name;
	private List<String> permissions;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/**
	 * Only prints the value; unlike Bukkit, flight is never changed.
	 */
	public void setAllowFlight(boolean flight) {
		System.out.println(name + " may fly: " + flight);
	}
}
