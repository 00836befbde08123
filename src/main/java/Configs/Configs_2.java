/*
 * Builds the plugin's message file: translationLoading fetches the "Translation" config handle for
 * "MyCredits", registers a map of default messages, creates the file and stores the resulting
 * config in main.Translation. reload needs LoadConfigs to have run first, because it uses the
 * static Translation handle set there, and both paths end by reassigning main.Translation.
 */
package Configs;

import credit.ConfigAPI;
import credit.main;

import java.util.HashMap;
import java.util.Map;

public class Configs_2 {

    /**
     * Set by translationLoading and null until LoadConfigs runs, so calling reload before that
     * throws a NullPointerException.
     */
    public static ConfigAPI Translation;

    private static void translationLoading() {
        Translation = main.getConfig("MyCredits","Translation");
        // Default text keyed by message name; values use & colour codes and keep tokens such as
        // %player%, %credits% and %error% unreplaced here.
        Map<String,Object> c = new HashMap<>();
        c.put("MessageLine","&8&m------------------------------------------");
        c.put("AnnouncmentForOwnerOrAdmin","_ItsSampleAuthor_");
        c.put("NotPermissionsMessage","&4You do not have permissions!");
        c.put("ReloadingMsg","&6Reloading plugin!");
        c.put("ErrorMsg","&4Error:");
        c.put("PlayerHasCredits","&6Player &e%player% &6has &3%credits% &6credits.");
        c.put("OnlyNumbers","%error%&cYou only need to enter numbers.");
        c.put("AddCreditsToPlayerMsg","&aPlayer &e%player% &awas added &3%credits% &acredits.");
        c.put("AddCreditsToMeMsg","&3%credits% &acredits have been added to your account.");
        c.put("RemoveCreditsToPlayerMsg","&3%credits% &ccredits withdrawn from player &e%player%");
        c.put("RemoveCreditsToMeMsg","&3%credits% &ccredits have been removed from your account.");
        c.put("TransactionDeniedMsg","%error% &cTransaction denied!");
        c.put("PlayerDoesntHaveCredits","%error% &cPlayer &6%player% &c does not have enough credits.");
        c.put("SetCreditsToPlayerMsg","&3%credits% &acredits were set to player &e%player%");
        c.put("SetCreditsToMeMsg","&3%credits% &acredits were set to your account.");
        c.put("ResetCreditsToPlayerMsg","&c%player%'s account has been reseted!");
        c.put("ResetCreditsToMeMsg","&cYour account has been reseted!");
        c.put("AdminHelpMsgLine","&8&m---------------&c Admin Help &8&m---------------");
        c.put("HelpMessageLine","&8&m---------------&c Help &8&m---------------");
        c.put("YouHaveCredits","&6You have &3%credits% &6credits.");
        c.put("YouDontHaveCredits","%error% &cYou do not have enough credits!");
        c.put("CreditShow","&e/credits &7- &3Displays the number of your credits.");
        c.put("CreditsPay","&e/credits <pay> <player> <amount> &7- &3Sends the number of credits to the player.");
        c.put("CreditsHelp","&e/credits <help> &7- &3Show this help.");
        c.put("SetHelpMessage","&e/cadmin <set> <player> <amount> &7- &3Sets the number of credits to a player.");
        c.put("SetRemoveMessage","&e/cadmin <remove> <player> <amount> &7- &3Takes away the number of credits from a player.");
        c.put("SetAddMessage","&e/cadmin <add> <player> <amount> &7- &3Adds the number of credits to the player.");
        c.put("SetResetMessage","&e/cadmin <reset> <player> &7- &3Reset players account.");
        c.put("AdminHelpMessage","&e/cadmin <help> &7- &3Show this help.");
        c.put("AdminPlayerCreditsMessage","&e/cadmin <player> &7- &3Show players credits.");
        c.put("GiveMessage","&e/cadmin <give> <player> <amount> &7- &3Gives player credits.");
        // Defaults are added before create, and main.Translation is only read from the handle
        // after both calls have run.
        Translation.addDefaults(c);
        Translation.create();
        main.Translation = Translation.getConfig();
    }

    /**
     * Loads the translation file, the only config this class handles.
     */
    public static void LoadConfigs() {
        translationLoading();
    }
    /**
     * Reassigns main.Translation after reloading so it holds what getConfig returns now; defaults
     * are not added again here, so it depends on those registered in translationLoading.
     */
    public static void reload(){
        Translation.reload();
        main.Translation = Translation.getConfig();
    }


}
