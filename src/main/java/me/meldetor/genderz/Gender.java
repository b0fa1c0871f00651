/*
 * Handles the gender command for players: each subcommand checks its own permission node, then
 * either prints list or help text or has the console run a nick command that puts a colour code in
 * front of the player's name. onEnable only registers the plugin as a listener, and onCommand does
 * all the work in two passes. The first pass handles no arguments, list and help. The second is
 * reached only after help or an unmatched first argument, and handles male, female, reset and
 * potato by command name. Every path returns true, so Bukkit never shows the usage text.
 */
package me.meldetor.genderz;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class Gender extends JavaPlugin implements Listener {

	/**
	 * These Permission objects hold the subcommand nodes, but onCommand checks the same node names
	 * as plain strings through hasPermission.
	 */
	public Permission malePermission = new Permission("gender.male");
	public Permission femalePermission = new Permission("gender.female");
	public Permission resetPermission = new Permission("gender.reset");
	public Permission listPermission = new Permission("gender.list");
	public Permission helpPermission = new Permission("gender.help");

	public void onEnable() {
		// Registers this plugin with the plugin manager as a Listener for its own events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and command-block senders are refused here, before the cast, so every later
		// branch can treat the sender as a Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can get genders set!");
			return true;
		}
		Player player = (Player) sender;

		if (args.length == 0) { // If no arguments were entered 
			player.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + "Gender" + ChatColor.GRAY + "]" + ChatColor.RED + " Error please use /gender help for more infomation");
			return true;
		} else if (args[0].equalsIgnoreCase("list")) { // If argument is equal to list
			if (!(player.hasPermission("gender.list"))) { 
				player.sendMessage(ChatColor.RED + "Error:" + ChatColor.GRAY + " You do not have access to this command!");
				return true;
			} else {
				player.sendMessage(ChatColor.GRAY + "--[" + ChatColor.BLUE + "Gender" + ChatColor.GRAY + "]--");
				player.sendMessage(ChatColor.AQUA + "Male" + ChatColor.WHITE + " - /Gender Male");
				player.sendMessage(ChatColor.LIGHT_PURPLE + "Female" + ChatColor.WHITE + " - /Gender Female");
				player.sendMessage(ChatColor.WHITE + "Reset" + ChatColor.WHITE + " - /Gender Reset");
				// Potato appears in this list but not in the help text.
				player.sendMessage(ChatColor.BLACK + "This is a secret gender" +  " - /Gender Potato");
				player.sendMessage(ChatColor.GRAY + "--[" + ChatColor.BLUE + "Gender" + ChatColor.GRAY + "]--");
				return true;
			}
		} else if (args[0].equalsIgnoreCase("help")) {
			if (!player.hasPermission("gender.help")) {
				player.sendMessage(ChatColor.RED + "Error:" + ChatColor.GRAY + " You do not have access to this command!");
				return true;
			}
			// The help branch has no return, so control falls into the second block; there args[0]
			// is "help", which matches no branch, and the method ends at the final return true.
			player.sendMessage(ChatColor.GRAY + "===[" + ChatColor.BLUE +  "Gender Help" + ChatColor.GRAY + "]===");
			player.sendMessage(ChatColor.YELLOW + "/gender list" + ChatColor.WHITE + " - List all genders");
			player.sendMessage(ChatColor.YELLOW + "/gender male" + ChatColor.WHITE + " - Sets gender to male");
			player.sendMessage(ChatColor.YELLOW + "/gender female" + ChatColor.WHITE + " - Sets gender to female");
			player.sendMessage(ChatColor.YELLOW + "/gender reset" + ChatColor.WHITE + " - Sets gender to reset");
			player.sendMessage(ChatColor.YELLOW + "/genderset" + ChatColor.WHITE + " - Sets other players genders");
		}
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can get genders set!");

		} else {
			Player p = (Player) sender;

			// This compares the registered command name rather than the typed label, so any alias
			// of the command reaches the same branches.
			if (cmd.getName().equalsIgnoreCase("gender")) {
				if (args.length == 0) {
					p.sendMessage(ChatColor.GRAY + "[" + ChatColor.BLUE + 
							"Gender" + ChatColor.GRAY + "]" + ChatColor.RED + " Error please use /gender help for more infomation");
					return true;
				} else if (args[0].equalsIgnoreCase("male")) {
					if (!(p.hasPermission("gender.male"))) {
						player.sendMessage(ChatColor.RED + "Error:" + ChatColor.GRAY + " You do not have access to this command!");
						return true;
					} else {
						// The nick command is dispatched as the console, so the player's own
						// permissions don't apply to it; for a player named Steve this runs "nick
						// Steve §bSteve".
						Bukkit.getServer().dispatchCommand(getServer().getConsoleSender(), "nick "+ p.getName() + " " + "§b" + p.getName());
						return true;
					}
				} else if (args[0].equalsIgnoreCase("reset")) {
					if (!(p.hasPermission("gender.reset"))) {
						player.sendMessage(ChatColor.RED + "Error:" + ChatColor.GRAY + " You do not have access to this command!");
						return true;
					} else {
						// Reset uses the same nick form as male and female, only with a different
						// colour code before the name.
						Bukkit.getServer().dispatchCommand(getServer().getConsoleSender(), "nick "+ p.getName() + " " + "§f" + p.getName());
						return true;
					}
				} else if (args[0].equalsIgnoreCase("female")) {	
					if (!(p.hasPermission("gender.female"))) {
						player.sendMessage(ChatColor.RED + "Error:" + ChatColor.GRAY + " You do not have access to this command!");
						return true;
					} else {
						Bukkit.getServer().dispatchCommand(getServer().getConsoleSender(), "nick "+ p.getName() + " " + "§d" + p.getName());
						return true;
					}
				} else if (args[0].equalsIgnoreCase("potato")) {
					// Potato is gated by gender.male, so any player allowed to choose male can
					// also choose it.
					if (!(p.hasPermission("gender.male"))) {
						player.sendMessage(ChatColor.RED + "Error:" + ChatColor.GRAY + "You do not have access to this command!");
						return true;
					}
					Bukkit.getServer().dispatchCommand(getServer().getConsoleSender(), "nick "+ p.getName() + " " + "§c" + p.getName());
					return true;
				} 
			} 
		} return true;
	}
}
