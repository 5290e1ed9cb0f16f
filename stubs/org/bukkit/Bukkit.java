// Stand-in for Bukkit's API and a Minecraft server; its main is the plugin's start.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	public static Map<String, Command> commands;
	private static Map<String, Player> players;
	private static PluginManager pluginManager;

	public static Player getPlayer(String name) {
		return players.get(name);
	}

	public static Iterable<Player> getOnlinePlayers() {
		return players.values();
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit has no main; here it reads plugin.yml, enables the plugin, then plays one server
	 * event per input line until input ends.
	 */
	public static void main(String[] args) throws Exception {
		commands = new HashMap<>();
		players = new HashMap<>();
		pluginManager = new PluginManager();
		String main = null;
		Scanner yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"));
		while (yml.hasNextLine()) {
			String[] key = yml.nextLine().split(":");
			if (key[0].equals("main")) {
				main = key[1].trim();
			}
			if (key[0].matches("  \\S+")) {
				commands.put(key[0].trim(), new Command(key[0].trim()));
			}
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			Player player = players.get(words[0]);
			if (words[1].equals("joins")) {
				players.put(words[0], new Player(words[0], Arrays.asList(words).subList(2, words.length)));
			} else if (words[1].startsWith("/")) {
				Command command = commands.get(words[1].substring(1));
				// A name that never joined gets a sender that prints bare lines, where Bukkit
				// would use its console sender.
				command.executor.onCommand(player != null ? player : System.out::println, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (words[1].equals("moves")) {
				PlayerMoveEvent move = new PlayerMoveEvent(player, new Object());
				pluginManager.callEvent(move);
				System.out.println(words[0] + (move.getTo() == move.getFrom() ? " stays" : " moves"));
			} else if (words[1].equals("hits")) {
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player, players.get(words[2]));
				pluginManager.callEvent(hit);
				System.out.println(hit.isCancelled() ? "cancelled" : "hit");
			} else if (words[1].equals("quits")) {
				pluginManager.callEvent(new PlayerQuitEvent(player));
				players.remove(words[0]);
			}
		}
		plugin.onDisable();
	}
}
