/*
 * Serves the rsAppletStatus operations on the receiving side of a CORBA call. The ORB calls
 * _invoke with an operation name and a request stream. The name is looked up in a static table to
 * get a case number, and the switch reads any arguments from the stream. It then calls the
 * matching abstract method, which a subclass implements, and builds a reply that carries any
 * return value. _ids reports the single repository id this object answers to.
 */
package renroZo;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

import renroZo.rsAppletStatusPackage.rsAppletStatusStringListHelper;

public abstract class _rsAppletStatusImplBase
  extends ObjectImpl
  implements rsAppletStatus, InvokeHandler
{
  /**
   * Maps each operation name a caller may send to the case number used in _invoke. It is filled
   * once by the static block and only read after that. Lookups are exact and case-sensitive, so
   * "Refresh" would not match "refresh".
   */
  private static Hashtable _methods = new Hashtable();
  static
  {
    _methods.put( "refresh", new Integer( 0 ));
    _methods.put( "refreshTasks", new Integer( 1 ));
    _methods.put( "reinitialize", new Integer( 2 ));
    _methods.put( "refreshServer", new Integer( 3 ));
    _methods.put( "shutdown", new Integer( 4 ));
    _methods.put( "taskCompleted", new Integer( 5 ));
    _methods.put( "getClientIndex", new Integer( 6 ));
    _methods.put( "getClientSubindex", new Integer( 7 ));
    _methods.put( "getClientType", new Integer( 8 ));
    _methods.put( "getClientVersionNumber", new Integer( 9 ));
    _methods.put( "getClientVersionString", new Integer( 10 ));
    _methods.put( "getClientCreateString", new Integer( 11 ));
    _methods.put( "getClientSubindexName", new Integer( 12 ));
    _methods.put( "hasClientFeature", new Integer( 13 ));
    _methods.put( "enqueueEvent", new Integer( 14 ));
  }
  /**
   * In each case the implementation method runs before createReply. If that method throws, no
   * reply stream is created and the exception passes back to the ORB.
   */
  public OutputStream _invoke( String $method, InputStream in, ResponseHandler $rh)
  {
    OutputStream out = null;
    Integer __method = (Integer)_methods.get( $method );
    // A name missing from the table, such as "stop", gives null here and is rejected with minor
    // code 0 before any argument is read.
    if ( __method == null )
      throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    switch ( __method.intValue() )
    {
       case 0: // renroZo/rsAppletStatus/refresh
       {
         this.refresh();
         out = $rh.createReply();
         break;
       }
       case 1: // renroZo/rsAppletStatus/refreshTasks
       {
         this.refreshTasks();
         out = $rh.createReply();
         break;
       }
       case 2: // renroZo/rsAppletStatus/reinitialize
       {
         this.reinitialize();
         out = $rh.createReply();
         break;
       }
       case 3: // renroZo/rsAppletStatus/refreshServer
       {
         this.refreshServer();
         out = $rh.createReply();
         break;
       }
       case 4: // renroZo/rsAppletStatus/shutdown
       {
         this.shutdown();
         out = $rh.createReply();
         break;
       }
       case 5: // renroZo/rsAppletStatus/taskCompleted
       {
         // Arguments are read in the order the caller wrote them. Here that is one string list,
         // decoded by the list helper.
         String $task[] = rsAppletStatusStringListHelper.read (in);
         this.taskCompleted($task);
         out = $rh.createReply();
         break;
       }
       case 6: // renroZo/rsAppletStatus/getClientIndex
       {
         // The initial 0 is overwritten at once by the call below. The reply carries it as a
         // 32-bit CORBA long, which matches a Java int.
         int $result = (int)0;
         $result = this.getClientIndex();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }
       case 7: // renroZo/rsAppletStatus/getClientSubindex
       {
         int $result = (int)0;
         $result = this.getClientSubindex();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }
       case 8: // renroZo/rsAppletStatus/getClientType
       {
         int $result = (int)0;
         $result = this.getClientType();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }
       case 9: // renroZo/rsAppletStatus/getClientVersionNumber
       {
         int $result = (int)0;
         $result = this.getClientVersionNumber();
         out = $rh.createReply();
         out.write_long($result);
         break;
       }
       case 10: // renroZo/rsAppletStatus/getClientVersionString
       {
         String $result = null;
         $result = this.getClientVersionString();
         out = $rh.createReply();
         out.write_string($result);
         break;
       }
       case 11: // renroZo/rsAppletStatus/getClientCreateString
       {
         String $result = null;
         $result = this.getClientCreateString();
         out = $rh.createReply();
         out.write_string($result);
         break;
       }
       case 12: // renroZo/rsAppletStatus/getClientSubindexName
       {
         String $result = null;
         $result = this.getClientSubindexName();
         out = $rh.createReply();
         out.write_string($result);
         break;
       }
       case 13: // renroZo/rsAppletStatus/hasClientFeature
       {
         // The feature number arrives as a 32-bit long. The initial true is replaced by the
         // implementation's answer before it is written back.
         int $feature = in.read_long();
         boolean $result = (boolean)true;
         $result = this.hasClientFeature($feature);
         out = $rh.createReply();
         out.write_boolean($result);
         break;
       }
       case 14: // renroZo/rsAppletStatus/enqueueEvent
       {
         String $event[] = rsAppletStatusStringListHelper.read (in);
         this.enqueueEvent($event);
         out = $rh.createReply();
         break;
       }
       // Every number in the table, 0 through 14, has a case, so this branch is reached only if
       // the table and the switch get out of step. A new operation needs both a table entry and a
       // case.
       default:
         throw new BAD_OPERATION(0, CompletionStatus.COMPLETED_MAYBE);
    }
    return out;
  }
  /**
   * Returns the static array itself rather than a copy, so all instances share the same array.
   */
  public String[] _ids()
  {
    return __ids;
  }
  private static String[] __ids =
  {
    "IDL:renroZo/rsAppletStatus:1.0"
  };
  /**
   * Subclasses implement these methods, and _invoke reaches them only through the switch above.
   */
  public abstract void enqueueEvent(String[] $event );
  public abstract boolean hasClientFeature(int $feature );
  public abstract String getClientSubindexName();
  public abstract String getClientCreateString();
  public abstract String getClientVersionString();
  public abstract int getClientVersionNumber();
  public abstract int getClientType();
  public abstract int getClientSubindex();
  public abstract int getClientIndex();
  public abstract void taskCompleted(String[] $task );
  public abstract void shutdown();
  public abstract void refreshServer();
  public abstract void reinitialize();
  public abstract void refreshTasks();
  public abstract void refresh();
}
