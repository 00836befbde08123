/*
 * Exposes a player's credit balance to PlaceholderAPI under the mycredits identifier.
 */
package credit;

import me.clip.placeholderapi.expansion.PlaceholderExpansion;

import org.bukkit.entity.Player;

public class CreditsPlaceholder extends PlaceholderExpansion {
    @Override
    public String getAuthor(){
        return "SampleAuthor";
    }
    @Override
    public String getIdentifier(){
        return "mycredits";
    }
    @Override
    public String getVersion(){
        return "1.0";
    }
    @Override
    public String getPlugin(){
        return null;
    }
    @Override
    public String onPlaceholderRequest(Player player,String identifier){
        // Only the getcredits parameter, in any letter case, is answered; a player with no entry
        // shows "0.0", a balance of 25 shows "25.0", and other parameters return null.
        if(identifier.equalsIgnoreCase("getcredits")){
            return CreditManager.getCBalanceMap().getOrDefault(player.getName(), 0.0) + "";
        }
        return null;
    }
}
