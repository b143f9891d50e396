// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin
{
	Path configFile = Bukkit.getServer().config;
	FileConfiguration config = new FileConfiguration();

	public JavaPlugin()
	{
		try
		{
			config.map = new Yaml().load(new String(Files.readAllBytes(configFile), "UTF-8"));
		}
		catch(IOException e) {}
	}
	public FileConfiguration getConfig() { return config; }
	/**
	 * Throws UncheckedIOException on failure, where Bukkit logs the error and carries on.
	 */
	public void saveConfig()
	{
		try
		{
			Files.createDirectories(configFile.getParent());
			Files.write(configFile, new Yaml().dump(config.map).getBytes("UTF-8"));
		}
		catch(IOException e) { throw new UncheckedIOException(e); }
	}
	public void onEnable() {}
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
}
