/*
 * Handles the admin credit command and its tab completion. After a permission check, the argument
 * count and first word pick a branch: three words for add, give, remove and set with a parsed
 * amount, one word for a balance lookup, two for reset, and none or help for the help text. Each
 * change goes through CreditManager by player name. The sender gets chat lines and an action bar,
 * and the target gets a notice only when Bukkit finds them online.
 */
package Velsalin;

import credit.CreditManager;
import credit.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public class CreditAdmin implements CommandExecutor, TabCompleter{
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		// Without the permission, the sender gets a denial message and true is returned, so no
		// usage text appears.
		if(cs.hasPermission("mycredits.admin")) {
			if(args.length == 3){
				if(args[0].equalsIgnoreCase("add")){
					// Looked up before parsing but used only at the end; null when no online
					// player matches the name.
					Player t = Bukkit.getPlayer(args[1]);
					double amount = 0;
					// Any parse failure, such as "ten", reports OnlyNumbers and ends the command
					// without touching the balance; an input such as 1e3 parses as 1000.0.
					try {
						amount = Double.parseDouble(args[2]);
					}
					catch(Exception e) {
						cs.sendMessage(main.colorize(main.s("MessageLine")));
						cs.sendMessage(main.colorize(main.s("OnlyNumbers").replace("%error%", main.colorize(main.s("ErrorMsg")))));
						cs.sendMessage(main.colorize(main.s("MessageLine")));
						return true;
					}
					// Read-modify-write on the named balance: with 12.5 stored and an amount of 2,
					// the stored value becomes 14.5.
					CreditManager.setCBalance(args[1], CreditManager.getCBalance(args[1]) + amount);
					cs.sendMessage(main.colorize(main.s("MessageLine")));
					// Amounts are printed with Java's double formatting, so an input of 2 appears
					// as 2.0.
					main.sendActionBar(cs, main.colorize(main.s("AddCreditsToPlayerMsg").replace("%player%", args[1]).replace("%credits%", amount +"")),150);
					// Reads the balance again after the write so the message shows the new total.
					cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%player%", args[1]).replace("%credits%", CreditManager.getCBalance(args[1]) +""))); 
					cs.sendMessage(main.colorize(main.s("MessageLine")));
					// the target may be offline; balances are kept by name
					if(t != null) {
						t.sendMessage(main.colorize(main.s("MessageLine")));
						t.sendMessage(main.colorize(main.s("AddCreditsToMeMsg").replace("%credits%", amount +"")));
						t.sendMessage(main.colorize(main.s("MessageLine")));
					}
					return true;
				}
				// Same steps and messages as add.
				if(args[0].equalsIgnoreCase("give")){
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
					CreditManager.setCBalance(args[1], CreditManager.getCBalance(args[1]) + amount);
					cs.sendMessage(main.colorize(main.s("MessageLine")));
					main.sendActionBar(cs, main.colorize(main.s("AddCreditsToPlayerMsg").replace("%player%", args[1]).replace("%credits%", amount +"")),150);
					cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%player%", args[1]).replace("%credits%", CreditManager.getCBalance(args[1]) +""))); 
					cs.sendMessage(main.colorize(main.s("MessageLine")));
					if(t != null) {
						t.sendMessage(main.colorize(main.s("MessageLine")));
						t.sendMessage(main.colorize(main.s("AddCreditsToMeMsg").replace("%credits%", amount +"")));
						t.sendMessage(main.colorize(main.s("MessageLine")));
					}
					return true;
				}
				else if(args[0].equalsIgnoreCase("remove")){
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
					// Compares the balance after subtraction three ways. With 10 stored, removing
					// 4 leaves 6 and takes this branch with full messages; removing 10 hits the
					// exact-zero branch; removing 15 is refused and the balance stays 10.
					if(CreditManager.getCBalance(args[1]) - amount > 0)
					{
						CreditManager.setCBalance(args[1], CreditManager.getCBalance(args[1]) - amount);
						cs.sendMessage(main.colorize(main.s("MessageLine")));
						main.sendActionBar(cs, main.colorize(main.s("RemoveCreditsToPlayerMsg").replace("%player%", args[1]).replace("%credits%", amount +"")),150);
						cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%player%", args[1]).replace("%credits%", CreditManager.getCBalance(args[1]) +""))); 
						cs.sendMessage(main.colorize(main.s("MessageLine")));
						if(t != null) {
							t.sendMessage(main.colorize(main.s("MessageLine")));
							t.sendMessage(main.colorize(main.s("RemoveCreditsToMeMsg").replace("%credits%", amount +"")));
							t.sendMessage(main.colorize(main.s("MessageLine")));
						}
						return true;
					}
					else if(CreditManager.getCBalance(args[1]) - amount == 0)
					{
						// Writes 0.0 directly rather than the difference; this branch sends only
						// the action bar, with no chat lines and no message to the target.
						CreditManager.setCBalance(args[1], 0.0);
						main.sendActionBar(cs, main.colorize(main.s("RemoveCreditsToPlayerMsg").replace("%player%", args[1]).replace("%credits%", amount +"")),150);
						return true;
					}
					else if(CreditManager.getCBalance(args[1]) - amount < 0)
					{
						cs.sendMessage(main.colorize(main.s("MessageLine")));
						// ErrorMsg is substituted raw here, and colorize on the whole line still
						// translates its codes.
						cs.sendMessage(main.colorize(main.s("TransactionDeniedMsg").replace("%error%", main.s("ErrorMsg"))));
						cs.sendMessage(main.colorize(main.s("PlayerDoesntHaveCredits").replace("%error%", main.s("ErrorMsg")).replace("%player%", args[1])));
						cs.sendMessage(main.colorize(main.s("MessageLine")));
						return true;
					}
				}
				else if(args[0].equalsIgnoreCase("set")){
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
					// Overwrites whatever was stored; the previous balance is not read.
					CreditManager.setCBalance(args[1], amount);
					cs.sendMessage(main.colorize(main.s("MessageLine")));
					main.sendActionBar(cs, main.colorize(main.s("SetCreditsToPlayerMsg").replace("%player%", args[1]).replace("%credits%", amount +"")),150);
					cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%player%", args[1]).replace("%credits%", CreditManager.getCBalance(args[1]) +""))); 
					cs.sendMessage(main.colorize(main.s("MessageLine")));
					if(t != null) {
						t.sendMessage(main.colorize(main.s("MessageLine")));
						t.sendMessage(main.colorize(main.s("SetCreditsToMeMsg").replace("%credits%", amount +"")));
						t.sendMessage(main.colorize(main.s("MessageLine")));
					}
					return true;
				}
			}
			else if(args.length == 0 || args[0].equalsIgnoreCase("help")) {
				cs.sendMessage(main.colorize(main.s("AdminHelpMsgLine")));
				cs.sendMessage(main.colorize(main.s("SetHelpMessage")));
				cs.sendMessage(main.colorize(main.s("SetRemoveMessage")));
				cs.sendMessage(main.colorize(main.s("SetAddMessage")));
				cs.sendMessage(main.colorize(main.s("AdminHelpMessage")));
				cs.sendMessage(main.colorize(main.s("SetResetMessage")));
				cs.sendMessage(main.colorize(main.s("AdminPlayerCreditsMessage")));
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				return true;
			}
			else if(args.length == 1) {
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%player%", args[0]).replace("%credits%", CreditManager.getCBalance(args[0]) +""))); 
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				return true;
			}
			else if(args.length == 2 && args[0].equalsIgnoreCase("reset")) {
				Player t = Bukkit.getPlayer(args[1]);
				CreditManager.setCBalance(args[1], 0.0);
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				main.sendActionBar(cs, main.colorize(main.s("ResetCreditsToPlayerMsg").replace("%player%", args[1])),150);
				cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%player%", args[1]).replace("%credits%", CreditManager.getCBalance(args[1]) +""))); 
				cs.sendMessage(main.colorize(main.s("MessageLine")));
				if(t != null) {
					t.sendMessage(main.colorize(main.s("MessageLine")));
					t.sendMessage(main.colorize(main.s("ResetCreditsToMeMsg")));
					t.sendMessage(main.colorize(main.s("MessageLine")));
				}
				return true;
			}
			// Other shapes return false so Bukkit shows the usage. These include two words not
			// starting with reset, an unknown three-word subcommand, and four or more words.
			return false;
		}		
		cs.sendMessage(main.colorize(main.s("MessageLine")));
		cs.sendMessage(main.colorize(main.s("NotPermissionsMessage")));
		cs.sendMessage(main.colorize(main.s("MessageLine")));
		return true;
	}
	
	@Override
	public List<String> onTabComplete(CommandSender cs, Command cmd, String label, String[] args) {
		// A fresh list is built on each call; positions past the second return it empty, which
		// gives no suggestions.
		List<String> c = new ArrayList<String>();
		if (args.length == 1) {
			// Keeps the subcommands that start with the typed text, ignoring case, so "re" offers
			// remove and reset.
			c.addAll(StringUtil.copyPartialMatches(args[0], Arrays.asList("add","remove","set","reset","give"), new ArrayList<String>()));
		    return c;
		}
		else if (args.length == 2) {
			// Every online name is offered for the second word, unfiltered by what was typed.
			for(Player p : Bukkit.getOnlinePlayers()) {
				c.add(p.getName());
			 }
		}
		return c;
	}
	
}
