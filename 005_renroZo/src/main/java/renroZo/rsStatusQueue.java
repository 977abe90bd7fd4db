package renroZo;

/**
 * Bounded circular buffer of status messages shared between producer and consumer threads; all
 * state changes happen under the object monitor.
 */
class rsStatusQueue {
	// Holds the status queue
	private rsStatusMessage[] queue = null;
	
	// Status queue size
	private int entries;
	/**
	 * Index of the next message to dequeue; advances modulo QUEUE_SIZE.
	 */
	private int first;
	/**
	 * Index of the next free slot; last - 1 (wrapping to QUEUE_SIZE - 1) is the most recently
	 * queued message.
	 */
	private int last;
	
	static final int QUEUE_SIZE = 30;
	
	rsStatusQueue() {
		// Initialize the element in the status queue
		queue = new rsStatusMessage[QUEUE_SIZE];
	}
	
	// Add message to the status queue
	public synchronized void enqueue(rsStatusMessage message) {
		// Get the message type
		int messageType = message.getMessageType();
		
		// A message of these types is combined with the last queued message of the same type
		if ((messageType == 15) ||
			(messageType == 20) ||
			(messageType == 19) ||
			(messageType == 17) ||
			(messageType == 18) ||
			(messageType == 11) ||
			(messageType == 14) ||
			(messageType == 13) ||
			(messageType == 12)) {
				
			// Only the newest queued message is checked, so a matching type deeper in the queue is
			// not merged. With last == 0 the newest sits at QUEUE_SIZE - 1, e.g. 29.
			if (entries > 0) {
				int newLast = last - 1;
				if (newLast < 0) {	
					newLast = QUEUE_SIZE - 1;
				}
				rsStatusMessage statusMessage = queue[newLast];
				// A merged message takes no slot and wakes no waiter, since entries does not
				// change.
				if (statusMessage.getMessageType() == messageType) {
					// Combine the bit maps
					int bits = queue[newLast].getBitmap() | message.getBitmap();
					queue[newLast].setBitmap(bits);
					System.out.println("rsStatusQueue: Repeated message type " + message.getMessageType() + " combined");
					return;
				}
			}
		}
		// Check if the status queue is full
		while (entries == QUEUE_SIZE) {
			// The loop re-checks fullness after each wakeup, so a spurious or interrupted wait
			// just waits again.
			try {
				System.out.println("rsStatusQueue: Status Queue is full");
				// Wait until a message is dequeued
				wait();
			} catch (Exception ignore) {}
		}
				
		// Add the message
		queue[last] = message;
		// With QUEUE_SIZE 30, last 29 wraps to 0.
		last = (last+1) % QUEUE_SIZE;
		entries++;
		if (messageType == 4) {
			rsCommon.timeStamp("rsStatusQueue: Enqueued shutdown message.");
		} else {
			System.out.println("rsStatusQueue: Message type " + message.getMessageType() + " enqueued");
		}
		// Only the empty-to-one transition notifies, because only then can a consumer be waiting.
		if (entries == 1)
			notify();
	}

	// Get the first element from the status queue
	public synchronized rsStatusMessage dequeue() {
		// Check if there are messages in the queue
		while (entries == 0) {
			// An interrupted wait is logged and the loop waits again; dequeue never returns
			// without a message.
			try {
				System.out.println("rsStatusQueue: No messages in Status Queue");
				// If there are no tasks there's nothing to do. Wait.
				wait();
			} catch (Exception e) {
				rsCommon.timeStamp("rsStatusQueue: Following exception occurred.");
				e.printStackTrace();
			}
		}	
		
		// Get the first element
		rsStatusMessage message = queue[first];
		boolean shutdown = false;
		int messageType = message.getMessageType();
		if (messageType == 4) {
				shutdown = true;
		}
		// The slot keeps its reference until it is overwritten by a later enqueue.
		first = (first+1) % QUEUE_SIZE;
		--entries;
		if (shutdown) {
			rsCommon.timeStamp("rsStatusQueue: Dequeued shutdown message.");
		} else {
			System.out.println("rsStatusQueue: Message type " + messageType + " dequeued");
		}
		// Only the full-to-not-full transition notifies, because only then can a producer be
		// waiting.
		if (entries == QUEUE_SIZE-1) {
			notify();
		}
			
		return message;
	}
}
