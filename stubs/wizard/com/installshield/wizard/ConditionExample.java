// Example that does the installer wizard's part (stand-in): loads a condition by its class name,
// as the wizard would, and prints its name, description and result.
package com.installshield.wizard;

public class ConditionExample
{
    public static void main(String[] args) throws Exception
    {
        WizardBeanCondition condition = (WizardBeanCondition)
            Class.forName(args[0]).getDeclaredConstructor().newInstance();
        System.out.println("Name: " + condition.defaultName());
        System.out.println("Description: " + condition.describe());
        System.out.println("Result: " + condition.evaluateTrueCondition());
    }
}
