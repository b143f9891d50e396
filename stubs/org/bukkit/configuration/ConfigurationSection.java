// Stand-in for Bukkit's ConfigurationSection: nested maps.
package org.bukkit.configuration;

import java.util.*;

public class ConfigurationSection
{
	public Map<String, Object> map = new LinkedHashMap<>();

	public Object get(String path)
	{
		Object value = map;
		for(String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return value;
	}
	public String getString(String path) { return Objects.toString(get(path), null); }
	public void set(String path, Object value)
	{
		String[] keys = path.split("\\.");
		Map<String, Object> level = map;
		for(int i = 0; i < keys.length - 1; i++) level = (Map<String, Object>) level.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
		level.compute(keys[keys.length - 1], (key, old) -> value);
	}
	public ConfigurationSection getConfigurationSection(String path)
	{
		if(!(get(path) instanceof Map)) return null;
		ConfigurationSection section = new ConfigurationSection();
		section.map = (Map<String, Object>) get(path);
		return section;
	}
	/**
	 * Ignores deep; Bukkit with true also lists nested paths such as a.b.
	 */
	public Set<String> getKeys(boolean deep) { return map.keySet(); }
}
