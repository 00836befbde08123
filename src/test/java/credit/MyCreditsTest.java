/*
 * Tests the plug-in end to end: run pipes a script of lines into org.bukkit.Console and returns
 * all it printed, with '§' turned back into '&' so expected text can use '&' codes. admin adds two
 * joins and makes Steve op. Most tests check substrings of the output; the last runs the plug-in
 * inside the test's own JVM.
 */
package credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import API.SLAPI;
import Configs.Configs_2;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Scanner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

// The plug-in through the stand-in server of stubs/, started as a process of its own in a new folder.
public class MyCreditsTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private String run(String... lines) throws Exception {
        // The child gets this JVM's class path and runs in the temporary folder, so its plugins/
        // paths land there. Closing its input ends the script; the \A delimiter makes next()
        // return the whole output as one token once the child exits, and throws
        // NoSuchElementException if it printed nothing. Standard error is not read.
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "org.bukkit.Console").directory(dir.getRoot()).start();
        server.getOutputStream().write(String.join("\n", lines).getBytes("UTF-8"));
        server.getOutputStream().close();
        return new Scanner(server.getInputStream(), "UTF-8").useDelimiter("\\A").next().replace('\u00a7', '&');
    }

    private String admin(String... lines) throws Exception {
        // The extra lines ride on the op line joined by newlines; with none, the script is just
        // two joins and op. Only Steve is op.
        return run("join Steve", "join Alex", "op Steve\n" + String.join("\n", lines));
    }

    private static void has(String out, String... texts) {
        // The whole output is the failure message, so a miss shows what was printed.
        for (String text : texts) assertTrue(out, out.contains(text));
    }

    private File file(String name) {
        // Paths inside the child's working folder; an empty name gives the data folder itself.
        return new File(dir.getRoot(), "plugins/MyCredits/" + name);
    }

    @Test
    public void startWritesEveryMessageAndKeepsAnEditedOne() throws Exception {
        file("").mkdirs();
        // One edited message is written before start; after start the file holds 31 top-level
        // keys, so the missing ones were added while /credits still shows the edited text.
        Files.write(file("Translation.yml").toPath(), "YouHaveCredits: '%credits% here'".getBytes());
        has(run("join Steve", "Steve /credits"), "[Steve] 0.0 here\n");
        assertEquals(31, ((Map<?, ?>) new Yaml().load(new String(Files.readAllBytes(file("Translation.yml").toPath())))).size());
    }

    @Test
    public void stopSavesBalancesAndStartLoadsThem() throws Exception {
        // Console stops reading at stop and then saves, so the later set to 6 never runs and
        // config.yml keeps 5.0.
        admin("Steve /cadmin set Steve 5", "stop", "Steve /cadmin set Steve 6");
        has(new String(Files.readAllBytes(file("config.yml").toPath())), "  Steve: 5.0\n");
        // A new child process starts from that file, so the 5.0 shown comes from disk.
        has(run("join Steve", "Steve /credits"), "have &35.0");
    }

    @Test
    public void joinOpensAnAccountAndKeepsAnExistingOne() throws Exception {
        // Quitting and rejoining must not reset Steve's 7; Alex joined but was never set, so he
        // has an account at 0.
        has(admin("Steve /cadmin set Steve 7", "quit Steve", "join Steve", "Steve /credits", "Alex /credits"),
                "[Steve] &6You have &37.0", "[Alex] &6You have &30.0");
    }

    @Test
    public void creditsShowsOwnBalance() throws Exception {
        has(run("join Steve", "Steve /credits"), "[Steve] &6You have &30.0 &6credits.\n");
    }

    @Test
    public void creditsShowsAPlayersBalance() throws Exception {
        has(run("join Steve", "join Alex", "Steve /credits Alex"), "[Steve] &6Player &eAlex &6has &30.0");
    }

    @Test
    public void creditsHelp() throws Exception {
        has(run("join Steve", "Steve /credits help"), "&c Help ", "[Steve] &e/credits <pay>");
    }

    @Test
    public void payMovesCreditsOrIsRefused() throws Exception {
        // From 10, paying 4 leaves 6 and gives Alex 4; 7 is more than the 6 left and is refused;
        // -2 is denied; balances end at 6 and 4.
        has(admin("Steve /cadmin set Steve 10", "Steve /credits pay Alex 4", "Steve /credits pay Alex 7", "Steve /credits pay Alex -2", "Steve /credits", "Alex /credits"),
                "[Steve] &34.0 &ccredits have been removed", "[Alex] &34.0 &acredits have been added",
                "[Steve] &4Error: &cYou do not have enough", "[Steve] &4Error: &cTransaction denied!", "have &36.0", "have &34.0");
    }

    @Test
    public void cadminAndCadminHelpShowTheAdminHelp() throws Exception {
        String out = admin("Steve /cadmin", "Steve /cadmin help");
        // Each form prints the admin help once, so splitting on its title gives three parts.
        assertEquals(3, out.split("Admin Help").length);
        assertEquals(16, out.split("\n").length);
    }

    @Test
    public void cadminShowsAPlayersBalance() throws Exception {
        has(admin("Steve /cadmin Alex"), "[Steve] &6Player &eAlex &6has &30.0");
    }

    @Test
    public void addAndGive() throws Exception {
        // Steve is a player, so his confirmations go to the action bar while CONSOLE gets chat
        // lines; Alex is told about the add, but after quit the give of 3 reaches him with
        // nothing, and 2 plus 3 is the 5.0 shown.
        String out = admin("Steve /cadmin add Alex 2", "quit Alex", "Steve /cadmin give Alex 3", "CONSOLE /cadmin add Alex 1");
        has(out, "[Steve action bar] &aPlayer &eAlex &awas added &32.0", "[Alex] &32.0 &acredits have been added", "Alex &6has &35.0",
                "[CONSOLE] &aPlayer &eAlex &awas added &31.0");
        assertFalse(out.contains("[Alex] &33.0"));
    }

    @Test
    public void removeDownToZeroButNotBelow() throws Exception {
        // From 5, removing 2 leaves 3 and removing 3 leaves 0; removing 1 more is refused with two
        // error lines, so Alex ends at 0.
        has(admin("Steve /cadmin set Alex 5", "Steve /cadmin remove Alex 2", "Steve /cadmin remove Alex 3", "Steve /cadmin remove Alex 1",
                "Steve /cadmin Alex"), "Alex &6has &33.0", "[Alex] &32.0 &ccredits have been removed", "[Steve action bar] &33.0 &ccredits withdrawn",
                "[Steve] &4Error: &cTransaction denied!\n[Steve] &4Error: &cPlayer &6Alex &c does not", "Alex &6has &30.0");
    }

    @Test
    public void setAndReset() throws Exception {
        // Reset takes Alex from 8 back to 0, tells the admin on the action bar and in chat, and
        // tells Alex.
        has(admin("Steve /cadmin set Alex 8", "Steve /cadmin reset Alex"), "Alex &6has &38.0", "[Alex] &38.0 &acredits were set",
                "[Steve action bar] &cAlex's account has been reseted!\n[Steve] &6Player &eAlex &6has &30.0", "[Alex] &cYour account");
    }

    @Test
    public void cadminWithoutPermission() throws Exception {
        // Alex is not op, so the set is refused and his balance stays 0.
        has(run("join Alex", "Alex /cadmin set Alex 9", "Alex /credits"), "[Alex] &4You do not have permissions!", "&30.0");
    }

    @Test
    public void tabCompletesCadmin() throws Exception {
        // Tab completion splits with a limit of -1, so the trailing space gives an empty last
        // argument, and that matches every online name in join order.
        assertEquals("[remove, reset]\n[Steve, Alex]\n", run("join Steve", "join Alex", "tab Steve /cadmin re", "tab Steve /cadmin add "));
    }

    @Test
    public void placeholderGivesTheBalance() throws Exception {
        // The expansion under identifier mycredits gets params getcredits and fills in Steve's
        // balance of 3.0.
        has(admin("Steve /cadmin set Steve 3", "papi Steve I have %mycredits_getcredits%"), "\nI have 3.0\n");
    }

    @Test
    public void aBadAmountGetsOnlyNumbers() throws Exception {
        // Both the letter and the comma amount give the same error, so it appears twice and
        // splitting gives three parts.
        assertEquals(3, admin("Steve /cadmin add Steve x", "Steve /credits pay Alex 1,5").split("&4Error:&cYou only need to enter numbers.").length);
    }

    @Test
    public void publicCallsSaveAndLoadBalancesAndReloadMessages() throws Exception {
        // This runs in the test's own JVM, whose working folder is not the temporary one;
        // config.yml is deleted first so nothing from an earlier run is in it.
        new File("plugins/MyCredits/config.yml").delete();
        new main().onEnable();
        CreditManager.setCBalance("Alex", 3.0);
        SLAPI.saveCBalances();
        // With the map cleared, the 3.0 read back can only come from the saved file.
        CreditManager.getCBalanceMap().clear();
        SLAPI.loadCBalances();
        assertEquals(3.0, CreditManager.getCBalance("Alex"), 0);
        // After the file is overwritten, Configs_2.reload must make main.s return the new text.
        Files.write(new File("plugins/MyCredits/Translation.yml").toPath(), "YouHaveCredits: Edited".getBytes());
        Configs_2.reload();
        assertEquals("Edited", main.s("YouHaveCredits"));
    }
}
