/*
 * Sorts an array in place in ascending compareTo order, choosing the comparison by the array's
 * runtime type. An rsComparable[] is sorted with rsComparable.compareTo, a String[] with
 * String.compareTo, and any other array type is rejected with IllegalArgumentException. Both paths
 * run the same quicksort around the middle element, differing only in element type.
 */
package torrivo.tools;

public class rsArray
{
  public static void sort(Object objList []) {
    // The test is on the array's own type, so an Object[] is rejected even when every element
    // implements rsComparable.
    if (objList instanceof rsComparable[])
      quicksort(objList, 0, objList.length-1);
    else if (objList instanceof String[])
      quicksort2((String[])objList, 0, objList.length-1);
    else throw new IllegalArgumentException("Array objects (" + objList.getClass().getName() +	") are not comparable.");
  }


// Quicksort: partitions the range around the middle element and sorts both
// halves recursively; comparison is done by the element's compareTo method.

  static void quicksort(Object a[], int l, int u)
  {
    if (u < l) return;
    int il, iu;
    Object vi;
    il = l;
    iu = u;
    vi = a[(l+u)/2];
    do
    {
      while (((rsComparable)a[il]).compareTo((rsComparable)vi)<0 && il<u) il++;
      while (((rsComparable)a[iu]).compareTo((rsComparable)vi)>0 && iu>l) iu--;
      if (il<=iu)
      {
        Object vs = a[il];
        a[il] = a[iu];
        a[iu] = vs;
        il++;
        iu--;
      }
    } while(il<=iu);
    if (l<iu) quicksort(a,l,iu);
    if (il<u) quicksort(a,il,u);
  }

  static void quicksort2(String a[], int l, int u)
  {
    if (u < l) return;
    int il, iu;
    String vi;
    il = l;
    iu = u;
    vi = a[(l+u)/2];
    do
    {
      while (a[il].compareTo(vi)<0 && il<u) il++;
      while (a[iu].compareTo(vi)>0 && iu>l) iu--;
      if (il<=iu)
      {
        String vs = a[il];
        a[il] = a[iu];
        a[iu] = vs;
        il++;
        iu--;
      }
    } while(il<=iu);
    if (l<iu) quicksort2(a,l,iu);
    if (il<u) quicksort2(a,il,u);
  }



} // of class rsArray
