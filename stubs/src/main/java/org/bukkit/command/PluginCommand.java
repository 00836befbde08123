// Stand-in for the Bukkit API's PluginCommand: a command of plugin.yml, run by its executor.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public final class PluginCommand extends Command {

	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, no permission check, no <command> substitution in usage, and always
		// returns true.
		if (!executor.onCommand(sender, this, label, args)) sender.sendMessage(usage);
		return true;
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		if (executor instanceof TabCompleter) return ((TabCompleter) executor).onTabComplete(sender, this, alias, args);
		return new ArrayList<>();
	}
}
