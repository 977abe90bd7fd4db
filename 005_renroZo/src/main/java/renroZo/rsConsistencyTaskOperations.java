package renroZo;

/**
 * Operations interface with no members; it declares nothing a task must implement.
 */
public interface rsConsistencyTaskOperations
{
} // interface rsConsistencyTaskOperations
