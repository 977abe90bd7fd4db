// Stand-in for the installer wizard's AIX registry helper (part of the wizard, which can't be had).
// It answers from this machine: true only on AIX where the object data manager's repository and
// its query command are present.
package com.ibm.wizard.platform.aix;

import java.io.File;

public class AixRegistryUtils
{
    public static boolean useAixRegistry()
    {
        return System.getProperty("os.name", "").startsWith("AIX")
            && new File("/etc/objrepos").isDirectory()
            && new File("/usr/bin/odmget").canExecute();
    }
}
