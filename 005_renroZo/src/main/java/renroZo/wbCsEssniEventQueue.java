/*
 * Wraps one wbCsQueue in a lazily created singleton; the static enqueue and dequeue use the queue
 * field, which is set only once getInstance has first run.
 */
package renroZo;

public class wbCsEssniEventQueue {
	private static wbCsQueue queue;
	private static wbCsEssniEventQueue singleton = null;

	private wbCsEssniEventQueue() {
		queue = new wbCsQueue(5000, 0.0);
	}

	public static wbCsEssniEventQueue getInstance() {
		if (singleton == null) {
			singleton = new wbCsEssniEventQueue();
		}
		return singleton;
	}

	public static void enqueue(Object e) throws wbCsQueueFullException, IllegalArgumentException{
		queue.enqueue(e);
	}

	public static Object dequeue() throws InterruptedException {
		return queue.dequeue();
	}
}
