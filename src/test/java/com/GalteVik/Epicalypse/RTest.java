/*
 * Checks every static int field in R's nested classes: each id is unique, its top byte is 0x7f,
 * and each nested class keeps its ids in one 16-bit block that no other class uses.
 */
package com.GalteVik.Epicalypse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreDistinctAndEachTypeHasABlockOfItsOwnInTheAppPackage() throws Exception {
        Map<Integer, String> names = new HashMap<>();
        Map<Integer, String> owners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // The block is the top 16 bits, so 0x7f020003 gives 0x7f02; a nested class with no
            // fields throws here.
            int block = type.getDeclaredFields()[0].getInt(null) >>> 16;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // put returns the earlier name for a repeated id.
                assertNull(name + " repeats an id", names.put(id, name));
                assertEquals(name + " is outside the app's package", 0x7f, id >>> 24);
                assertEquals(name + " leaves its type's block", block, id >>> 16);
            }
            // Two classes with the same block fail here.
            assertNull(type.getSimpleName() + " shares a block", owners.put(block, type.getSimpleName()));
        }
    }
}
