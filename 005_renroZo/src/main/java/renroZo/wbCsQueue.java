package renroZo;

/**
 * Fixed-size circular buffer of non-null objects, where a null slot means free. Any number of
 * threads may enqueue, but only one may dequeue.
 */
public class wbCsQueue
{
  //  The queue is implemented as an array.
  //  The limitation of this is that this
  //  queue cannot have any "holes" or "gaps"
  //  The gaps increase cycle time as you spend
  //  alot of time waiting to get past the gaps.
  private Object [] queue;

  //  index used to access the queue to add an element
  private int addIndex     = 0;

  //  index used to access the queue to remove an element
  private int removeIndex  = 0;

  //  declaring these to get rid of possible magic number errors
  private int maxSize      = 0;
  /**
   * Once the queue fills, enqueue is refused until this fraction of maxSize has been dequeued
   * again.
   */
  private double queueReductionPercent = 0;
  /**
   * Each dequeue lowers this, even below zero; only a positive value blocks enqueue.
   */
  private int reductionCount = 0;

  //  constructor.  length is used as the size of the queue
  public wbCsQueue(int length, double percent)
  {
     // length must be at least 1. An empty array makes the first enqueue or dequeue index out of
     // bounds, and findNextIndex takes the remainder by maxSize.
     maxSize = length;
     queueReductionPercent = percent;

     queue = new Object[maxSize];
  }

  // getSize
  public int getSize()
  {
     // Capacity, not the number of queued elements.
     return maxSize;
  }

  // enqueue a request
  // note:  throws an exception if queue is full.
  public void enqueue(Object element)
  throws wbCsQueueFullException, IllegalArgumentException
  {
     // if the caller is trying to enqueue null we have
     // a problem.  Since the queue contructor sets the
     // initial elements to null an enqueue of null means
     // that we can't distinguish whether we have passed the
     // last element in the queue.
     if (element == null)
     {
       System.err.println("log here --> wbCsQueue.enqueue --> object is null");
       throw new IllegalArgumentException();
     }

     // if queue is full we need to exit
     if (queue[addIndex] != null)
     {
       System.err.println("log here --> wbCsQueue.enqueue --> queue full");

       // E.g. maxSize 10 and percent 0.25 give (int) 2.5 = 2 dequeues before enqueue is accepted
       // again. A percent of 0 adds no back-off.
       reductionCount = (int)((maxSize * queueReductionPercent));
       throw new wbCsQueueFullException();
     }

     // we want to controll how full the queue gets.
     if (reductionCount > 0)
     {
         System.err.println("log here --> wbCsQueue.enqueue --> queue reducing");
         throw new wbCsQueueFullException();
     }

     // OK to grab the synchronize - ensures that we don't
     // have issues when dequeueing.
     synchronized(queue)
     {
       // set the element in the queue
       queue[addIndex] = element;

       // get the next element index to add to
       addIndex = findNextIndex( addIndex );

       // wake up the dequeue object
       queue.notifyAll();
     }
  }

  // dequeue
  // note:
  //  A dequeue can only be called from one thread.
  //  Multiple callers of dequeue will have synchronization
  //  issues.
  public Object dequeue()
  throws InterruptedException
  {
    // assume we will return null
    Object elem = null;

    // synchronized on the queue to keep the enqueue method from
    // updating pointers at the same time this is trying to access
    // them.
    synchronized(queue)
    {
      // if the queue is empty wait until something is placed in it
      while (queue[removeIndex] == null)
      {
        // Waits in a loop so the slot is checked again after every wake-up, not just the first.
        queue.wait();
      }

      // have an element so we can set our return value.
        elem = queue[removeIndex];

        // if not already null will clean up queue
        queue[removeIndex] = null;

        // need to reduce amount we received so watermark goes down
        reductionCount--;

        // get the next element to remove
        removeIndex = findNextIndex(removeIndex);
      }

      // we are all set - return the object
      return elem;
    }

  // isEmpty
  // returns true if queue is empty
  public boolean isEmpty()
  {
     // if addIndex > removeIndex then return false
     // else return true strategy doesn't work due
     // to the wrap around for these indexes.
     // addIndex is allowed up to maxSize-1 elements
     // ahead of the removeIndex.  Therefore, if the
     // removeIndex has been wrapped around it's index
     // can be higher than the addIndex.

     // if we sync'd here on the queue then we introduce the
     // possibility of a deadlock with the above method.

     // what we want to do here is take a "snapshot" of the
     // status of the indexes.  So, we'll just create local
     // variables that are snapshots.
     int currentAddIndex    = addIndex;
     int currentRemoveIndex = removeIndex;

     // if the two elements are equal and have a null value
     // queue.  Otherwise, there is some element in the queue
     if ((currentAddIndex == currentRemoveIndex) &&
        (queue[currentRemoveIndex] == null))
     {
       // A full queue also has equal indexes, so the null check on the slot is what tells empty
       // from full.
       return true;
     }

     return false;
  }

  // private anciliary function to insure the queue wraps around
  // to the start if the end of the array is reached.
  private int findNextIndex(int index)
  {
     index++;
     // E.g. maxSize 8: index 7 wraps to 0.
     return index % maxSize;
  }


}
