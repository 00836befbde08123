/*
 * Copies credit balances between the in-memory map reached through CreditManager and the plugin
 * config's CreditBalance section, one key per player name, writing the file after each pass.
 */
package API;

import credit.CreditManager;
import credit.main;

public class SLAPI {
	private static main plugin = CreditManager.getPlugin();
	
	public static void saveCBalances() {
		for(String p: CreditManager.getCBalanceMap().keySet())
		{
			plugin.getConfig().set("CreditBalance." + p, CreditManager.getCBalanceMap().get(p));
		}
		plugin.saveConfig();
	}
	
	public static void loadCBalances() {
		// No stored section means there is nothing to load.
		if(!plugin.getConfig().contains("CreditBalance")) return;
		
		for(String s: plugin.getConfig().getConfigurationSection("CreditBalance").getKeys(false))
		{
			CreditManager.setCBalance(s, plugin.getConfig().getDouble("CreditBalance." + s));
		}
		plugin.saveConfig();
	}

}
