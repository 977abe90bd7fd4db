package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsPseudoVolume;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

/**
 * rsAddVolLayoutSpread requests that volume(s) be created
 * using an algorithm that <i>spreads</i> volumes about the
 * LSS, placing each volume on the area after the one used
 * for the previous volume of the same storage type
 */
public class rsAddVolLayoutSpread extends rsAddVolLayout
{
  /**
   * array of prev indices, one per storage type
   */
  private int [] aiPrevIndex;


  /**
   * Protected constructor for this class
   */
   protected rsAddVolLayoutSpread(rsTorrivo myTorrivo,
                    rsVolumeType myVolumeType,
                    Vector vecTargets,
                    Vector vecRanks,
                    Vector volumes)
                    throws rsAddVolException
   {
      //call parent constructor
      super( myTorrivo, myVolumeType, vecTargets,
             vecRanks);

      //initialize our instance variables
      aiPrevIndex   = new int[4];
      // Every storage type starts at -1, so the first volume of a type goes to area 0, since (-1 +
      // 1) % size is 0.
      for(int i=0; i<aiPrevIndex.length; i++)
         aiPrevIndex[i] = -1;

      //add the initial volumes, if any
      if( volumes != null && volumes.size() > 0 )
         addVolumes( volumes );
   }


  /**
   * dereference any big data structures
   */
   protected void finalize()
   {
      // The parent is finalized first, then the per-type index array is dropped.
      super.finalize();
      aiPrevIndex = null;
   }


  /**
   * Does the actual layout: each volume is placed round robin
   * on the areas of its storage type
   *
   * @param volInfo the volumes already in the layout
   *
   * @param vecVolumes a vector of rsPseudoVolume objects to place
   *
   * @param avStorPools the array of vectors of areas, indexed by storage type
   *
   * @return number of placed volumes
   */
   synchronized protected int doLayout( Vector volInfo,
                          Vector vecVolumes,
                          Vector [] avStorPools)
   {
      //our local variable(s)
      int iVol, iii, iCnt = 0, jjj;
      rsPseudoVolume lssVolume;
      Vector vecVpdAreas = null;
      rsAddVolArea vpdArea ;
      short sUsageIdx;

      //round robin volumes accross LSS ranks
      for(iVol=0; iVol<vecVolumes.size(); iVol++)
      {
         //get our next volume and type of ranks on which it may be placed
         lssVolume   = (rsPseudoVolume)vecVolumes.elementAt(iVol);
         // The storage type is used directly as an index into aiPrevIndex and avStorPools, so it
         // must be less than 4 and within the array passed in.
         sUsageIdx   = lssVolume.getStorageType();
         vecVpdAreas = avStorPools[sUsageIdx];

         //if empty, don't even try, and stop
         if( vecVpdAreas == null || vecVpdAreas.size() == 0 )
            break;

         //otherwise, get the index for this type
         iii = (aiPrevIndex[sUsageIdx] + 1) % vecVpdAreas.size();

         //now, go through all pre-compiled areas and attempt to layout
         for(jjj=vecVpdAreas.size(); jjj > 0; jjj--, iii++)
         {
            //wrap around
            iii %= vecVpdAreas.size();

            //get the current area
            vpdArea = (rsAddVolArea)vecVpdAreas.elementAt(iii);

            //if we found a place for the volume, break
            if( super.placeVolume( lssVolume, vpdArea ) )
            {
               // Remember the area that took this volume, so the next volume of the same type
               // starts one area further on instead of filling this one first.
               aiPrevIndex[sUsageIdx] = iii;
               break;
            }
         }

         //if all areas were used up, break out of volume loop
         if( jjj <= 0 )
         {
            // No area of this type could take the volume; later volumes are not tried, so the
            // count returned covers only the leading run of placed volumes.
            break;
         }
      }

      //the number of volumes placed
      iCnt = iVol;

      //return our count
      return iCnt;
   } //doLayout()


  /**
   * Tests the areas round robin until none can take another volume
   *
   * @return the number of additional volumes that may be placed
   */
   synchronized protected int doComputeMaxVols(
                              rsVolumeSize volSpace,
                              Vector vecVpdAreas)
   {
      //our local variable(s)
      rsAddVolArea vpdArea   ;
      // iFails counts consecutive failed areas; the loop stops only once every area in turn has
      // refused, which means one full pass with no success.
      int iii, iCnt = 0, iFails = 0;

      //if no areas found satisfying constraints, return 0
      if( vecVpdAreas == null || vecVpdAreas.size() == 0 )
         return 0;


      //now, go through all pre-compiled areas and attempt to layout
      for(iii=0; iFails<vecVpdAreas.size(); iii++)
      {
         //wrap around
         iii %= vecVpdAreas.size();

         //get the current area
         vpdArea = (rsAddVolArea)vecVpdAreas.elementAt(iii);

         //attempt to find a place for the volume
         if( super.testVolume(volSpace, vpdArea) )
         {
            // A success resets the failure run, so an area that refuses is retried on later passes
            // as long as some other area still accepts volumes. For example, with 3 areas, the
            // loop ends after 3 refusals in a row.
            iCnt++;
            iFails = 0;
         }
         //otherwise, couldn't place a new volume in this area
         else
            iFails++;
      }

      //return our count
      return iCnt;
   }

} //public class rsAddVolLayoutSpread
