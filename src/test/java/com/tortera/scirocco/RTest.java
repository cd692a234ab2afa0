/*
 * Checks that the generated R constants match the resource IDs aapt reports for the packaged
 * resources, pairing each field with its entry by type and name.
 */
package com.tortera.scirocco;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.*;
import java.util.regex.*;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
        Matcher m = Pattern.compile("0x(\\w+) com\\.tortera\\.scirocco:(\\S+):")
                .matcher(new String(aapt.getInputStream().readAllBytes()));
        Map<String, Integer> ids = new HashMap<>();
        while (m.find()) ids.put(m.group(2).replace('.', '_'), Integer.parseUnsignedInt(m.group(1), 16));
        for (Class<?> type : List.of(R.attr.class, R.drawable.class, R.integer.class, R.string.class, R.style.class))
            for (Field f : type.getFields()) {
                String name = type.getSimpleName() + "/" + f.getName();
                // A field with no aapt entry is compared with null and fails, reporting its key.
                assertEquals(name, (Integer) f.getInt(null), ids.get(name));
            }
    }
}
