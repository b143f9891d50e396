// Stand-in for Bukkit and a server that plays console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	static Bukkit server;
	public Path config;
	Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
	Map<String, Player> players = new LinkedHashMap<>();
	Map<String, Block> blocks = new HashMap<>();
	List<Listener> listeners = new ArrayList<>();
	JavaPlugin plugin;

	public Bukkit(Path plugins) throws Exception
	{
		server = this;
		config = plugins.resolve(description.get("name") + "/config.yml");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}
	public static Bukkit getServer() { return server; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * Makes a World for any name; Bukkit returns null for a world that is not loaded.
	 */
	public static World getWorld(String name) { return new World(name); }
	public Logger getLogger() { return Logger.getLogger("Minecraft"); }
	public Bukkit getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored; Bukkit ties the listener to that plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Ignores the priority on EventHandler and calls handlers in registration and getMethods
	 * order; Bukkit runs them from LOWEST to MONITOR priority.
	 */
	void call(Object event) throws Exception
	{
		for(Listener listener : listeners)
		{
			for(Method method : listener.getClass().getMethods())
			{
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}
	public void run(String line) throws Exception
	{
		boolean console = line.startsWith("/");
		String[] words = (console ? "console " + line : line).split(" ");
		Player player = console ? null : players.computeIfAbsent(words[0], Player::new);
		String action = words.length > 1 ? words[1] : "";
		if(action.startsWith("/") && ((Map<?, ?>) description.get("commands")).containsKey(action.substring(1))) plugin.onCommand(console ? new CommandSender() : player, new Command(), action.substring(1), Arrays.copyOfRange(words, 2, words.length));
		else if(action.equals("op")) player.op = true;
		else if(action.equals("at")) player.teleport(new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
		else if(action.equals("sneak")) call(new PlayerToggleSneakEvent(player));
		else if(action.equals("sign"))
		{
			Block block = player.getLocation().subtract(0, 2, 0).getBlock();
			block.setType(Material.SIGN_POST);
			String[] lines = { "", "", "", "" };
			for(int i = 2; i < words.length && i < 6; i++) lines[i - 2] = words[i];
			SignChangeEvent event = new SignChangeEvent(block, player, lines);
			call(event);
			for(int i = 0; i < 4 && !event.isCancelled(); i++) block.getState().setLine(i, lines[i]);
		}
	}
	public static void main(String[] args) throws Exception
	{
		Bukkit server = new Bukkit(Paths.get("plugins"));
		for(Scanner in = new Scanner(System.in); in.hasNextLine();) server.run(in.nextLine());
	}
}
