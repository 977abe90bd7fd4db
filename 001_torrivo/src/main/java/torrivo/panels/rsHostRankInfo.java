package torrivo.panels;

//rsHostRankInfo
//This class is to allow for sorting of the host by rank.
class rsHostRankInfo {
  String host;
  String rank;
  /**
   * Holds the value that hosts are ranked by, kept next to the name and rank text.
   */
  long total;

  //constructor
  rsHostRankInfo(String host,  String rank, long total) {
    this.host = host;
    this.rank = rank;
    this.total = total;
  }
}
