/*
 * Writes a plain-text network configuration report. It starts with a header, the current date and
 * a list of abbreviations, then gives the server names from the rsServer object, and then echoes
 * two configuration files line by line. In the server file, the first "primary" or "backup" word
 * on a line is relabelled. Client lines starting with cl0 or cl1 are tagged by whether the
 * rsVSServerImpl returns an agent version for each address. The constructor stores both objects,
 * and buildReport reads them while writing through one rsFileWriter.
 */
package renroZo;

import java.util.Date;
import java.util.StringTokenizer;

class buildClientReport
 {
  private rsServer sm ;
  private rsVSServerImpl vs ;

  /**
   * fileName and fileLabel are parallel arrays: index i gives both the path that is read and the
   * label that is printed, so their order and length must match.
   */
  private static final String fileName[] =  {
                                             "/usr/lpp/searas/etc/rsCSresolvServer.conf",
                                             "/usr/lpp/searas/etc/rsCSresolvClient.conf"
                                            } ;

  private static final String fileLabel[] =  {
	                                      "server",
	                                      "client"
                                             } ;

  private static final String hdr1 = new String("\n") ;
  private static final String hdr2 = new String("\n  ") ;
  private static final String hdr3 = new String("\n    ") ;
  private static final String hdr4 = new String("      ") ;


  public buildClientReport(rsServer sm, rsVSServerImpl vs)
   {
    this.sm = sm ;
    this.vs = vs ;
   }


  public boolean buildReport(String reportPath)
   {
    Date date = new Date() ;
    rsFileWriter writer = new rsFileWriter(reportPath) ;
    String line = null ;


    //  Start off the report file
    writer.open() ;
    writer.append("Enterprise Storage Server Copy Services: " +
                  "ESS Network Configuration\n") ;
    writer.append(date.toString() + "\n\n") ;

    writer.append("Abbreviations:\n") ;
    writer.append("cl0  TCP/IP address of Cluster 0" +
                  "    hn0  Hostname for Cluster 0\n") ;
    writer.append("cl1  TCP/IP address of Cluster 1" +
                  "    hn1  Hostname for Cluster 1\n\n") ;

    writer.append(hdr2 + "Server data from command line\n") ;
    // The flag decides whether the second line names altServerName or says that no alternate was
    // given.
    if (this.sm.alternateServerSpecified)
     {
      writer.append(hdr4 + "server " + this.sm.serverName + "\n") ;
      writer.append(hdr4 + "alternate server " + this.sm.altServerName +
                           "\n") ;
     }
    else
     {
      writer.append(hdr4 + "server " + sm.serverName + "\n") ;
      writer.append(hdr4 + "no alternate server specified\n") ;
     } ;

    //  Report server configuration file information first
    for (int i = 0; i < fileName.length; ++i)
     {
      //  If file exists, open it.
      //  Else, not much to be done.

      rsFileReader reader = new rsFileReader(fileName[i]) ;
      // A file that fails to open gets a two-line notice instead of its contents, and the loop
      // moves on to the next file.
      if ( reader.open() )
       {
        writer.append(hdr2 + "Contents of " +
                      fileLabel[i] + " configuration file\n") ;
	line = reader.readln() ;
        while (line != null)
         {
          if (fileName[i].equals("/usr/lpp/searas/etc/rsCSresolvServer.conf"))
           {
            // Only the first occurrence is replaced, and "primary" is checked before "backup", so
            // a line with both words keeps "backup". The offsets 7 and 6 are the lengths of the
            // matched words, so "primary host1" becomes "serverA host1".
            int index = line.indexOf("primary") ;
  	    if (index != -1)
             {
              line = line.substring(0, index) +
                     "serverA" +
                     line.substring(index + 7) ;
             }
            else
             {
              index = line.indexOf("backup") ;
	      if (index != -1)
  	       {
                line = line.substring(0, index) +
                       "serverB" +
                       line.substring(index + 6) ;
               } ;
             } ;
           } ;
          if (fileName[i].equals("/usr/lpp/searas/etc/rsCSresolvClient.conf"))
           {
  	    if (line.startsWith("cl0") ||
	        line.startsWith("cl1"))
  	     {
              StringTokenizer parser = new StringTokenizer(line) ;
  	      while (parser.hasMoreTokens())
  	       {
  	        String t = parser.nextToken() ;
  	        // The cl0 or cl1 label token itself is skipped. Every other token is looked up and
  	        // adds its own tag, so a line listing two addresses gets two tags.
  	        if (t.equals("cl0") ||
  	            t.equals("cl1")) 
  	         {
                 } 
  	          else
  	           {
  	            if (vs.getAgentVersion(t) != null)
  	             {
  	              line += " - Currently Registered" ;
  	             }
  	            else
  	             {
  	              line += " - Not Currently Registered" ;
  	             }
                   } ;
  	       } ;
             } ;
           } ;
          // Every line is indented by hdr4, six spaces, whether or not it was changed.
          writer.append(hdr4 + line + "\n") ;
          line = reader.readln() ;
         } ;
        reader.close() ;
       }
      else
       {
        writer.append(hdr2 + "Could not open " + fileLabel[i] +
                             " configuration file\n") ;
        writer.append(hdr4 + "This may happen if the file does not exist or " +
                             "if you do not have access rights to the file.\n") ;
       } ;
     } ;

    //  Report section complete
    writer.close() ;
    // The method returns true on every path, so open failures show only in the report text.
    return true ;
   }
 }
