/*
 * Implements a moderation freeze toggled by the freeze command, with the plugin acting as both
 * command handler and event listener. The command adds or removes a target in the shared
 * frozenPlus list, and every event handler checks that list. Frozen players have their moves
 * reverted and cannot deal or take player damage. On quit they are removed, and online staff are
 * told.
 */
package dz.songokuenpls.freezeplus;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class FreezePlus 
extends JavaPlugin
implements CommandExecutor, Listener {
	
	/**
	 * Being in this list is the frozen state. The contains check before each add keeps entries
	 * unique.
	 */
	public static ArrayList<Player> frozenPlus = new ArrayList<Player>();
	
	@Override
	public void onEnable() {
		// Bukkit looks this command up in the plugin descriptor, so freeze must be declared there.
		this.getCommand("freeze").setExecutor(this);
		super.onEnable();
		// Registering this object lets the three handlers below receive events.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
	
	@Override
	public boolean onCommand(CommandSender sender, 
							 Command cmd, 
							 String label, 
							 String[] args) {
		
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cOnly players can use this command.");
			return true;
		}
		Player player = (Player) sender;
		// Bukkit.getPlayer searches only online players and yields null when none matches. For
		// example, "/freeze Steve" with Steve offline reaches the "not connected" branch.
		Player target = args.length > 0 ? Bukkit.getPlayer(args[0]) : null;
		
		if(cmd.getName().equals("freeze")) {
			if (!player.isOp() 
			 && !player.hasPermission("freezeplus.use")) { 
				player.sendMessage("§cYou don't have the permission to use this command.");
					
			} else {
				if (args.length == 0) {
					player.sendMessage("§cPlease use this syntaxe: §7/freeze <player>.");
					// Returning false makes Bukkit also print the command's usage text.
					return false;
				} else {
					if (args.length == 1) {
						// Both values are Player references, so this compares identity, not names.
						if (target != player) {
							if (target != null) {
								// Staff and bypass holders are exempt, and they are warned of the
								// attempt.
								if (target.hasPermission("freezeplus.use") 
							 	 || target.hasPermission("freezeplus.bypass")
							 	 || target.isOp()) {
									player.sendMessage("§cYou can't freeze this player !");
									target.sendMessage("§e" + player.getName() + " §atried to freeze you.");
									return false;
								} else { 
									// The command toggles the state, so running it twice on the
									// same player unfreezes them.
									if (!frozenPlus.contains(target)) {
										player.sendMessage("§7[FreezePlus] §aYou have succesfully freeze §e" + target.getName() + "§a.");
										target.sendMessage("§4You have been frozen by §7" + player.getName() + "§c.");
										// Flight is allowed so the frozen player is not kicked for
										// hovering while movement is held still.
										target.setAllowFlight(true);
										frozenPlus.add(target);
										return true;
									} else {
										player.sendMessage("§7[FreezePlus] §aYou have succesfully unfreeze §e" + target.getName() + "§a.");
										target.sendMessage("§aYou have been unfreeze by §e" + player.getName() + "§a.");
										frozenPlus.remove(target);
										target.setAllowFlight(false);
										return true;
									}	
								}
							} else {
								player.sendMessage("§cThis player is not connected.");
							}
						} else {
							player.sendMessage("§cYou can't freeze your self.");
						}
					}
				}
			}
		} else {
			player.sendMessage("§cWrong coommand try: §7/freeze <player>.");
		}
		// This is also reached with two or more arguments, which get no message.
		return false; 
	}
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player player = e.getPlayer();
		
		if (frozenPlus.contains(player)) {
			// The notice repeats on every move event, even small mouse turns.
			player.sendMessage(" ");
			player.sendMessage("§7[§c!§7] §4You are frozen §7[§c!§7]");
			player.sendMessage(" ");
			// Setting the destination to the origin undoes both the position and the look change.
			e.setTo(e.getFrom());
		}
	}
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		// Only player-versus-player hits are handled here
		if (!(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
			return;
		}
		Player player = (Player) e.getEntity();
		Player attacker = (Player) e.getDamager();
		
		// A frozen player can neither hit nor be hit.
		if (frozenPlus.contains(attacker)) {
			attacker.sendMessage("§cYou can't hit players.");
			e.setCancelled(true);
		} else if (frozenPlus.contains(player)) {
			attacker.sendMessage("§cYou can't hit §7" + player.getName() + " §cbecause he is frozen.");
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onDisconnect(PlayerQuitEvent e) {
		Player player = e.getPlayer();
		
		// Removing the player on quit keeps the list from holding players who have left.
		if (frozenPlus.contains(player)) {
			frozenPlus.remove(player);
			player.setAllowFlight(false);
			for (Player mod : Bukkit.getOnlinePlayers()) {
				if (mod.hasPermission("freezeplus.use")
				 || mod.hasPermission("freezeplus.bypass")
				 || mod.isOp()) {
					mod.sendMessage("§7[FreezePlus] §e" + player.getName() + " §chas disconnected while freeze.");
				}
			}
		}
	}
	
}
