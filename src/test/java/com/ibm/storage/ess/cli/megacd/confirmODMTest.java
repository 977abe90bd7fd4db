/*
 * Runs the confirmODM condition through ConditionExample's main and checks the text it prints to
 * standard out: the condition's name and a false result.
 */
package com.ibm.storage.ess.cli.megacd;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import com.installshield.wizard.ConditionExample;

public class confirmODMTest
{
    @Test
    public void conditionIsFalseOffAix() throws Exception
    {
        // The real stream is kept so the finally block can restore it even if main throws. Without
        // that, later tests would print into this buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before it is read.
        System.setOut(new PrintStream(buffer, true));
        try {
            ConditionExample.main(new String[] {"com.ibm.storage.ess.cli.megacd.confirmODM"});
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString();
        // The captured output doubles as the failure message, so a failed assertion shows what was
        // printed.
        assertTrue(printed, printed.contains("Name: AIX Using ODM Condition"));
        assertTrue(printed, printed.contains("Result: false"));
    }
}
