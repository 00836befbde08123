// Stand-in for the Paper API's Player: a CommandSender with an action bar.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

	void sendActionBar(String message);
}
