/*
 * Serves the player credit command. No arguments shows the sender's own balance, one word shows
 * help or another name's balance, and "pay <name> <amount>" moves credits from the sender to that
 * name. Balances are keyed by name through CreditManager, so the sender's getName is the account
 * used.
 */
package Velsalin;

import credit.CreditManager;
import credit.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CreditCmd implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(args.length == 0){
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			cs.sendMessage(main.colorize(main.s("YouHaveCredits").replace("%credits%", CreditManager.getCBalance(cs.getName()) +"")));
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			return true;
		}
		else if(args.length == 1 && args[0].equalsIgnoreCase("help")){
			// Passing an empty array makes CHelp print its text instead of returning false.
			return new CHelp().onCommand(cs, cmd, label, new String[0]);
		}
		else if(args.length == 1){
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%credits%", CreditManager.getCBalance(args[0]) +"").replace("%player%", args[0])));
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			return true;
		}
		else if(args.length == 3 && args[0].equalsIgnoreCase("pay")){
			Player t = Bukkit.getPlayer(args[1]);
			double amount = 0;
			try {
				amount = Double.parseDouble(args[2]);
			}
			catch(Exception e) {
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				cs.sendMessage(main.colorize(main.s("OnlyNumbers").replace("%error%", main.colorize(main.s("ErrorMsg")))));
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				return true;
			}
			// Negative amounts are denied, and so is any amount above the sender's balance: with 5
			// held, paying 5 passes and paying 6 reports YouDontHaveCredits.
			if(amount < 0 || CreditManager.getCBalance(cs.getName()) < amount) {
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				cs.sendMessage(main.colorize(main.s(amount < 0 ? "TransactionDeniedMsg" : "YouDontHaveCredits").replace("%error%", main.s("ErrorMsg"))));
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				return true;
			}
			// The recipient is credited by name even when offline, then the sender is debited by
			// the same amount.
			CreditManager.setCBalance(args[1], CreditManager.getCBalance(args[1]) + amount);
			CreditManager.setCBalance(cs.getName(), CreditManager.getCBalance(cs.getName()) - amount);
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			cs.sendMessage(main.colorize(main.s("RemoveCreditsToMeMsg").replace("%credits%", amount +"")));
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			if(t != null) {
				t.sendMessage(main.colorize(main.s("MessageLine")));
				t.sendMessage(main.colorize(main.s("AddCreditsToMeMsg").replace("%credits%", amount +"")));
				t.sendMessage(main.colorize(main.s("MessageLine")));
			}
			return true;
		}
		// Other argument shapes, such as two words, fall through and return true, so nothing is
		// shown.
		return true;}
}
