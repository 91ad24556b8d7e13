/*
 * Pins sample answers of MetadataChecker's two predicates, one for button ids and one for
 * table-field flags, including that each returns false for null instead of throwing.
 */
package de.dalrivex.erp.wb.metadata.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MetadataCheckerTest
{
    @Test
    public void isButton()
    {
        assertTrue(MetadataChecker.isButton("DVZ0A"));
        assertTrue(MetadataChecker.isButton("TN10"));
        assertFalse(MetadataChecker.isButton("DVZ1"));
        assertFalse(MetadataChecker.isButton(null));
    }

    @Test
    public void isTableField()
    {
        assertTrue(MetadataChecker.isTableField("1"));
        assertFalse(MetadataChecker.isTableField("0"));
        assertFalse(MetadataChecker.isTableField(null));
    }
}
