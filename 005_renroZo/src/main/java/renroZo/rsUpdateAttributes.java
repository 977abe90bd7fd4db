package renroZo;

/**
 * Thread that assigns the attributes of a logical control unit
 * on both real control units.
 */
class rsUpdateAttributes extends Thread
{
  private rsRealControlUnit [] rcu0;
  private rsLogicalControlUnit lcu0;
  private int logicalAddress0;

  /** Stores the control units and the logical address to update. */
  public rsUpdateAttributes(
    rsRealControlUnit rcuArray[], int logicalAddress, rsLogicalControlUnit lcu)
  {
    rcu0 = rcuArray;
    lcu0 = lcu;
    logicalAddress0 = logicalAddress;
  }

  /** Update each real control unit, ignoring failures. */
  public void run()
  {
    // Each unit has its own try, so a failure on unit 0 still lets unit 1 be updated. An array
    // shorter than 2 or a null entry is silently skipped, because the exception is caught.
    try{
      rcu0[0].assignAttributes(logicalAddress0, lcu0);
    }
    catch(Exception x){}

    try{
      rcu0[1].assignAttributes(logicalAddress0, lcu0);
    }
    catch(Exception x){}
  }
}
