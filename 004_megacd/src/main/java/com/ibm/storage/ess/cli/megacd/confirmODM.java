/*
 * Installer condition that is true when the AIX registry utility reports the ODM registry usable,
 * and false otherwise.
 */
package com.ibm.storage.ess.cli.megacd;

import com.ibm.wizard.platform.aix.AixRegistryUtils;
import com.installshield.wizard.WizardBeanCondition;

/*
 * Run on AIX only, check if ODM is used.
 */
public class confirmODM extends WizardBeanCondition
{
    public confirmODM() { }

    public String defaultName()
    { 
	return "AIX Using ODM Condition";
    } 

    public String describe()
    { 
	return "Returns true only if running on AIX, and ISMP can use AIX's ODM.";
    } 

    public boolean evaluateTrueCondition()
    {  
	// The answer comes wholly from this library call, since no operating-system test is made here.
	return AixRegistryUtils.useAixRegistry();
    } 
}
