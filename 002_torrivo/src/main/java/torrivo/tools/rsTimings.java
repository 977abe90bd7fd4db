/*
 * Planned base and per-sub-action times, looked up by action name.
 */
package torrivo.tools;

public interface rsTimings
{
  public int getActionTiming( String sActName );
  public int getSubActTiming( String sActName );
}
