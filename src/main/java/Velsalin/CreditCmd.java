package Velsalin;

import credit.CreditManager;
import credit.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CreditCmd implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		if(args.length == 0){
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			cs.sendMessage(main.colorize(main.s("YouHaveCredits").replace("%credits%", CreditManager.getCBalance(cs.getName()) +"")));
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			return true;
		}
		else if(args.length == 1){
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			cs.sendMessage(main.colorize(main.s("PlayerHasCredits").replace("%credits%", CreditManager.getCBalance(args[0]) +"").replace("%player%", args[0])));
			cs.sendMessage(main.colorize(main.s("MessageLine")));
			return true;
		}
		return true;}
}
