// Stand-in for a Minecraft server that runs Bukkit, for this one plug-in, and for the nickname
// plug-in whose "nick" command Gender dispatches. Its main() is the console that the README shows.
package host;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager {
	public final List<Listener> listeners = new ArrayList<>();
	private final PrintStream out;
	private final Console console = new Console("CONSOLE");
	private final Map<String, OnlinePlayer> players = new HashMap<>();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public StandInServer(PrintStream out) throws Exception {
		this.out = out;
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	public OnlinePlayer join(String name, String... permissions) {
		OnlinePlayer player = new OnlinePlayer(name, Arrays.asList(permissions));
		players.put(name, player);
		return player;
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * The owning plug-in is ignored and the listener is only stored, unlike Bukkit, which
	 * registers the listener's event-handler methods for that plug-in.
	 */
	public void registerEvents(Listener listener, JavaPlugin owner) {
		listeners.add(listener);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				// Only the command names in plugin.yml are matched here, with no aliases or
				// declared permission checked. A false from onCommand is returned without sending
				// the command's usage text, unlike Bukkit.
				return plugin.onCommand(sender, new Command(name), words[0], args);
			}
		}
		if (!words[0].equalsIgnoreCase("nick") || args.length != 2 || !players.containsKey(args[0])) {
			sender.sendMessage("Unknown command, or no such player.");
			return false;
		}
		players.get(args[0]).displayName = args[1];
		sender.sendMessage("Display name of " + args[0] + " set to " + args[1]);
		return true;
	}

	public class Console implements CommandSender {
		private final String name;

		Console(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void sendMessage(String message) {
			out.println(name + ": " + message);
		}
	}

	public class OnlinePlayer extends Console implements Player {
		public String displayName;
		private final List<String> permissions;

		OnlinePlayer(String name, List<String> permissions) {
			super(name);
			displayName = name;
			this.permissions = permissions;
		}

		public boolean hasPermission(String name) {
			return permissions.contains(name);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, "UTF-8"));
		Player player = server.join(args[0], Arrays.copyOfRange(args, 1, args.length));
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String line = in.nextLine();
			server.dispatchCommand(line.startsWith("/") ? player : server.console, line.replaceFirst("^/", ""));
		}
	}
}
