/*
 * Keeps every player's credit balance in one static in-memory map keyed by player name, shared by
 * all callers; the constructor only records the plugin instance.
 */
package credit;

import java.util.HashMap;

public class CreditManager {

    private static main plugin;
    public CreditManager(main instance) {
        plugin = instance;
    }

    /**
     * Public, and returned as is by getCBalanceMap, so outside code can change balances directly;
     * names match case-sensitively and getCBalance returns null for unknown ones.
     */
    public static HashMap<String, Double> cbal = new HashMap<>();

    public static void setCBalance(String playerName, double amount) {
        cbal.put(playerName, amount);
    }

    public static Double getCBalance(String playerName) {
        return cbal.get(playerName);
    }

    public static boolean hasAccount(String playerName) {
        return cbal.containsKey(playerName);
    }

    public static HashMap<String, Double> getCBalanceMap() {
        return cbal;
    }

    public static main getPlugin() {
        return plugin;
    }
}
