package renroZo;

import java.util.Vector;

/**
 * What the focus objects of the volumes and control units panels (storage servers, logical
 * subsystems, switches, hosts) give the panels: the volumes and control units they show.
 */
public interface rsClientBaseFuncs
{
  /**
   * Implementations put their volumes into the vector the caller passes.
   */
  public void getListOfVolumes(Vector fillVector);

  public void getListOfControlUnits(Vector fillVector);
}
