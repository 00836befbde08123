// Stand-in for PlaceholderAPI: fills each %identifier_params% from the expansion registered under that identifier.
package me.clip.placeholderapi;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;
import org.bukkit.entity.Player;

public final class PlaceholderAPI {

	private static final Map<String, PlaceholderExpansion> expansions = new HashMap<>();

	public static boolean registerExpansion(PlaceholderExpansion expansion) {
		expansions.put(expansion.getIdentifier(), expansion);
		return true;
	}

	public static String setPlaceholders(Player player, String text) {
		Matcher m = Pattern.compile("%([^%_]+)_([^%]+)%").matcher(text);
		StringBuffer filled = new StringBuffer();
		while (m.find()) {
			PlaceholderExpansion expansion = expansions.get(m.group(1));
			String value = expansion == null ? null : expansion.onPlaceholderRequest(player, m.group(2));
			m.appendReplacement(filled, Matcher.quoteReplacement(value == null ? m.group() : value));
		}
		return m.appendTail(filled).toString();
	}
}
