/*
 * Checked exception with no fields, thrown with or without a message.
 */
package solvaLor;

public class rsShutdownException extends Exception {

  public rsShutdownException() {

    super();

  }


  public rsShutdownException( String strNewMsg ) {

    super( strNewMsg );

  }

}
