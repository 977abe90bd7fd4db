package renroZo;

/**
 * Thrown when no element may be added to a wbCsQueue.
 */
public class wbCsQueueFullException extends Exception
{
}
