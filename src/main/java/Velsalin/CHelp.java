/*
 * Prints the player help text as five configured message lines, each passed through colorize.
 */
package Velsalin;

import credit.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CHelp implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Any argument returns false, so Bukkit shows the command's usage instead; CreditCmd calls
		// this with an empty array to always get the text.
		if(args.length == 0) {
			cs.sendMessage(main.colorize(main.s("HelpMessageLine")));
			cs.sendMessage(main.colorize(main.s("CreditShow")));
			cs.sendMessage(main.colorize(main.s("CreditsPay")));
			cs.sendMessage(main.colorize(main.s("CreditsHelp")));
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			return true;
		}
		return false;
	}

}
