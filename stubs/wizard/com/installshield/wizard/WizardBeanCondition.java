// Stand-in for the installer wizard's condition base class (the wizard, the host that loads
// the condition, can't be had here). Only the members that the project's condition overrides.
package com.installshield.wizard;

public abstract class WizardBeanCondition
{
    public abstract String defaultName();

    public abstract String describe();

    public abstract boolean evaluateTrueCondition();
}
