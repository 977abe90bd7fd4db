package renroZo;

/**
 * The simple cypher that client and server use for user names, passwords, host names and
 * addresses in registration strings. Each character is combined with the key and its position
 * and sent as four hexadecimal digits, so the result never holds the format's separator.
 */
public class rsCypher {

  /**
   * Example: 'A' (0x41) at position 0 with key 1 gives 0x40, written "0040". Four digits per
   * character, so the length is always 4 × s.length().
   */
  public static String encode(String s, int key) {
    StringBuffer sb = new StringBuffer(s.length() * 4);
    for (int i = 0; i < s.length(); i++) {
      // The mask keeps the value within 16 bits even for a negative or large key, so it never
      // exceeds four hex digits.
      String hex = Integer.toHexString((s.charAt(i) ^ (key + i)) & 0xFFFF);
      sb.append("0000".substring(hex.length())).append(hex);
    }
    return sb.toString();
  }

  public static String decode(String s, int key) {
    StringBuffer sb = new StringBuffer(s.length() / 4);
    // Only whole four-digit groups are read; one to three trailing characters are ignored. A
    // non-hex group throws NumberFormatException.
    for (int i = 0; i + 4 <= s.length(); i += 4) {
      sb.append((char) ((Integer.parseInt(s.substring(i, i + 4), 16) ^ (key + i / 4)) & 0xFFFF));
    }
    return sb.toString();
  }
}
