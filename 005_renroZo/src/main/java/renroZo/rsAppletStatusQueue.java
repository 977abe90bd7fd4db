package renroZo;

/**
 * Single-reader priority queue. The order is shutdown, then refresh server, reinitialize, refresh,
 * refresh tasks, and status messages last. A higher signal drops pending lower work and causes
 * later lower messages to be ignored.
 */
public class rsAppletStatusQueue {
  // NOTE: This is the maximum number of unprocessed status messages
  //       before it is assumed that there is a problem somewhere, and
  //       the applet is told to reinitialize itself. Only status messages
  //       are counted against this total. All other exceptional conditions
  //       that require immediate servicing like REINITIALIZE,
  //       REFRESH_SERVER, and SHUTDOWN are always processed without
  //       unnecessarily burdening the applet.
  final static int    QUEUE_SIZE   = 1000;

  /**
   * Circular buffer: first is the oldest entry, last is the next free slot, and entries is the
   * count. The buffer is full when entries equals QUEUE_SIZE.
   */
  private String[][]  taskQueue    = new String[QUEUE_SIZE][];
  private int         entries;
  private int         first;
  private int         last;
  private boolean     verbose      = true;
  /**
   * True while the reader should keep waiting. notifyReader clears it and each dequeue path sets
   * it again once nothing is left.
   */
  private boolean     noMessage;
  private boolean     shutdown;
  private boolean     reinitialize;
  private boolean     refreshServer;
  private boolean     refresh;
  private boolean     refreshTasks;

  public rsAppletStatusQueue() {
    clearQueue();
    refresh = refresh = refreshTasks = false;
    refreshServer = false;
    reinitialize = false;
    shutdown = false;
    noMessage = true;
  }

  public rsAppletStatusQueue(boolean Verbose) {
    clearQueue();
    refresh = refresh = refreshTasks = false;
    refreshServer = false;
    reinitialize = false;
    shutdown = false;
    noMessage = true;
    verbose = Verbose;
  }

  private void clearQueue() {
    // Reset the queue and drop all pending status messages
    last = 0;
    first = 0;
    entries = 0;
    for (int i = 0; i < QUEUE_SIZE; i++) {
      taskQueue[i] = null;
    }
  }

  /**
   * Only called from the synchronized enqueue, because notify needs the monitor. notify wakes a
   * single waiter, which suits the one reader this queue serves.
   */
  private void notifyReader() {
    // If the reader was waiting, wake up the reader
    if (noMessage) {
      noMessage = false;
      notify();
    }
  }

  /**
   * For type 2, status must be non-null. Types other than 1 to 6 are ignored.
   */
  public synchronized void enqueue(int queueType, String[] status) {
    // Once the shutdown message is received, ignore everything
    if (shutdown) {
      return;
    }

    // If a shutdown message, then save it and flush the queue
    if (queueType == 6) {
      if (verbose) {
	System.out.println("rsAppletStatusQueue: Shutdown message received - queue flushed");
      }
      shutdown = true;
      refresh = refresh = refreshTasks = false;
      refreshServer = false;
      reinitialize = false;
      clearQueue();

      // If the reader is waiting, wake up the reader
      notifyReader();
      return;
    }

    // Once the refreshServer flag is set, ignore everything
    if (refreshServer) {
      return;
    }

    // If the refresh server message is received, then flush the
    // queue and save the REFRESH SERVER message
    if (queueType == 5) {
      if (verbose) {
	System.out.println("rsAppletStatusQueue: Refresh server message received - queue flushed");
      }
      refreshServer = true;
      refresh = refresh = refreshTasks = false;
      reinitialize = false;
      clearQueue();

      // If the reader is waiting, wake up the reader
      notifyReader();
      return;
    }

    // Once the reinitialize flag has been set, ignore everything else
    if (reinitialize) {
      return;
    }

    // Reinitialize message
    if (queueType == 3) {
      if (verbose) {
	System.out.println("rsAppletStatusQueue: Reinitialize message received");
      }
      // Save the queue type, but flush the queue
      reinitialize = true;

      // Flush the other types, like refresh and refresh tasks, as well
      refresh = refresh = refreshTasks = false;
      clearQueue();

      // If the reader is waiting, wake up the reader
      notifyReader();
      return;
    }

    // If the queueing a refresh message, then do nothing if a refresh
    // has already been queued. Otherwise, queue it.
    if (queueType == 1) {
      if (refresh) {
	return;
      }
      if (verbose) {
	System.out.println("rsAppletStatusQueue: Refresh message received");
      }

      refresh = true;
      notifyReader();
      return;
    }

    // Refresh task list message
    if (queueType == 4) {
      if (refreshTasks) {
	return;
      }
      if (verbose) {
	System.out.println("rsAppletStatusQueue: Refresh tasks message received");
      }
      refreshTasks = true;
      notifyReader();
      return;
    }

    // Otherwise, queue the message, assuming that it is a status message
    if (queueType == 2) {
      // On overflow the new message is not stored. The whole queue becomes a single reinitialize
      // and every queued status is dropped.
      if (entries == QUEUE_SIZE) {
	// Full queue, set reinitialize, remove refresh signals, and flush the queue
	if (verbose) {
	  System.out.println("rsAppletStatusQueue: Status Queue is full");
	}
	reinitialize = true;
	refreshServer = refresh = false;
	clearQueue();
	if (verbose) {
	  System.out.println("rsAppletStatusQueue: Queue cleared and reinitialize set");
	}
      } else {
	// Copied so that later changes to the caller's array cannot alter the queued entry.
	taskQueue[last] = new String[status.length];
	System.arraycopy(status, 0, taskQueue[last], 0, status.length);
	// Wraps around: with last at 999, the next slot is 0.
	last = (last + 1) % QUEUE_SIZE;
	entries++;
      }

      notifyReader();
      return;
    } else {
      // Don't know what to do, so ignore the message but report the problem
      if (verbose) {
	System.out.println("rsAppletStatusQueue: Invalid message " +
			   queueType + " received and ignored");
      }
    }
  }

  /**
   * Returns the code of the highest-priority pending item. For code 2 the oldest status fills the
   * caller's array. Returns 0 when woken with nothing left to hand out.
   */
  public synchronized int dequeue(String[] status) {
    // Wait for something to appear in the queue
    while (noMessage && !shutdown && !refreshServer) {
      try {
	wait();
      } catch (Exception e) {
      }
    }

    // Assuming something has appear in the queue, check the return values
    if (shutdown) {
      // Shutdown and refresh server are never cleared, so every later call returns them at once.
      return 6;
    }

    if (refreshServer) {
      return 5;
    }

    if (reinitialize) {
      reinitialize = false;

      // Set no message to avoid processing other things
      // in the queue when the queue is in an unknown state
      noMessage = true;
      return 3;
    }

    if (refresh) {
      refresh = false;

      // Keep the reader awake if more is waiting
      if (refreshTasks || entries != 0) {
	return 1;
      }

      // If this is the only thing in the queue, then
      // set no message
      noMessage = true;
      return 1;
    }

    if (refreshTasks) {
      refreshTasks = false;

      // Keep the reader awake if status is waiting
      if (entries != 0) {
	return 4;
      }

      // If this is the only thing in the queue, then
      // set no message
      noMessage = true;
      return 4;
    }

    if (entries > 0) {
      wbCsUtil.copySubArray(status, 0, status.length, taskQueue[first], 0,
			    taskQueue[first].length, "");
      taskQueue[first] = null;
      // Advances with wrap-around, matching the way last advances in enqueue.
      first = (first + 1) % QUEUE_SIZE;
      entries--;

      if (entries == 0) {
	noMessage = true;
      }

      return 2;
    } else {
      // If this is the only thing in the queue, then
      // set no message
      noMessage = true;
      return 0;
    }
  }
}
