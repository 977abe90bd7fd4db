package torrivo.panels;

import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsDiskJbodItem;
import torrivo.info.rsHostData;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsRules;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.info.rsVPD;
import torrivo.info.rsVolumeSize;
import torrivo.info.rsVolumeType;

/**
 * This class tracks the addresses of an LSS available for
 * creating one or more volumes
 */
class rsAddVolLss implements Cloneable
{
  /**
   * The VPD
   */
   private rsVPD vpd;


  /**
   * The Rules
   */
   private rsRules rl;


  /**
   * The LSS
   */
   private rsLogicalSubSystem lss;


  /**
   * The volume type
   */
   private rsVolumeType vt;


  /**
   * The minimum volume size to be accepted
   */
   private rsVolumeSize vsMin;


  /**
   * The mapped rank areas
   */
   private Vector vecAreas;


  /**
   * Hash that maps ranks to areas
   */
   private Hashtable htRankMap;


  /**
   * True if all attached hosts are as400's
   */
   private boolean bAllAs400;


  /**
   * The total addresses available
   */
   private int iTotalAddrs;


  /**
   * The used addresses
   */
   private int iUsedAddrs;


  /**
   * The reserved addresses
   */
   private int iReservedAddrs;


  /**
   * The available addresses
   */
   private int iAvailAddrs;


  /**
   * The available spare addresses
   */
   private int iSpareAddrs;


  /**
   * The reserved spare addresses
   */
   private int iReservedSpares;


  /**
   * The other sectors that are not spared
   */
   private long lOtherSectors;


  /**
   * The number of unassigned jbod ranks
   */
   private int iNumJbodRanks;


  /**
   * The number of disk groups counted for sparing
   */
   private int iNumDiskGroups;

   /**
    * Tracing flag
    */
   boolean bTraceAal = false;


  /**
   * package constructor
   */
   rsAddVolLss(rsTorrivo torrivo, rsLogicalSubSystem lss,
                  rsVolumeType vt)
   {
      int iii;
      rsHostData hostData;

      //save the vpd for convenience
      this.vpd    = torrivo.vpd();
      this.rl     = torrivo.rules();
      this.lss    = lss;
      this.vt     = vt;
      this.vsMin  = null ;

      this.vecAreas   = new Vector(2, 4) ;
      this.htRankMap  = new Hashtable(64);
      // The available count starts as the per-LSS maximum less the volumes that already exist;
      // spares are taken out of it at the end of the constructor.
      this.iTotalAddrs = rl.maxVolsPerLSS();
      this.iUsedAddrs = this.lss.numberOfVolumes();
      this.iReservedAddrs  = 0;
      this.iAvailAddrs    = iTotalAddrs - iUsedAddrs;
      this.iSpareAddrs    = 0;
      this.iReservedSpares = 0;

      //see if all attached hosts are as400
      this.bAllAs400 = true;
      // The scan counts down and stops at the first host whose type is neither 1 nor 2. With no
      // hosts, bAllAs400 stays true.
      for(iii=torrivo.numberOfHosts()-1; bAllAs400 && iii>=0; iii--)
      {
         //get the host and it's type
         hostData = torrivo.host(iii);

         //and if it's not as400, we're no longer all as400
         if( hostData.hostType() != 1
              && hostData.hostType() != 2 )
            bAllAs400 = false;
      }

      //gather ssa information
      gatherSsaInfo();

      //compute spare addresses
      this.iSpareAddrs = Math.min( iAvailAddrs, computeSpareAddrs() );

      //also note that the avail addrs are now less
      this.iAvailAddrs -= iSpareAddrs;
   }


  /**
   * The destructor
   */
   protected void finalize()
   {
      this.vpd    = null;
      this.rl     = null;
      this.lss    = null;
      this.vt     = null;
      this.vsMin  = null;

      this.vecAreas  = null;
      this.htRankMap  = null;
   }


  /**
   * Returns the number of areas
   */
   int numberOfAreas()
   { return vecAreas.size(); }


  /**
   * Returns the number of reserved addresses
   */
   int reservedAddrs()
   { return iReservedAddrs; }


  /**
   * Returns the number of available addresses
   */
   int availableAddrs()
   { return iAvailAddrs; }


  /**
   * Returns the number of available spare addresses
   */
   int spareAddrs()
   { return iSpareAddrs; }


  /**
   * Returns the minimum volume size for this lss for this volume type
   */
   rsVolumeSize minVolSize()
   {
      // Double-checked lazy set: the outer test skips the lock once a value is cached, and the
      // inner test stops a second thread from setting it again.
      if( vsMin == null )
         synchronized( this )
         {
            if( vsMin == null )
            {
               //set it
               if( vt.typeId() == 0 )
                  vsMin = vt.minimumSize();
               else if( vt.typeId() == 2
                     || vt.typeId() == 3
                     || vt.typeId() == 4 )
                  vsMin = vt.minimumSize();
               else
                  vsMin = new rsVolumeType().minimumSize();
            }
         }

      //return it
      return vsMin;
   }


  /**
   * Makes sure the area is managed
   */
   synchronized void manageArea(rsAddVolArea volArea)
   {
      //be sure this area is in our vector
      if( vecAreas.contains(volArea) == false )
      {
         //add the area to the vector
         vecAreas.addElement(volArea);

         //add it to the hashtable too.
         htRankMap.put( volArea.logicalRank(), volArea );

         //the rank's free space is now counted by the area
         lOtherSectors -= volArea.logicalRank().freeSpace().sectors();
      }
   }


  /**
   * Reserves an available address
   */
   synchronized boolean reserveAddr(rsAddVolArea volArea, long lSectorsReq)
   {
      //the return value
      boolean bRet = false;

      //our local variable(s)
      boolean bAssign;

      //if we have availables, attempt to reserve one
      if( this.iAvailAddrs > 0 )
      {
         //if this volume is an AAL
         if( bAllAs400 && vt.typeId() == 1 )
         {
            //count total sectors
            long lTotalSectors = this.lOtherSectors;
            // For type 1 when every host is type 1 or 2, the total space (unmanaged free space
            // plus area capacities) split over the remaining addresses must not exceed the type's
            // maximum size. For example, 1000 sectors over 4 addresses is 250 each, which must be
            // no more than the maximum.
            for(int iii=vecAreas.size()-1; iii>=0; iii--)
            {
               lTotalSectors +=
                  ((rsAddVolArea)vecAreas.elementAt(iii)).capacity();
            }

            //if this will fit
            if( (lTotalSectors / this.iAvailAddrs) <= vt.maximumSize().sectors() )
            {
               //the operation is complete
               this.iAvailAddrs--;
               this.iReservedAddrs++;

               //set our return value
               bRet = true;
            }

            //otherwise, aal will not fit, so do not assign
         }

         //otherwise, we're not considering allocating an aal
         else
         {
            //update the number of available and reserved addresses
            this.iAvailAddrs--;
            this.iReservedAddrs++;

            //note that we're about to reserve the return address
            bRet = true;
         }
      }

      //otherwise attempt to use a spare address
      else if( this.iSpareAddrs > 0 )
      {
         //see if we still should be sparing
         bAssign = false;

         //more spares held than currently needed
         if( computeSpareAddrs() < iSpareAddrs )
            bAssign = true;

         //if the request fits in this area
         else if( lSectorsReq > 0 && lSectorsReq <= volArea.capacity() )
         {
            //assign if the remaining space is too small for another volume
            if( volArea.capacity() - lSectorsReq < minVolSize().sectors() )
               bAssign = true;
         }

         //if there's a spare address available
         if(bAssign )
         {
            //update the number of available and reserved addresses
            this.iSpareAddrs--;
            // Spare reservations are counted apart, so cancelReserveAddr can give them back to the
            // spare pool instead of the available pool.
            this.iReservedAddrs++;
            this.iReservedSpares++;

            //note that we're about to reserve the return address
            bRet = true;
         }
      }

      //return our result
      return bRet;
   }


  /**
   * Cancels a prior reservation, no args, cancels only last reservation
   */
   synchronized boolean cancelReserveAddr()
   {
      //default return value
      boolean bRet = false;

      //if we have reservations
      if( this.iReservedAddrs > 0 )
      {
         //cancel one
         this.iReservedAddrs--;

         //if we have no spare reservations, return it to the available ones
         if( this.iReservedSpares <= 0 )
            this.iAvailAddrs++;
         else
         {
            // Spare reservations are returned first, whatever order the reservations were made in.
            this.iSpareAddrs++;
            this.iReservedSpares--;
         }

         //we're now true
         bRet = true;
      }

      //return our result
      return bRet;
   }


  /**
   * Adjusts spare addresses, if needed
   */
   synchronized void adjustSpareAddrs()
   {
      //our local variable(s)
      int iii, iChange;

      //compute spare addresses needed
      iii = computeSpareAddrs();

      //too many unreserved spares
      if( this.iSpareAddrs > iii && this.iSpareAddrs > this.iReservedSpares )
      {
         //find change
         iChange = Math.min(this.iSpareAddrs - iii, this.iSpareAddrs - this.iReservedSpares);

         //not any more
         this.iAvailAddrs  += iChange ;
         // Only spares that are not reserved are freed, so iSpareAddrs never drops below
         // iReservedSpares.
         this.iSpareAddrs  -= iChange ;
      }

      //too few spares, and addresses are still available
      else if( this.iSpareAddrs < iii && this.iAvailAddrs > 0 )
      {
         //re-adjust
         iChange = Math.min(this.iAvailAddrs, iii - this.iSpareAddrs);

         //readjust for new spares
         this.iAvailAddrs  -= iChange ;
         // Growing the spare pool is limited by what is still available, so iAvailAddrs stays at
         // zero or above.
         this.iSpareAddrs  += iChange ;
      }
   }


  /**
   * Gathers the sectors and disk group counts of the lss's ssa adapter
   */
   private void gatherSsaInfo()
   {
      //our local variable(s)
      rsSsaAdapter ssaAdapter;
      rsSsaLoop ssaLoop;
      rsDiskGroup diskGroup;
      rsDiskArray diskArray;
      rsDiskJbodGroup diskJbodGroup;
      rsDiskJbodItem diskJbodItem;
      // The locals shadow the fields and are copied into them only at the end of the method.
      long lOtherSectors = 0;
      int iNumDiskGroups = 0;
      int iNumOtherGroups = 0;
      int iNumJbodRanks = 0;

      //get the adapter list
      ssaAdapter = this.lss.ssaAdapter();

      //go through the loops
      for(int iii=ssaAdapter.numberOfSsaLoops()-1; iii>=0; iii--)
      {
         //get the loop
         ssaLoop = ssaAdapter.ssaLoop(iii);

         //go through the disk groups
         for(int jjj=ssaLoop.numberOfDiskGroups()-1; jjj>=0; jjj--)
         {
            //capture the disk group, we only process ones with the adapter's affinity
            if( (diskGroup=ssaLoop.diskGroup(jjj)).affinity()
                  == ssaAdapter.clusterAffinity() )
            {
               //increment number of groups
               iNumDiskGroups++;

               //handle array
               if(diskGroup instanceof rsDiskArray )
               {
                  //output debug
                  if(bTraceAal) System.out.println("rsAddVolLayout.java:gatherSsaInfo:rsDiskArray");
                  //cast
                  diskArray = (rsDiskArray)diskGroup;

                  //add this array
                  if(diskArray.logicalRank().owner() == this.lss)
                     lOtherSectors += diskArray.logicalRank().freeSpace().sectors();
               }

               //handle jbod
               else if(diskGroup instanceof rsDiskJbodGroup )
               {
                  //cast
                  diskJbodGroup = (rsDiskJbodGroup)diskGroup;

                  //now the jbod group's items
                  for(int kkk=diskJbodGroup.numberOfItems()-1; kkk>=0; kkk--)
                  {
                     //get the jbod item
                     diskJbodItem = diskJbodGroup.item(kkk);

                     //an unassigned item
                     if( diskJbodItem.logicalRank() == null )
                     {
                        //increment num not spared
                        iNumJbodRanks++;

                        //add the item's capacity to not spared
                        lOtherSectors += rsVolumeSize.convertMbToSectors(
                                             (long)diskJbodItem.capacity()
                                                * 1000L);
                     }

                     //an assigned item
                     else if( diskJbodItem.logicalRank().owner() == lss )
                     {
                        //ensure that it's assigned to us
                        if(diskJbodItem.logicalRank().owner() == this.lss )
                           lOtherSectors += diskJbodItem.logicalRank().freeSpace().sectors();
                     }

                     //otherwise, skip this item as it belongs to a different lss
                  }
               } //else if( diskGroup instanceof rsDiskJbodGroup )

               //the last one
               else
               {
                  //add this disk group not spared
                  iNumOtherGroups++;

                  //add the sectors to not spared
                  lOtherSectors += rsVolumeSize.convertMbToSectors(
                                       (long)diskGroup.capacity()
                                          * 1000L);
               }
            } //if( (diskGroup=ssaLoop.diskGroup(jjj)).affinity()
         } } //for int jjj, int iii

      //expected groups per 6 slots, doubled for aal
      int iNumActivePassive = rsTorrivo.bAal ? 2 : 1;

      //set them
      this.lOtherSectors = lOtherSectors;
      this.iNumJbodRanks = iNumJbodRanks;
      // Slots missing from the expected 6 (12 when rsTorrivo.bAal is set) are counted as groups.
      // For example, 4 matching groups with 1 other group give 1 + (6 - 4) = 3.
      this.iNumDiskGroups = iNumOtherGroups
                           + Math.max(0, (6 * iNumActivePassive)
                                             - iNumDiskGroups);
   }


  /**
   * Computes the updated number of spare addresses needed
   */
   private int computeSpareAddrs()
   {
      //return value
      int iii = 0, jjj;
      rsAddVolArea volArea;

      //whether the spare groups are counted too
      boolean bNeedSpare;

      //no spare needed for aal's when all hosts are as400
      if( bAllAs400 && vt.typeId() == 1 )
         return iii;

      //count ranks that are large enough to hold min vol size
      for(jjj=this.lss.numberOfLogicalRanks()-1; jjj>=0; jjj--)
      {
         //see if area
         volArea = (rsAddVolArea)htRankMap.get( lss.logicalRank(jjj) );
         // A rank counts once: through its area's capacity if it is managed, or through its own
         // free space if it is not.
         if( volArea != null
                  && volArea.capacity() >= minVolSize().sectors() )
            iii++;

         //see if not contained by an area
         else if( volArea == null
                  && lss.logicalRank(jjj).freeSpace().sectors()
                           >= minVolSize().sectors() )
            iii++;
      }

      //the threshold address depends on the volume type
      if( vt.typeId() != 1
         && vt.typeId() != 0 )
         bNeedSpare = lss.logicalAddress() >= rsAddVolLayout.iAltCkdLss;
      else
         bNeedSpare = lss.logicalAddress() >= rsAddVolLayout.iAltFbLss;

      //if this lss needs a spare mdisk group
      if( bNeedSpare )
      {
         //if the model number starts with 8
         if( vpd.modelNumber().startsWith("8") )
            iii += this.iNumDiskGroups;

         //otherwise
         else
            iii +=  this.iNumJbodRanks
                     + (this.iNumDiskGroups
                              * 8);
      }

      //return our result
      return iii;
   } //computeSpareAddrs()


  /**
   * Clones, giving the copy its own empty area lists
   */
   public Object clone()
   {
      //our local variable(s)
      rsAddVolLss cloned = null;

      //this should never fail
      try
      {
         //clone/get the base
         cloned = (rsAddVolLss)super.clone();

         //new, empty area lists
         cloned.vecAreas = new Vector(vecAreas.size());
         // The copy shares the counters and references but gets fresh, empty area lists, so
         // manageArea on the copy does not change this object's areas.
         cloned.htRankMap = new Hashtable(htRankMap.size()*2);

         //the copy has no areas, so their ranks' free space counts as other sectors again
         for(int iii=vecAreas.size()-1; iii>=0; iii--)
            cloned.lOtherSectors +=
               ((rsAddVolArea)vecAreas.elementAt(iii)).logicalRank().freeSpace().sectors();
      }
      catch(CloneNotSupportedException cnse)
      {cnse.printStackTrace();}

      // If cloning fails, the stack trace is printed and null is returned.
      return cloned;
   }


} //class rsAddVolLss
