// Stand-in for Bukkit's API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerMoveEvent {
	private Player player;
	private Object from;
	private Object to;

	public PlayerMoveEvent(Player player, Object from) {
		this.player = player;
		this.from = from;
		// Unlike Bukkit, the destination is always a fresh object.
		this.to = new Object();
	}

	public Player getPlayer() {
		return player;
	}

	public Object getFrom() {
		return from;
	}

	public Object getTo() {
		return to;
	}

	public void setTo(Object to) {
		this.to = to;
	}
}
