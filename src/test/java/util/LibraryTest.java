package util;

import static org.junit.Assert.*;

import org.junit.Test;

public class LibraryTest {

    @Test
    public void sparseArrayKeepsKeysInOrderGrowsAndDropsDeletedSlots() {
        SparseObjectArray<String> array = new SparseObjectArray<>();
        for (int key = 30; key > 0; key -= 2) {
            array.put(key, "v" + key);
        }
        array.append(1, "v1");
        assertEquals("none", array.get(3, "none"));
        array.values[1] = SparseObjectArray.DELETED;
        array.garbage = true;
        SparseObjectArray<String> copy = array.clone();
        copy.append(50, "v50");
        assertEquals(15, array.size());
        assertEquals(50, copy.keyAt(15));
        assertTrue(array.toString().startsWith("{1=v1, 4=v4, 6=v6"));
    }
}
