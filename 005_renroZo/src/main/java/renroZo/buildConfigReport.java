/*
 * Writes a fixed-width text report of every physical control unit in a Hashtable keyed by serial
 * number. Each unit gets a header line, a table of its connections, a path table for each
 * connection, and a volume table for each logical subsystem with its copy-relationship columns.
 * buildReport does all of the work: it pulls parallel arrays from the unit and its logical
 * subsystems and turns each value into a fixed-width cell through strCenter and its wrappers, so
 * the rows line up under the hard-coded headers. The static tables map integer codes to labels,
 * and the report goes through one rsFileWriter that is opened first and closed last.
 */
package renroZo;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

class buildConfigReport
{
  /**
   * Keyed by serial-number String; each value is cast to rsPhysicalControlUnitImpl, and keys whose
   * value is null are skipped.
   */
  private Hashtable pControlUnits;
  private Hashtable switches;
  /**
   * Indexed by the volume type code in initialStatus; every code that is negative or at or past
   * the last index falls back to the last entry, so that entry must stay last. Each entry is ten
   * characters wide to fill the Type column.
   */
  private static final String[] ModType=
                {"  3390_2  ","  3390_3  ","  3380_2  ","  3380_3  ","  3390_9  ",
                 "  3380_9  "," 9337_240 "," 9337_580 "," 9337_590 ","FIXD_BLOCK",
                 " 9337_5AC "," 9337_5BC "," 9337_48A "," 9337_59A "," 9337_5AA ",
                 " 9337_5BA "," 9337_A04 "," 9337_A84 "," 9337_5CC "," 9337_5CA ",
                 " UTIL_LUN "," UNKNOWN  "};

  /**
   * Chosen by the ternary chain in the peer loop: full duplex gives index 4, copy pending index 1,
   * suspended index 2, and any other state the blank index 0.
   */
  private static final String[] CopyStat=
                {"          ","InProgress","Suspended ","Suspended ","FullDuplex"};

  /**
   * Index 0 is the blank cell for rows with no peer; a peer whose isSource is true is printed with
   * index 2, any other peer with index 1.
   */
  private static final String[] SrcTrg=
                {"   "," S "," T "};
  private static final String[] PprcType= {"      "," Sync ","  XD  "};
  private static final String[] YesNo={"   "," Y "};
  private static final String[] mulStr={" B ", " KB", " MB", " GB", " TB"};
  /**
   * ConLbl and ConTyp are both indexed by the same connection type code, so the two tables must
   * keep the same order.
   */
  private static final String[] ConLbl={" Port ", " SAID ", "CNVRTR", "EXTNDR", "UNKNWN", "CHPID "};
  private static final String[] ConTyp={" Switch ", "Storage ", "Convertr", "Extender", "Unknown ", "  Host  "};
  /**
   * hdr2 and hdr3 start with a newline, so each section or subsection heading is preceded by a
   * line break; hdr4 is the indent for table rows.
   */
  private static final String hdr1=new String("\n");
  private static final String hdr2=new String("\n  ");
  private static final String hdr3=new String("\n    ");
  private static final String hdr4=new String("      ");
  private static final String delim=new String(" ");
  /**
   * Indexed by the connection protocol code; codes 2 and 3 also make the path section print the
   * connection's WWPN.
   */
  private static final String[] Protocols=
                {"  ESCON  ","  FICON  ","   FCP   ","FCP/FICON","UNSPECIFD",
                 " UNKNOWN "," UNKNOWN ","VEND UNIQ"};

  /**
   * Stores the two tables as given; buildReport reads pControlUnits when it is called, not here.
   */
  public buildConfigReport(Hashtable pControlUnits, Hashtable switches)
    {
      this.pControlUnits=pControlUnits;
      this.switches = switches;
    }

  /**
   * Always returns true. Exceptions from the writer, from the unit accessors or from out-of-range
   * codes in the label tables are not caught and pass to the caller, and the writer is then never
   * closed.
   */
  public boolean buildReport(String outputFile)
    {
      Enumeration lssList=pControlUnits.keys();
      Date rightNow=new Date();
      rsFileWriter rsw=new rsFileWriter(outputFile);
      StringBuffer mbuf=new StringBuffer(128);
      StringBuffer hdrFL1=new StringBuffer(128);
      StringBuffer hdrFL2=new StringBuffer(128);
      StringBuffer hdrFL3=new StringBuffer(128);
      String fld390="";
      // The writer must be opened before any append and is closed only at the end of the method.
      rsw.open();
      rsw.append("Enterprise Storage Server Copy Services: "+"Server Configuration & Status"+"\n");
      rsw.append(rightNow.toString()+"\n\n");
      rsw.append("Abbreviations:\n");
      rsw.append("CC    Concurrent Copy             S     Source (Src)        Vol  Volume number\n");
      rsw.append("FC    FlashCopy                   Secs  Sectors             XD   PPRC eXtended Distance\n");
      rsw.append("LSS   Logical Subsystem           Sync  Synchronous PPRC    XRC  eXtended Remote Copy\n");
      rsw.append("Mfr   Manufacturer                T     Target (Tgt)        Y    Yes\n");
      rsw.append("PPRC  Peer to Peer Remote Copy    Trks  Tracks\n\n");
      rsw.append("PPRC Path Status Codes:\n");
      rsw.append(hdr4+"0x00      - No path\n");
      rsw.append(hdr4+"0x01      - Path established\n");
      rsw.append(hdr4+"0x02-0xff - Establish path failed, failure reason code\n\n");

      while (lssList.hasMoreElements()){
        String serialNumber=(String)lssList.nextElement();
        // A value of any other class throws ClassCastException here.
        rsPhysicalControlUnitOperations pcuO=(rsPhysicalControlUnitImpl)pControlUnits.get(serialNumber);
        if (null==pcuO) continue;
        rsw.append(hdr1+"ESS Type: "+pcuO.getMachineType());
        rsw.append(", Model: "+pcuO.getMachineModel());
        rsw.append(", Sequence Number: "+serialNumber);
        rsw.append(", WWNN: "+Long.toHexString(pcuO.getMachineWWNN())+"\n");
        String[] said_list=pcuO.getConnections();
        if(said_list.length > 0){//begin most complicated portion
          // These arrays run parallel to said_list, one entry per connection, except mfr, which
          // holds five strings per connection.
          int[] said_type=pcuO.getConnectionTypes();
          String[] wwpn=pcuO.getConnectedDeviceSequenceNumbers();
          String[] mfr=pcuO.getConnectedDeviceInformation();
          int[] logical_paths=pcuO.getLogicalPathInformation();
          int[] pprc_logical_paths=pcuO.getPPRCLogicalPathInformation();
          int[] protocol=pcuO.getConnectionProtocols();
          long[] physical_ports=pcuO.getConnectedDevicesWWPNs();
          rsw.append(hdr2+"Connection information:\n\n");
          rsw.append(hdr4+"|    |                        Connection                        |    Total    |\n");
          rsw.append(hdr4+"|    |        |         |         Device          |    Port     |Logical Paths|\n");
          rsw.append(hdr4+"|SAID|   To   |Protocol |Mfr| Type |Model|Sequence| Type |Value |ESCON | PPRC |\n");
          for (int n=0;n<said_list.length;n++){
            // Offsets into mfr: 0 is Mfr, 3 is Type, 1 is Model, 2 is the switch port value and 4
            // is the value for storage and host connections. For example, n=2 reads mfr[10] to
            // mfr[14].
            int mfr_ptr=n*5;
            // mbuf is shared by every row, so each row must reset it, or the text of the previous
            // row would be written again.
            mbuf.setLength(0);
            mbuf.append(hdr4);
            mbuf.append(delim);
            mbuf.append(said_list[n]);
            mbuf.append(delim);
            mbuf.append(ConTyp[said_type[n]]);
            mbuf.append(delim);
            mbuf.append(Protocols[protocol[n]]);
            mbuf.append(delim);
            mbuf.append(strCenter(mfr[mfr_ptr],3));
            mbuf.append(delim);
            mbuf.append(strCenter(mfr[mfr_ptr+3],6));
            mbuf.append(delim);
            mbuf.append(strCenter(mfr[mfr_ptr+1],5));
            mbuf.append(delim);
            mbuf.append(seqCenter(wwpn[n],8));
            mbuf.append(delim);
            mbuf.append(ConLbl[said_type[n]]);
            mbuf.append(delim);
            // Only type codes 0, 1 and 5 write a Port Value cell; any other type writes nothing in
            // that cell.
            switch(said_type[n]){
              case 0:
                mbuf.append(strCenter(mfr[mfr_ptr+2],6));
                break;
              case 1:
              case 5:
                mbuf.append(strCenter(mfr[mfr_ptr+4],6));
                break;
              default:
                break;
            }
            mbuf.append(delim);
            mbuf.append(intCenter(logical_paths[n],6));
            mbuf.append(delim);
            mbuf.append(intCenter(pprc_logical_paths[n],6));
            mbuf.append("\n");
            rsw.append(mbuf.toString());
          }//for all SAID entries
          // Set to 1 so that the "PPRC Path information" heading is written once per unit, and
          // only when a connection has at least one defined path.
          int said_has_paths=1;
          for (int n=0;n<said_list.length;n++){
            String[] paths=pcuO.getPaths(said_list[n]);
            // paths is flat, with six strings per path: remote sequence at +0, SSID at +1, port at
            // +2, remote LSS at +3, status text at +4 and local LSS at +5. A length of 12 gives
            // m=0 and m=1, and the loop stops at the first path whose sequence is "undefined".
            for (int m=0;(m*6)<paths.length;m++){
              int paths_ptr=m*6;
              if(paths[paths_ptr].equals("undefined")) break;
              // The connection's subheading is written only when its first path is defined, so a
              // connection with no paths adds nothing to this section.
              if(0==m){
                if(1==said_has_paths){
                  mbuf.setLength(0);
                  mbuf.append(hdr2);
                  mbuf.append("PPRC Path information:\n");
                  rsw.append(mbuf.toString());
                  said_has_paths=0;
                }
                mbuf.setLength(0);
                mbuf.append(hdr3);
                mbuf.append("SAID="+said_list[n]+" (connected to ");
                mbuf.append(ConTyp[said_type[n]].trim());
                if(protocol[n]==0x02 || protocol[n]==0x03)          // FCP or FCP/FICON
                  mbuf.append(", "+"WWPN: 0x"+Long.toHexString(physical_ports[n]));
                mbuf.append(")\n");
                rsw.append(mbuf.toString());

                mbuf.setLength(0);
                mbuf.append(hdr4);
                mbuf.append("| Local  |          Remote         |Status|\n");
                rsw.append(mbuf.toString());

                mbuf.setLength(0);
                mbuf.append(hdr4);
                mbuf.append("|No.|LSS |Sequence| SSID |Port|LSS | Code |\n");
                rsw.append(mbuf.toString());
              }
              mbuf.setLength(0);
              mbuf.append(hdr4);
              mbuf.append(delim);
              mbuf.append(strCenter(String.valueOf(m),3));
              mbuf.append(delim);
              // The local and remote LSS strings are parsed as decimal and printed in hex, so "31"
              // becomes "0x1f"; text that cannot be parsed prints as "0xff".
              mbuf.append(hexCenter(paths[paths_ptr+5],4));
              mbuf.append(delim);
              mbuf.append(seqCenter(paths[paths_ptr],8));
              mbuf.append(delim);
              mbuf.append(strCenter(paths[paths_ptr+1],6));
              mbuf.append(delim);
              mbuf.append(strCenter(paths[paths_ptr+2],4));
              mbuf.append(delim);
              mbuf.append(hexCenter(paths[paths_ptr+3],4));
              mbuf.append(delim);
              String tmpStr=paths[paths_ptr+4];
              String tmpHex="";
              // "Established" maps to code 0x01. Any other status is read from two characters
              // after the first '=' up to the next ')': "x= 1A)" has its '=' at 1, so codepos is 3
              // and the code is "0x1A". If there is no '=', indexOf returns -1, codepos becomes 1,
              // and the cell shows "????".
              if(tmpStr.equals("Established"))
                tmpHex="0x01";
              else{
                int parenpos;
                int codepos;
                if((codepos=(tmpStr.indexOf('=')+2))<2)
                  tmpHex="????";
                else if((parenpos=tmpStr.indexOf(')',codepos))<0)
                  tmpHex="????";
                else
                  tmpHex="0x"+tmpStr.substring(codepos,parenpos);
              }
              mbuf.append(strCenter(tmpHex,6));
              mbuf.append(delim);
              rsw.append(mbuf.toString());
              rsw.append("\n");
            }//while there are more paths for this SAID
          }//for all SAIDs
        }//if SAIDs exist
        // At least 32 entries, indexed by LSS id. A negative entry means the LSS is absent; any
        // other value is the number of volumes it holds, and it bounds the volume loop.
        int[] lssStatus=pcuO.getAllLogicalControlUnits();
        // Records which heading has been written for this unit: 0 for none, 1 for ids 0-15 and 2
        // for ids 16-31. Ids rise in order, so each heading is written at most once per unit.
        int firstVolType=0;
        for(int lss_id=0;lss_id<32;lss_id++){
          if(lssStatus[lss_id]<0){
            continue;
          }
          rsLogicalControlUnitImpl lO=(rsLogicalControlUnitImpl)pcuO.getLogicalControlUnit(lss_id);
          if(null==lO){
            continue;
          }
          if(lss_id<16){
            if(firstVolType < 1){
              firstVolType=1;
              rsw.append(hdr2+"System/390 Volumes:\n");
            }
          }else if(lss_id>15){
            if(firstVolType < 2){
              firstVolType=2;
              rsw.append(hdr2+"Open System Volumes:\n");
            }
          }//section headers based on volume types
          String ssid=Integer.toHexString(lO.getSSID());
          rsw.append(hdr3+"Logical Subsystem "+hexCenter(lss_id,4)+
                         " (SSID=0x"+ssid+")\n");
          hdrFL1.setLength(0);
          hdrFL2.setLength(0);
          hdrFL3.setLength(0);
          // The three header parts match, column for column, the cells that buildVolumeNumber and
          // buildVolumeLabel write, then buildPPRCStatus and buildFLCStatus, and for ids below 16
          // build390Status. A change to a cell width must change both.
          if(lss_id<16){
            hdrFL1.append("|                    Volume                  ");
            hdrFL2.append("|    |        |        |          | Size in  ");
            hdrFL3.append("|No. |  UDID  | Label  |   Type   |Cylinders ");
            hdrFL1.append("|                        PPRC                        ");
            hdrFL2.append("|Src|      |   Copy   |Trks Out|        Peer         ");
            hdrFL3.append("|Tgt| Type |  Status  | of Sync|  Sequence  |LSS|Vol ");
            hdrFL1.append("|      FlashCopy      |XRC|CC |\n");
            hdrFL2.append("|Src| Tracks |  Peer  |   |   |\n");
            hdrFL3.append("|Tgt| to Copy|LSS|Vol |   |   |\n");
          }else{
            hdrFL1.append("|                    Volume                  ");
            hdrFL2.append("|    |        | Serial |          | Size in  ");
            hdrFL3.append("|No. |  UDID  | Number |   Type   | Sectors  ");
            hdrFL1.append("|                        PPRC                        ");
            hdrFL2.append("|Src|      |   Copy   |Secs Out|        Peer         ");
            hdrFL3.append("|Tgt| Type |  Status  | of Sync|  Sequence  |LSS|Vol ");
            hdrFL1.append("|      FlashCopy      |\n");
            hdrFL2.append("|Src|Sectors |  Peer  |\n");
            hdrFL3.append("|Tgt| to Copy|LSS|Vol |\n");
          }//set headers differently for 390 and open
          rsw.append(hdr4+hdrFL1.toString());
          rsw.append(hdr4+hdrFL2.toString());
          rsw.append(hdr4+hdrFL3.toString());
          String[] virtsn=lO.getVolumeNames();
          int[] volnum=lO.getVolumeNumbers();
          int[] initialStatus=lO.getInitialVolumeInformation();
          String[] udid=lO.getUDIDList();
          wbCsPPRCVolumePeerGroupInfo[] peer=lO.getPPRCpeerGroups();
          // These empty groups only supply an Enumeration when a volume's peer slot is null, so
          // the row loop handles a missing peer group like an empty one.
          wbCsVolumePeerGroupInfo empty_pprc=new wbCsPPRCVolumePeerGroupInfo();
          wbCsFLCVolumePeerGroupInfo[] flashpeer=lO.getFLCpeerGroups();
          wbCsVolumePeerGroupInfo empty_flc=new wbCsFLCVolumePeerGroupInfo();
          // Strides into the per-volume arrays: virtsn holds two names per volume, and
          // initialStatus holds four ints per volume, with the type code at +0 and the raw size at
          // +1. udid, volnum, peer and flashpeer hold one entry per volume.
          for (int col=0;col<lssStatus[lss_id];col++){
            int vol2=2*col;
            int vol4=4*col;
            String left=buildVolumeNumber(delim,volnum[col]);
            String lun_sn=virtsn[vol2+1];
            // Ids 16 and above always use the first name. Lower ids use the second name unless it
            // is "undefined" or "????????".
            if((lss_id>15)||lun_sn.equals("undefined")||lun_sn.equals("????????"))
              lun_sn=virtsn[vol2];
            // With the 22-entry table, a code of 25 or -1 becomes 21, the last entry.
            int ptype=initialStatus[vol4];
            if((ptype<0)||(ptype>=(ModType.length-1)))
              ptype=ModType.length-1;
            int size=0;
            // For ids below 16 the raw size is divided by 1560 for types 2, 3 and 5 and by 1680
            // for all other types. Type 4 is relabelled as type 1 when its raw size is at most
            // 5609520, so a raw 5609520 prints as type 1 with a size of 3339. Ids 16 and above
            // print the raw size unchanged.
            if(lss_id<16){
              switch(ptype){
                case 2:
                case 3:
                case 5:
                  size=initialStatus[vol4+1]/1560;
                  break;
                case 4:
                  size=initialStatus[vol4+1];
                  if(size<=5609520)
                    ptype=1;
                  size=size/1680;
                  break;
                default:
                  size=initialStatus[vol4+1]/1680;
                  break;
              }
            }else
              size=initialStatus[vol4+1];
            String mid=buildVolumeLabel(delim,udid[col],lun_sn,ModType[ptype],size);

            Enumeration pprcPeers=empty_pprc.getAllFullVolumePeers();
            if(null!=peer[col])
              pprcPeers=peer[col].getAllFullVolumePeers();

            Enumeration flashcpyPeers=empty_flc.getAllFullVolumePeers();
            if(null!=flashpeer[col])
              flashcpyPeers=flashpeer[col].getAllFullVolumePeers();

            if(lss_id<16){
              // The XRC and CC flags are read once per volume and appear only on the first row;
              // the loop below blanks them on later rows.
              rsVolumeImpl vol=(rsVolumeImpl)lO.getVol(volnum[col]);
              String tmp=vol.isXRC() ? YesNo[1] : YesNo[0];
              String ccflag=vol.isConcurrentCopy() ? YesNo[1] : YesNo[0];
              fld390=build390Status(delim,tmp,ccflag);
            }
            // Writes one row per pass, pairing the next PPRC peer with the next FlashCopy peer,
            // and blanks the columns of a list that has run out. A volume with no peers still gets
            // one row, and one with two PPRC peers and one FlashCopy peer gets two rows, the
            // second with blank FlashCopy cells.
            for(boolean peerLoop=true;peerLoop;){
              String pprcVolFld=null;
              if(!pprcPeers.hasMoreElements()){
                // The -1 values and the blank labels make the builder write empty cells of the
                // right width.
                pprcVolFld=buildPPRCStatus(delim,
                                           SrcTrg[0],
                                           PprcType[0],
                                           CopyStat[0],
                                           -1,// out of sync
                                           "",// sequence
                                           -1,// lss_id
                                           -1);//     vol_id
              }else{
                wbCsPPRCVolumePeerInfo pv=(wbCsPPRCVolumePeerInfo)pprcPeers.nextElement();
                String prSrcTrg=pv.isSource() ? SrcTrg[2] : SrcTrg[1];
                // Extended distance takes priority over synchronous; a peer that is neither gets
                // the blank type.
                String prType=pv.isExtendedDist() ? PprcType[2] : pv.isSynchronous() ? PprcType[1] : PprcType[0];
                String prCopyStat=pv.isFullDuplex() ? CopyStat[4] : pv.isCopyPending() ? CopyStat[1] : pv.isSuspended() ? CopyStat[2] : CopyStat[0];
                int prOof=(int)pv.getOutOfSyncTracks();
                // For example, 10 tracks out of sync are shown as 640.
                if(lss_id>15) prOof=prOof*64; // scale to sectors
                String prSnum=pv.getESSSerialNumber();
                int prLSS=pv.getLSSNumber();
                int prVNum=pv.getVolumeNumber();
                pprcVolFld=buildPPRCStatus(delim,
                                           prSrcTrg,
                                           prType,
                                           prCopyStat,
                                           prOof,
                                           prSnum,
                                           prLSS,
                                           prVNum);
              }

              String flcVolFld=null;
              if(!flashcpyPeers.hasMoreElements()){
                flcVolFld=buildFLCStatus(delim,
                                         SrcTrg[0],
                                         -1,// out of sync
                                         -1,// lss_id
                                         -1);//     vol_id
              }else{
                wbCsFLCVolumePeerInfo fv=(wbCsFLCVolumePeerInfo)flashcpyPeers.nextElement();
                String flSrcTrg=fv.isSource() ? SrcTrg[2] : SrcTrg[1];
                int flOof=(int)fv.getOutOfSyncTracks();
                if(lss_id>15) flOof=flOof*64; // scale to sectors
                int flLSS=fv.getLSSNumber();
                int flVNum=fv.getVolumeNumber();
                flcVolFld=buildFLCStatus(delim,
                                         flSrcTrg,
                                         flOof,
                                         flLSS,
                                         flVNum);
              }

              mbuf.setLength(0);
              mbuf.append(left);
              mbuf.append(mid);
              mbuf.append(pprcVolFld);
              mbuf.append(flcVolFld);
              if(lss_id<16)
                mbuf.append(fld390);
              mbuf.append(delim);
              String tmp=mbuf.toString();
              // trim would remove leading spaces as well as trailing ones. The "*" in front
              // protects the leading spaces, and substring(1) then drops it, so " 0x01  " becomes
              // " 0x01" and only the trailing spaces are removed.
              String fmtStr=("*"+tmp).trim().substring(1);
              rsw.append(hdr4+fmtStr+"\n");
              // peerLoop is always true inside the loop, so this runs after every row. It blanks
              // the volume-number, label and XRC/CC cells so that continuation rows show only peer
              // data.
              if(peerLoop){
                left=buildVolumeNumber(delim,-1);
                mid=buildVolumeLabel(delim,"","","",-1);
                if(lss_id<16)
                  fld390=build390Status(delim,"","");
                peerLoop=false;
              }
              // The loop goes on while either list still has peers.
              peerLoop=pprcPeers.hasMoreElements() || flashcpyPeers.hasMoreElements();
            }//for all peer rows of this volume
          }//while there are more volumes in this LSS to dump
        }//for all LSS's behind the PCU
      }//for all PCU's in list
      rsw.close();
      return true;
   }

  /**
   * Returns size spaces, or an empty string when size is zero or negative.
   */
  private String strBlank(int size)
    {
      StringBuffer strBuf=new StringBuffer(100);

      for(int p=size;p>0;p--)
        strBuf.append(" ");

      return strBuf.toString();
    }

  /**
   * A null string gives a blank cell, and a longer string is cut on the right. A shorter string is
   * padded evenly, with the odd space on the right: "ab" at width 5 has sdiff 3 and becomes " ab
   * ".
   */
  private String strCenter(String str, int size)
    {
      String lstr="";
      String fstr="";
      String ret=(null == str) ? strBlank(size) : str;
      int len=ret.length();

      if(len > size){
        ret=ret.substring(0,size);
      }else if(len < size){
        int sdiff=size-len;
        lstr=strBlank(sdiff/2);
        ret=lstr+ret+lstr;
        if(1==(sdiff % 2))
          ret=ret+" ";
      }
      return(ret);
    }

  private String intCenter(int val, int size)
    {
      return strCenter(Integer.toString(val),size);
    }

  /**
   * Prints lowercase hex with a "0x" prefix, so 26 at width 4 gives "0x1a"; longer results are cut
   * by strCenter.
   */
  private String hexCenter(int val, int size)
    {
      return strCenter("0x"+Integer.toHexString(val),size);
    }

  /**
   * Treats its argument as a decimal number; text that does not parse becomes 255, which prints as
   * "0xff".
   */
  private String hexCenter(String hex, int size)
    {
      int num=255;
      try{
        num=Integer.parseInt(hex, 10);
      }catch(NumberFormatException nfe){
        num=255;
      }
      return hexCenter(num, size);
    }

  /**
   * Strips leading '0' and ' ' characters before centering, so "00012345" at width 8 becomes "
   * 12345  ". A string made only of those characters is kept unchanged.
   */
  private String seqCenter(String str, int size)
  {
    String sdiff=strBlank(size);
    String ret=(null == str) ? sdiff : str;
    int len=ret.length();
    int i=0;

    for(i=0;i<len;i++){
      char c=ret.charAt(i);
      if(c != '0' && c != ' ') break;
    }
    if(i!=len) ret=ret.substring(i,len);
    return strCenter(ret,size);
  }

  /**
   * Divides by 1024 until the value is below 1000, rounds half up, and pads numbers below 10 with
   * two spaces and numbers below 100 with one. For example, 1536000 divides twice to 1.46 and
   * prints as "  1 MB".
   */
  private String sizCenter(int size, int num)
    {
      double bytes=(double)size;
      String numRet="";
      int powerOfK=0;

      for(; powerOfK<5; powerOfK++)
        if(bytes < 1000.0) break;
        else bytes/=1024.0;

      int tmpint=(int)bytes;
      if(bytes-tmpint >= 0.5) tmpint++;
      if(tmpint < 10) numRet=numRet+"  ";
      else if(tmpint < 100) numRet=numRet+" ";

      numRet+=Integer.toString(tmpint)+mulStr[powerOfK];
      return strCenter(numRet, num);
    }

  /**
   * A negative vol gives a blank four-wide cell, which continuation rows use.
   */
  private String buildVolumeNumber(String delim, int vol)
    {
      StringBuffer volbuf=new StringBuffer(100);

      volbuf.append(delim);
      if(vol<0) volbuf.append(strBlank(4));
      else volbuf.append(hexCenter(vol,4));

      return volbuf.toString();
    }

  /**
   * A negative cyls gives a blank size cell; the label cell holds the volume label or serial
   * chosen in buildReport.
   */
  private String buildVolumeLabel(String delim,
                                  String udid,
                                  String label,
                                  String type,
                                  int cyls)
    {
      StringBuffer volbuf=new StringBuffer(100);

      volbuf.append(delim);
      volbuf.append(strCenter(udid,8));
      volbuf.append(delim);
      volbuf.append(strCenter(label,8));
      volbuf.append(delim);
      volbuf.append(strCenter(type,10));
      volbuf.append(delim);
      if(cyls<0) volbuf.append(strBlank(10));
      else volbuf.append(intCenter(cyls,10));

      return volbuf.toString();
    }

  /**
   * A negative out-of-sync count, LSS or volume number gives blanks of the same width, and a null
   * sequence gives a blank cell through seqCenter. Like the other builders, it starts each cell
   * with delim.
   */
  private String buildPPRCStatus(String delim,
                                 String prSrcTrg,
                                 String prType,
                                 String prCopyStat,
                                 int prOof,
                                 String prSnum,
                                 int prLSS,
                                 int prVNum)
    {
      StringBuffer volbuf=new StringBuffer(100);

      volbuf.append(delim);
      volbuf.append(strCenter(prSrcTrg,3));
      volbuf.append(delim);
      volbuf.append(strCenter(prType,6));
      volbuf.append(delim);
      volbuf.append(strCenter(prCopyStat,10));
      volbuf.append(delim);
      if(prOof<0) volbuf.append(strBlank(8));
      else volbuf.append(intCenter(prOof,8));
      volbuf.append(delim);
      volbuf.append(seqCenter(prSnum,12));
      volbuf.append(delim);
      if(prLSS<0) volbuf.append(strBlank(3));
      else volbuf.append(hexCenter(prLSS,3));
      volbuf.append(delim);
      if(prVNum<0) volbuf.append(strBlank(4));
      else volbuf.append(hexCenter(prVNum,4));

      return volbuf.toString();
    }

  /**
   * Uses the same blank-on-negative rule as buildPPRCStatus, with the cell widths of the FlashCopy
   * headers.
   */
  private String buildFLCStatus(String delim,
                                String flSrcTrg,
                                int flOof,
                                int flLSS,
                                int flVNum)
    {
      StringBuffer volbuf=new StringBuffer(100);

      volbuf.append(delim);
      volbuf.append(strCenter(flSrcTrg,3));
      volbuf.append(delim);
      if(flOof<0) volbuf.append(strBlank(8));
      else volbuf.append(intCenter(flOof,8));
      volbuf.append(delim);
      if(flLSS<0) volbuf.append(strBlank(3));
      else volbuf.append(hexCenter(flLSS,3));
      volbuf.append(delim);
      if(flVNum<0) volbuf.append(strBlank(4));
      else volbuf.append(hexCenter(flVNum,4));

      return volbuf.toString();
    }

  /**
   * Writes the XRC and CC cells, three characters each, only for LSS ids below 16; continuation
   * rows pass empty strings, which strCenter pads to blanks.
   */
  private String build390Status(String delim,
                                String xrc,
                                String cc)
    {
      StringBuffer volbuf=new StringBuffer(100);

      volbuf.append(delim);
      volbuf.append(strCenter(xrc,3));
      volbuf.append(delim);
      volbuf.append(strCenter(cc,3));

      return volbuf.toString();
    }

}
