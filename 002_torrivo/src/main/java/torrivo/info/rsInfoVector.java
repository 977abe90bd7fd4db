/*
 * A Vector with an in-place quicksort for elements that implement rsComparable, and a clone that
 * clones every element as well as the vector. sort and clone synchronize on the vector. The static
 * quicksort works on any Vector but takes no lock itself.
 */
package torrivo.info;

import java.util.Vector;

import torrivo.tools.rsComparable;

/**
  * A Vector class with a few additions.
  */
public class rsInfoVector extends Vector implements rsDeepCloneable 
{

/**
 * A capacity increment of 0 makes Vector double its capacity when it grows.
 */
public rsInfoVector() { super(10,0); }

public rsInfoVector(int i) { super(i,0); }

public rsInfoVector(int i, int j) { super(i,j); }

public synchronized void sort()
    {
    if (size() > 1)
        quicksort(this, 0, size() - 1);                   
    }

/**
 * Sorts the inclusive range i to j by partitioning around the middle element; every element in the
 * range must implement rsComparable or the cast fails. The left<j and right>i guards keep both
 * scans inside the range. Example: in [3,1,2] the pivot 1 leads to a swap giving [1,3,2], and the
 * recursive call on indices 1 to 2 then swaps to [1,2,3].
 */
public static final void quicksort(Vector vector, int i, int j)
    {
    int left = i;                                               
    int right = j;                                               
    rsComparable pivot = null;   
    Object temp = null;                                               
                                                                               
    if (i >= j)   
        return;
                                                                                
    pivot = (rsComparable)vector.elementAt((left + right) / 2);         
                                                                               
    while (left <= right)                                        
        {                                                                      
        while (left < j && ((rsComparable)vector.elementAt(left)).compareTo(pivot) < 0)                                   
            left++;                                                               
                                                                                
        while (right > i && ((rsComparable)vector.elementAt(right)).compareTo(pivot) > 0)                                   
            right--;                                                               
                                                                          
        if (left <= right)                                                            
            {                                                                  
            temp = vector.elementAt(left);                               
            vector.setElementAt(vector.elementAt(right), left++);      
            vector.setElementAt(temp, right--);                 
            }                                                                  
        }          
                                                     
    if (right > i)                                                                 
        quicksort(vector, i, right);                              
                                                                               
    if (j > left)                                                                 
        quicksort(vector, left, j);                              
    }

public synchronized Object clone() 
{
    rsInfoVector vector = null;
    
    try 
        {
        vector = (rsInfoVector)super.clone();
        
        // Vector.clone copies only the array of references, so each element is replaced here by
        // its own clone. If an element is not rsDeepCloneable the loop stops at it and the copy is
        // still returned, with the higher indices cloned and the rest shared with this vector.
        for (int i=size() - 1; i >= 0; i--)
            {
            Object element = elementAt(i);
            if (element instanceof rsDeepCloneable)
                vector.setElementAt(((rsDeepCloneable)element).clone(), i);
            else
                throw new CloneNotSupportedException("Vector element at location " + i + " is not a DeepCloneable object.");
            }
        }
    catch (CloneNotSupportedException e) 
        {
        e.printStackTrace(System.err);
        }
    return(vector);
}

static final long serialVersionUID = 5252378147284435072L;

}
