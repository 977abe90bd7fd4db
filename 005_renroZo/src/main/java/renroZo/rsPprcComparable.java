package renroZo;

/**
 * Ordering used by rsAppletCommon.sort; it is the ordering of torrivo.tools.rsComparable.
 */
public interface rsPprcComparable extends torrivo.tools.rsComparable
{
}
