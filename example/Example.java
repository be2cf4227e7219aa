/*
 * Writes two settings through one EncryptedProperties instance into a fresh temporary directory
 * and reads them back through a second instance opened with the same password. It then builds a
 * Dictionary from in-memory key:=value lines and prints a text with its %name% placeholder filled
 * in.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import me.niklas.utils.Dictionary;
import me.niklas.utils.EncryptedProperties;

public class Example {

    public static void main(String[] args) throws Exception {
        File dir = Files.createTempDirectory("utils-example").toFile();
        String path = new File(dir, "settings.txt").getPath();

        EncryptedProperties settings = new EncryptedProperties(path, "secret");
        settings.save("user", "niklas");
        settings.save("theme", "dark");

        EncryptedProperties reopened = new EncryptedProperties(path, "secret");
        System.out.println("user = " + reopened.get("user"));
        System.out.println("theme = " + reopened.get("theme"));

        String lines = "title:=My settings\ngreeting:=Hello %name%, welcome back!\n";
        Dictionary dictionary = new Dictionary(new ByteArrayInputStream(lines.getBytes(StandardCharsets.UTF_8)));
        // The replacement is registered after the dictionary is built, yet later getValue calls
        // still use it.
        dictionary.getStringReplacer().addReplacement("name", "Niklas");
        System.out.println(dictionary.getValue("greeting"));
    }
}
