package renroZo;

/**
 * Operations for finding a consistency group by name and reporting a suspended device.
 */
public interface rsCGManagerOperations {
  rsConsistencyGroup getConsistencyGroup(String name);
  void deviceSuspended (String  groupName,
			boolean critical,
			int     status, 
			int     neededSubordinateStatus);
}
