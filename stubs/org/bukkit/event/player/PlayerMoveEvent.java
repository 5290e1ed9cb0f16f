// Stand-in for Bukkit's API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent {
	private Player player;
	private Location from;
	private Location to;

	public PlayerMoveEvent(Player player, Location from) {
		this.player = player;
		this.from = from;
		this.to = new Location();
	}

	public Player getPlayer() {
		return player;
	}

	public Location getFrom() {
		return from;
	}

	public Location getTo() {
		return to;
	}

	public void setTo(Location to) {
		this.to = to;
	}
}
