/*
 * Defines the contract for a heartbeat message. A heartbeat can be sent or received either over a
 * whole connection or over a pair of streams, and it has string-taking callbacks for each stage of
 * the monitor's life.
 */
package renroZo;

/**
 * Heartbeat message
 */
public abstract class rsMsgHeartBeat extends rsMessage {

   public abstract void send(rsMessageOutputStream s) throws Exception;

   public abstract void send(rsMessageConnection s) throws Exception;

   public abstract boolean receive(rsMessageInputStream s, rsMessageOutputStream s2) throws Exception;

   public abstract boolean receive(rsMessageConnection s) throws Exception;

   public abstract void init(String s);

   public abstract void connect(String s);

   public abstract void reconnect(String s);

   public abstract void reset(String s);

   public abstract void recover(String s);

   public abstract void recordFailure(String s);

   public abstract void stop(String s);
}
