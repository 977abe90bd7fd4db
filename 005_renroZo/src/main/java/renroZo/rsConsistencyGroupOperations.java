/*
 * Declares no methods, so implementing it requires nothing.
 */
package renroZo;

public interface rsConsistencyGroupOperations {
	
}
