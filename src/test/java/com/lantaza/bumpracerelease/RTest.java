/*
 * Checks the resource id tables through reflection. The first test takes each styleable index
 * field, finds the id array it belongs to by name, and confirms that the array slot at that index
 * holds the matching attr id. The second test confirms that every other resource type has its own
 * distinct block of ids. The last test confirms this is a non-debug build.
 */
package com.lantaza.bumpracerelease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RTest {
    @Test
    public void eachStyleableIndexPicksItsOwnAttr() throws Exception {
        Field[] fields = R.styleable.class.getFields();
        for (Field index : fields) {
            if (index.getType() != int.class) continue;
            Field array = null;
            for (Field f : fields) {
                if (f.getType() == int[].class && index.getName().startsWith(f.getName() + "_")
                        && (array == null || f.getName().length() > array.getName().length())) {
                    array = f;
                }
            }
            assertNotNull(index.getName(), array);
            // Dropping the array name and its underscore leaves the attr name, here baz.
            int attr = R.attr.class.getField(index.getName().substring(array.getName().length() + 1)).getInt(null);
            assertEquals(index.getName(), attr, ((int[]) array.get(null))[index.getInt(null)]);
        }
    }

    @Test
    public void idsAreDistinctAndInTheirTypesBlock() throws Exception {
        Set<Integer> blocks = new HashSet<>();
        for (Class<?> type : R.class.getClasses()) {
            if (type == R.styleable.class) continue;
            Set<Integer> ids = new HashSet<>();
            // The block is the upper 16 bits of the first id, e.g. 0x7f020003 gives 0x7f02.
            int block = type.getFields()[0].getInt(null) >>> 16;
            assertEquals(type.getSimpleName(), 0x7f, block >>> 8);
            // Because this set spans all types, a repeated block fails.
            assertTrue(type.getSimpleName() + " shares another type's block", blocks.add(block));
            for (Field f : type.getFields()) {
                String name = type.getSimpleName() + "." + f.getName();
                assertTrue(name + " repeats an id", ids.add(f.getInt(null)));
                assertEquals(name, block, f.getInt(null) >>> 16);
            }
        }
    }

    @Test
    public void buildConfigIsTheReleaseBuild() {
        // Passes only when the build has DEBUG turned off.
        assertFalse(BuildConfig.DEBUG);
    }
}
